/*
 * One report row as Gson maps it: visit and patient ids, name parts, amounts, visit date, branch,
 * company, the visit's tests and an approval status.
 */
package beltatia.alborg.chemist.model.chemistReport

import com.google.gson.annotations.SerializedName

/**
 * PATIENTID is read from the JSON key PATIENTID2, so renaming the annotation changes which value
 * lands here; REMAININGVALUE is a String while the final and paid values are Double, so it needs
 * conversion before arithmetic.
 */
data class ChemistReportlist(
    @SerializedName("VISITID")
    val VISITID: Double,
    @SerializedName("PATIENTID2")
    val PATIENTID: Double,
    @SerializedName("FIRSTNAME")
    val FIRSTNAME: String,
    @SerializedName("SECONDNAME")
    val SECONDNAME: String,
    @SerializedName("LASTNAME")
    val LASTNAME: String,
    @SerializedName("PATIENTFINALVALUE")
    val PATIENTFINALVALUE: Double,
    @SerializedName("PAIDVALUE")
    val PAIDVALUE: Double,
    @SerializedName("REMAININGVALUE")
    val REMAININGVALUE: String,
    @SerializedName("VISIT_DATE")
    val VISITDATE: String,
    @SerializedName("BRANCHNAME")
    val BRANCHNAME: String,
    @SerializedName("BRANCHID")
    val BRANCHID: Int,
    @SerializedName("COMPANYID")
    val COMPANYID: Int,
    @SerializedName("COMPANYNAME")
    val COMPANYNAME: String,
    @SerializedName("VisitTestsList")
    val VisitTestsList: ArrayList<VisitTestsList>,

    @SerializedName("APPROVALST")
    val APPROVALST: String
)
