/*
 * Holds one deprecated visit test record linked to a visit and to belongsToVST. Construction,
 * including copy, replaces any passed id with testID.
 */
package beltatia.alborg.chemist.presistance.entity.visits

import beltatia.alborg.chemist.presistance.dao.Identifiable

@Deprecated("Abandon local storage use")
data class VisitTestEntity(
    var testName: String,

    var testID: String,

    var visitId: String,

    var belongsToVST: String,

    override var id: String = ""
): Identifiable<String> {

    init {
        // The identifier always mirrors the test ID
        id = testID
    }
}
