/*
 * Carries a single visit id, typed as Long rather than String.
 */
package beltatia.alborg.chemist.model.samples

data class GetSamplesRequest (val visitid: Long)
