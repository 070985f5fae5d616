package beltatia.alborg.chemist.model.login

/**
 * Result of burning points with an OTP: a success flag with a textual error message.
 */
data class BurnPointResponse(
    val isSuccess: Boolean,
    val errorMessage: String
)
