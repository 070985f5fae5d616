/*
 * Pairs a Long TestVisitID with a Long chemistid, whose lowercase name differs from ChemistId
 * elsewhere.
 */
package beltatia.alborg.chemist.model.covidag

data class UpdateCovidAgResultAuthRequest(
    val TestVisitID: Long,
    val chemistid: Long
)
