/*
 * Wraps a services list with two flags; only isSuccess can be reassigned.
 */
package beltatia.alborg.chemist.model.createVisitModel

data class ModelServicesResponse(
        val ServicesList: List<ModelGetServices>,
        val errorMessage: Boolean,
        var isSuccess: Boolean
)
