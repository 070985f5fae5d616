/*
 * Equality compares the TransactionResult list element by element, plus both boolean flags.
 */
package beltatia.alborg.chemist.model.login

data class UpdatePrepValueResponse(
    var VisitpreparationsList: List<TransactionResult>,
    var errorMessage: Boolean,
    var isSuccess: Boolean,
)
