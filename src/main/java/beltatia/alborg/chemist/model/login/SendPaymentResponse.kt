/*
 * Payment submission result: a success flag and an error message.
 */
package beltatia.alborg.chemist.model.login

data class SendPaymentResponse(
    var errorMessage:String,
    var isSuccess:Boolean

)
