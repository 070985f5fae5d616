/*
 * Bundles the patient type, customer and company identifiers as text for a request.
 */
package beltatia.alborg.chemist.model.createVisitModel

data class ModelProfileRequest(
        val patienttype: String,
        val customerid: String,
        val companyid: String
)
