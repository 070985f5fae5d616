/*
 * Immutable record of an ID, name, visit, processing branch and status ID.
 */
package beltatia.alborg.chemist.model.login

data class ParaSampleL(

	val ID: Long,
	val NAME: String,
	val VISITID: Long,
	val VISITNUMBER: Long,
	val PROCESSINGBRANCH: String,
	val PROCESSINGBRANCHID: Long,
	val STATUSID: Long,
)
