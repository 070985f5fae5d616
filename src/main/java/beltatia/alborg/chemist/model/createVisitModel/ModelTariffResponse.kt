/*
 * Wraps a list of tariffs together with success and error flags.
 */
package beltatia.alborg.chemist.model.createVisitModel

data class ModelTariffResponse(
    val errorMessage: Boolean,
    val isSuccess: Boolean,
    val AllTariffes: List<ModelTariff>
)
