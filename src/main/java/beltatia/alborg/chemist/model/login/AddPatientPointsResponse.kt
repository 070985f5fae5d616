/*
 * Holds an immutable success flag and an error message string.
 */
package beltatia.alborg.chemist.model.login

data class AddPatientPointsResponse(
    val isSuccess: Boolean,
    val errorMessage: String
)
