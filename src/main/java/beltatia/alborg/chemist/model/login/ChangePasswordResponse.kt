/*
 * Has the same shape as ChangePassResponse: an error message and a success flag.
 */
package beltatia.alborg.chemist.model.login

data class ChangePasswordResponse(
    var errorMessage: String,
    var isSuccess: Boolean
)
