/*
 * Holds a list of Request entries with untyped error and success fields.
 */
package beltatia.alborg.chemist.model.cashBox

data class TransferCashBox(
    val requests: List<Request>,
    val errorMessage: Any?,
    val isSuccess: Any?
)
