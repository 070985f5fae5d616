/*
 * Result holder with a list of Long values and untyped error and success fields.
 */
package beltatia.alborg.chemist.model.cashBox

data class CreateCashBoxResponse(
    val cashbox: List<Long>,
    val errorMessage: Any?,
    val isSuccess: Any?
)
