/*
 * Same shape as SetCovidAgTestResultResponse: an isSuccess flag and a non-nullable errorMessage.
 */
package beltatia.alborg.chemist.model.covidag

data class UpdateCovidResultsAuthResponse(
    val isSuccess: Boolean,
    val errorMessage: String
)
