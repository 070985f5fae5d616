/*
 * Carries an email plus two password strings for a password-change request.
 */
package beltatia.alborg.chemist.model.login

data class ChangePasswordRequest(
    var email: String,
    val password: String,
    val RestPassword: String
)
