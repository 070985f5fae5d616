/*
 * Holds a list of PreparationQuestion entries with Boolean errorMessage and isSuccess fields.
 */
package beltatia.alborg.chemist.model.login

data class GetVisitPreparationResponse(
        var VisitpreparationsList: List<PreparationQuestion>,
        var errorMessage: Boolean,
        var isSuccess: Boolean
)
