/*
 * Minimal outcome type: an isSuccess flag plus a non-nullable errorMessage string.
 */
package beltatia.alborg.chemist.model.covidag

data class SetCovidAgTestResultResponse(
    val isSuccess: Boolean,
    val errorMessage: String
)
