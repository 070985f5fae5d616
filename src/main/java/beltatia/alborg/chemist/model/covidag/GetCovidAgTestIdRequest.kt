/*
 * Wraps a single Long VisitNumber as a request body, with data-class equality and copying.
 */
package beltatia.alborg.chemist.model.covidag

data class GetCovidAgTestIdRequest(
    val VisitNumber: Long
)
