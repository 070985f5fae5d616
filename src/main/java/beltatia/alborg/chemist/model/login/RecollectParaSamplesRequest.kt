/*
 * Mutable request carrying two String IDs, parasampleId and chemistId, with no branch.
 */
package beltatia.alborg.chemist.model.login

data class RecollectParaSamplesRequest (

	 var parasampleId: String,
	 var chemistId: String


)
