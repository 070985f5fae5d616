/*
 * Bundles the patient type, customer id and company id as plain strings.
 */
package beltatia.alborg.chemist.model.createVisitModel

data class ModelTestRequest(
    val patienttype: String,
    val customerid: String,
    val companyid: String
)
