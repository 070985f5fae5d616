package beltatia.alborg.chemist.model.login

/**
 * Asks for a password reset code for the account with this email.
 */
data class RequestPasswordChangeRequest(val email: String)
