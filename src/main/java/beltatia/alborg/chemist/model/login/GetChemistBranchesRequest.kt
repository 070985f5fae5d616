/*
 * Wraps a single chemist id string, so data-class equality and hashing compare only that value.
 */
package beltatia.alborg.chemist.model.login

data class GetChemistBranchesRequest(
    var ChemistId: String

)
