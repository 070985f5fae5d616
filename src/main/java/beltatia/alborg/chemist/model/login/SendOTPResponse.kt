/*
 * Immutable result with an error message, a numeric error code and an external log id.
 */
package beltatia.alborg.chemist.model.login

data class SendOTPResponse(val errorMessage: String,
                           val errorCode: Int,
                           val externalLogId: String )
