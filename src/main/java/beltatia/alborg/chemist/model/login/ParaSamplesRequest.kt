/*
 * Holds a single mutable visit ID, the only field of this request.
 */
package beltatia.alborg.chemist.model.login

data class ParaSamplesRequest (

	 var visitId: Long


)
