/*
 * Transfer reply with a list of Long values, an untyped error message and a non-null Boolean
 * success flag.
 */
package beltatia.alborg.chemist.model.cashBox

data class CreateTransferCashBoxResponse(
    val result: List<Long>,
    val errorMessage: Any?,
    val isSuccess: Boolean
)
