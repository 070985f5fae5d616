/*
 * Carries one SearchQuery string, the only field of this request.
 */
package beltatia.alborg.chemist.model.discount

data class DiscountModelRequest(
    val SearchQuery: String
)
