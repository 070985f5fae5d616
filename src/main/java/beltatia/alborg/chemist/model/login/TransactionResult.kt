/*
 * Mutable wrapper around one result string; data-class equality compares that string alone.
 */
package beltatia.alborg.chemist.model.login

data class TransactionResult(
    var TRANSACTIONRESULT: String
)
