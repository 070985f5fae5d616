/*
 * Request of three fields: Value and VisitTestID are Strings, while ChemistId is a Long.
 */
package beltatia.alborg.chemist.model.covidag

data class SetCovidAgResultsRequest(
    val Value: String,
    val VisitTestID: String,
    val ChemistId: Long
)
