/*
 * Wraps a list of boxes with an untyped error message and a success value typed Any?.
 */
package beltatia.alborg.chemist.model.cashBox

data class CashBox(
    val boxes: List<Box>,
    val errorMessage: Any?,
    val isSuccess: Any?
)
