/*
 * Wraps a list of RequestEditable entries, with no status fields alongside.
 */
package beltatia.alborg.chemist.model.cashBox

data class TransferCashBoxEditable(
    val requests: List<RequestEditable>
)
