/*
 * Holds a task's value or caught exception; isResolved starts true, so onResolved runs its block.
 */
package beltatia.alborg.chemist.util

class IdempotentResults<T>(
    val value: T?,
    val exception: Exception?,
    context: CallsContext
) : ReleasableResolved<T>(context) {
    override var isResolved: Boolean = true
}
