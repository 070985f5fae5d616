/*
 * Wraps one read-only api_key string in a data class.
 */
package beltatia.alborg.chemist.model.login

data class GetPaymobVisitSMSTokenRequest(
    val api_key: String
)
