/*
 * Holds one row of visit data: number, branch, customer, patient and date.
 */
package beltatia.alborg.chemist.model.login

data class RejectedDocL
(
    val VISITNUMBER: Long,
    val BRANCHNAME: String,
    val CUSTOMERNAME: String,
    val PATIENTNAME: String,
    val VISITDATE: String
)
