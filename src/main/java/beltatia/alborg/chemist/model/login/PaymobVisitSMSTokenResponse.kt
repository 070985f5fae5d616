package beltatia.alborg.chemist.model.login

/**
 * The auth token that SendPaymobVisitSMSRequest carries as auth_token.
 */
data class PaymobVisitSMSTokenResponse(val token: String)
