/*
 * Wraps a success flag, an error message and the list of AllCompany rows.
 */
package beltatia.alborg.chemist.model.discount

data class DiscountModel(
    val errorMessage: String,
    val isSuccess: Boolean,
    val AllCompanies: List<AllCompany>
)
