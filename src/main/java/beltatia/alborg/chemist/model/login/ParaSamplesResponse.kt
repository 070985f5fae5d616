/*
 * Wraps a read-only ParaSampleL list with an error flag and a mutable success flag.
 */
package beltatia.alborg.chemist.model.login

data class ParaSamplesResponse(

	val ParaSampleList: List<ParaSampleL>,
	val errorMessage: Boolean,
	var isSuccess: Boolean

)
