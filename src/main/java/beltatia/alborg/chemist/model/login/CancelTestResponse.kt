/*
 * Holds an integer TRANSACTIONRESULT with an error text and a success flag, all read-only.
 */
package beltatia.alborg.chemist.model.login

data class CancelTestResponse(
    val TRANSACTIONRESULT: Int,
    val errorMessage: String,
    val isSuccess: Boolean
)
