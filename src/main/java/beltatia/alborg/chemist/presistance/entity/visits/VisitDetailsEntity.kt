/*
 * Holds one visit's patient, customer, billing, contact and branch fields as a mutable data class
 * keyed by a String id through Identifiable; at construction the init block copies visitID into
 * id, so the key matches the visit.
 */
package beltatia.alborg.chemist.presistance.entity.visits

import beltatia.alborg.chemist.presistance.dao.Identifiable

/**
 * Numeric codes and flags are nullable Double; only visitID and id are non-null.
 */
@Deprecated("Abandon local storage use")
data class VisitDetailsEntity constructor(
    var vstPatCode: String?,
    var patTitle: String?,
    var patName: String?,
    var commentText: String?,
    var genderId:Double?,
    var age:Double?,
    var mandatoryDocument: Double?,
    var customerName: String?,
    var customerId: Double?,
    var vstAddress: String?,
    var bookingID:Double?,
    var visitID: String,
    var visitNumber:Double?,
    var preparationAnsweredFlag:Double?,
    var nationalityCode:Double?,
    var visitDate: String?,
    var visitTotalRate: Double?,
    var visitTestPrice: Double?,
    var visitFee: String?,
    var vstBalance: Double?,
    var visitReceived: Double?,
    var reason:Double?,
    var visitEmail: String?,
    var visitMobile: String?,
    var telephone: String?,
    var visitTime:Double?,
    var countryCode: Double?,
    var branchId: Double?,
    var brachName: String?,
    override var id: String = ""
) : Identifiable<String> {
    /**
     * Runs after the constructor assigns its parameters, so any id argument passed in is replaced,
     * and later changes to visitID do not update id.
     */
    init {
        id = visitID
    }
}
