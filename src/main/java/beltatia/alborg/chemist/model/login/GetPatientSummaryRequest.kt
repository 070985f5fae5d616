/*
 * Holds a read-only company id as Int and a patient id as Long.
 */
package beltatia.alborg.chemist.model.login

data class GetPatientSummaryRequest (
    val companyid: Int,
    val patientid: Long
)
