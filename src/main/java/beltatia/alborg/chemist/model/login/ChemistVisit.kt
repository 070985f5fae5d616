/*
 * Mutable record of one visit: codes, alert message details, visit date and time, patient name and
 * address, and a Double total.
 */
package beltatia.alborg.chemist.model.login

data class ChemistVisit(
    var VisitCode: String,
    var TestCode: Int,
    var ServiceCode: String,
    var MsgID: Long,
    var AlertDescription: String,
    var AlertAnswer: String,
    var AlertStatus: String,
    var ActiveFlag: String,
    var VisitDT: String,
    var VisitTime: String,
    var VstCenCode: Int,
    var VstMobile: String,
    var PatName: String,
    var PatAddress: String,
    var VstTotalRate: Double
)
