/*
 * Carries a visit's booking details and integer service ids; every field is a mutable, non-null
 * var.
 */
package beltatia.alborg.chemist.model.login

data class AddBookingServicesRequest(
    var branchid: Int,
    var companyid: Int,
    var userid: Int,
    var csutomerid: String,
    var visitTime: String,
    var visitid: String,
    var visitDate: String,
    var patientid: String,
    var resultdeliveryemployeecode: String,
    var servicesIds: List<Int>
)
