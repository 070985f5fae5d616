/*
 * Holds one payment submission's visit code, amount, mode, chmistName and cenCode.
 */
package beltatia.alborg.chemist.model.login

data class SendPaymentRequest(
    var vstCode_1: String,
    var amount_4: String,
    var mode_5: String,
    var chmistName:String,
    var cenCode:String
)
