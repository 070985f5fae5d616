/*
 * Makes idempotent either drop an overlapping call or queue it and retry until success.
 */
package beltatia.alborg.chemist.util

enum class MultipleCallsPolicy {
    IGNORE,
    IF_ERROR
}
