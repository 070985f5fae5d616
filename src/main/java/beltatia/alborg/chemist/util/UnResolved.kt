/*
 * The common result of idempotent; when isResolved is false, onResolved only logs and skips the
 * block.
 */
package beltatia.alborg.chemist.util

interface UnResolved<T> {
    var isResolved: Boolean
}
