/*
 * Holds an order id and company id; @Keep stops shrinkers renaming fields.
 */
package beltatia.alborg.chemist.model.login

import androidx.annotation.Keep

@Keep
data class KashierLinkRequest(
    var orderid: String,
    var companyid:String
)
