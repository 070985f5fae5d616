/*
 * Holds a list of chemist branches with an error message and a success flag.
 */
package beltatia.alborg.chemist.model.login

data class GetChemistBranchesResponse(
    var ChemistBranches: List<ChemistBranch>,
    var errorMessage: String,
    var isSuccess: Boolean
)
