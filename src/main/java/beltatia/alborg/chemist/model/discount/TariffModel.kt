/*
 * Wraps a success flag, an error message and the list of AllTariff rows.
 */
package beltatia.alborg.chemist.model.discount

data class TariffModel(
    val errorMessage: String,
    val isSuccess: Boolean,
    val AllTariffes: List<AllTariff>
)
