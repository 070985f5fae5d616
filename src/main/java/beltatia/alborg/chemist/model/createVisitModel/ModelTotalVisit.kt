/*
 * Gathers the data for one visit: patient, branch, doctor, customer, tariff, the chosen tests,
 * services and profiles, time, date and linked ids.
 */
package beltatia.alborg.chemist.model.createVisitModel

import beltatia.alborg.chemist.model.login.ChemistBranch

data class ModelTotalVisit(
    val PatientInfo: ModelPatientTotalVisit,
    val mVisitBranch: ChemistBranch,
    val mVisitDoctor: ModelDoctor,
    val mCustomer: ModelCustomer,
    val mPatientType: ModelTariff,
    val mNormalPatient: Boolean,           // True --> NORMAl
    val mVisittests:List<ModelGetTestList>,
    val mVisitservices:List<ModelGetServices>,
    val mVisitprofile:List<ModelGetProfileList>,
    var mVisitTimeH: Int,
    val mVisitTimeMM: Int,
    val chemistid: String,
    val mVisitDate: String,
    var parentvisitnumber:String,
    var resultdeliveryemployeecode:String,
    val linkbookingid: String,
    val insurnancenumberid: String
    )
