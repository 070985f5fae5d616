/*
 * Bundles a list of ChemistVisit entries with an error message and a success flag.
 */
package beltatia.alborg.chemist.model.login

data class ChemistActiveVisitsResponse(
    val ChemistActiveVisists: List<ChemistVisit>,
    var errorMessage: String,
    var isSuccess: Boolean
)
