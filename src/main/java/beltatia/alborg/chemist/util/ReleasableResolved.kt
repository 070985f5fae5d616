/*
 * A result that frees its CallsContext; onResolved calls release right after running the block.
 */
package beltatia.alborg.chemist.util

abstract class ReleasableResolved<T>(private val callsContext: CallsContext): UnResolved<T> {
    fun release() {
        callsContext.release()
    }
}
