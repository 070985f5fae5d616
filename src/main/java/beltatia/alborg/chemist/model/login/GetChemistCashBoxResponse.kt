/*
 * Read-only holder for cash boxes, a success flag and an error message, none of which can be
 * reassigned after construction.
 */
package beltatia.alborg.chemist.model.login

data class GetChemistCashBoxResponse(
    val boxes: Collection<ChemistCashBox>,
    val isSuccess: Boolean,
    val errorMessage: String)
