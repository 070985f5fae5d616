/*
 * Holds mutable error and success flags and a list whose elements are typed Any.
 */
package beltatia.alborg.chemist.model.login

data class PendingVisistsResponse(

	var errorMessage: Boolean,
	var isSuccess: Boolean,
	var ChemistActiveVisists: List<Any>


)
