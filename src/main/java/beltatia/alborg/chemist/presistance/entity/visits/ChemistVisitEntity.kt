/*
 * Holds one chemist visit as a flat row for local storage, identified through Identifiable by its
 * visit code; most fields are nullable, but visitCode is required.
 */
package beltatia.alborg.chemist.presistance.entity.visits

import beltatia.alborg.chemist.presistance.dao.Identifiable

@Deprecated(message = "Abandon local storage use")
data class ChemistVisitEntity(
        var visitCode: String,                     //Chemist visit Id
        var testCode: Int?,
        var serviceCode: String?,
        var msgID: Long?,
        var alertDescription: String?,
        var alertAnswer: String?,
        var alertStatus: String?,
        var activeFlag: String?,
        var visitDT: String?,
        var visitTime: String?,
        var vstCenCode: Int?,
        var vstMobile: String?,
        var patName: String?,
        var patAddress: String?,
        var vstTotalRate: Double?,
        override var id: String = ""
) : Identifiable<String> {
    /**
     * Because this runs on every construction, including copy(), any id passed in is replaced by
     * visitCode.
     */
    init {
        // The visit code always serves as the identifier
        id = visitCode
    }
}
