/*
 * Holds an error message and a success flag for a password-change result.
 */
package beltatia.alborg.chemist.model.login

data class ChangePassResponse(
    var errorMessage: String,
    var isSuccess: Boolean
)
