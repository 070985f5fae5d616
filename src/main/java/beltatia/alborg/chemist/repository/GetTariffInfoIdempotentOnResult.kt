/*
 * Routes one IdempotentResults outcome either into a caller-held exception slot or into the
 * success callback, never both.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.createVisitModel.ModelTariffResponse
import beltatia.alborg.chemist.util.IdempotentResults
import kotlin.jvm.internal.Ref

// Stores a failure in the shared ref, otherwise hands the value to onSuccess.
internal class GetTariffInfoIdempotentOnResult(
    private val exception: Ref.ObjectRef<Exception?>,
    private val onSuccess: ((ModelTariffResponse) -> Unit),
) : (IdempotentResults<ModelTariffResponse>) -> Unit {
    override fun invoke(it: IdempotentResults<ModelTariffResponse>) {
        if (it.exception != null) {
            exception.element = it.exception
        } else {
            // With no exception the value must be present, or !! throws NullPointerException.
            onSuccess.invoke(it.value!!)
        }
    }
}
