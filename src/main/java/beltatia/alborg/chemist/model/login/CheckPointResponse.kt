/*
 * Pairs an error message and integer code with points data that may be null.
 */
package beltatia.alborg.chemist.model.login

data class CheckPointResponse(
    val errorMessage: String,
    val errorCode: Int,
    val data: CheckPointsData?
)
