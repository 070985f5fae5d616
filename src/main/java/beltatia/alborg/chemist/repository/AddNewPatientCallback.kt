/*
 * Routes one IdempotentResults for a new patient either into a shared exception box or to the
 * success handler, never both.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.createVisitModel.ModelNewPatientResponse
import beltatia.alborg.chemist.util.IdempotentResults
import kotlin.jvm.internal.Ref

internal class AddNewPatientCallback(
    private val exception: Ref.ObjectRef<Exception>,
    private val onSuccess: (ModelNewPatientResponse) -> Unit
) : (IdempotentResults<ModelNewPatientResponse>) -> Unit
{
    override fun invoke(it: IdempotentResults<ModelNewPatientResponse>)
    {
        if (it.exception != null)
            // The caller keeps the same ObjectRef, so it can read the stored exception after this
            // returns.
            exception.element = it.exception
        else onSuccess(it.value!!)
    }
}
