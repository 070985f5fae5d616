package beltatia.alborg.chemist.util

/**
 * Outcome of a task that did not run because an earlier task in its calls context is still active.
 */
class IgnoredResults<T> : UnResolved<T> {
    override var isResolved: Boolean = false
}
