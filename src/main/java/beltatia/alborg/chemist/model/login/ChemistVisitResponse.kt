/*
 * Holds a result that carries a list of confirmed visits, an error message and a success flag.
 */
package beltatia.alborg.chemist.model.login

data class ChemistVisitResponse(
    var ChemistConfirmedTDYVisits: List<ChemistVisit>,
    var errorMessage: String,
    var isSuccess: Boolean
)
