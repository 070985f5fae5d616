/*
 * Six mutable strings; TestID is a String here, unlike TestCancel's Int testid.
 */
package beltatia.alborg.chemist.model.login

data class UpdateTest(
    var CenCode: String,
    var ChemistID: String,
    var PatientID: String,
    var TaarifCode: String,
    var TestID: String,
    var VisitCode: String
)
