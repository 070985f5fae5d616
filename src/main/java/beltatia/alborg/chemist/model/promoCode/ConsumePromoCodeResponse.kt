/*
 * Wraps a single string response, with no separate success flag.
 */
package beltatia.alborg.chemist.model.promoCode

data class ConsumePromoCodeResponse(
    val response: String
)
