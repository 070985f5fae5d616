/*
 * Wraps one search string as the only field of this request.
 */
package beltatia.alborg.chemist.model.createVisitModel

data class ModelCustomerRequest(
    val SearchQuery: String
)
