/*
 * Wraps a success flag, an error message and the list of AllTestPrice rows.
 */
package beltatia.alborg.chemist.model.discount

data class TestModel(
    val errorMessage: String,
    val isSuccess: Boolean,
    val AllTestPrices: List<AllTestPrice>
)
