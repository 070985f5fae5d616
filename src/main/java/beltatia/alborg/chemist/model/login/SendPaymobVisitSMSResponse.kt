/*
 * Holds two URL strings plus a nested Data flag recording whether an SMS was sent.
 */
package beltatia.alborg.chemist.model.login

data class SendPaymobVisitSMSResponse(val order_url:String,val url:String,val data:Data)
{
    data class Data(val sms_is_sent:Boolean)
}
