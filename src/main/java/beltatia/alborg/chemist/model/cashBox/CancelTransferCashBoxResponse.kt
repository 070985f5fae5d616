/*
 * Wraps a list of Long results, an untyped error message and a Boolean success flag.
 */
package beltatia.alborg.chemist.model.cashBox

data class CancelTransferCashBoxResponse(
    val result: List<Long>,
    val errorMessage: Any?,
    val isSuccess: Boolean
)
