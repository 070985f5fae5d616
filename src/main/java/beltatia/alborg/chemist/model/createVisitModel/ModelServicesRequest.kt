/*
 * Carries a single company identifier, as text, for a services request.
 */
package beltatia.alborg.chemist.model.createVisitModel

data class ModelServicesRequest(
        val companyid: String
)
