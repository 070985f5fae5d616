/*
 * Pairs the order and company ids with a mobile number, all mutable strings.
 */
package beltatia.alborg.chemist.model.login

import androidx.annotation.Keep

@Keep
data class KashierSmsRequest(
    var orderid: String,
    var companyid:String,
    var mobileNum:String
)
