/*
 * Holds a visit id and a promo code, both as plain strings.
 */
package beltatia.alborg.chemist.model.promoCode

data class ConsumePromoCodeRequest(
    val visitid: String,
    val promocode: String
)
