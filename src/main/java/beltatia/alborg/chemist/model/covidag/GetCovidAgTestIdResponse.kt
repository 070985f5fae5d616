/*
 * Pairs a Long TestVisitID with an isSuccess flag and a non-nullable errorMessage string.
 */
package beltatia.alborg.chemist.model.covidag

data class GetCovidAgTestIdResponse(
    val TestVisitID: Long,
    val errorMessage: String,
    val isSuccess: Boolean
)
