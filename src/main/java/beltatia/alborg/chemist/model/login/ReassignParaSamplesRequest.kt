/*
 * Mutable request carrying three IDs, parasampleId, branchId and chemistId, all typed String.
 */
package beltatia.alborg.chemist.model.login

data class ReassignParaSamplesRequest (

	 var parasampleId: String,
	 var branchId: String,
	 var chemistId: String


)
