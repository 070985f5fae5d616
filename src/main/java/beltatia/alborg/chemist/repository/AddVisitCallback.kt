/*
 * Splits a visit result: an exception is parked in the shared ObjectRef for the caller to inspect,
 * otherwise onSuccess gets the reply.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.createVisitModel.ModelTotalVisitResponse
import beltatia.alborg.chemist.util.IdempotentResults
import kotlin.jvm.internal.Ref

internal class AddVisitCallback(
    private val exception: Ref.ObjectRef<Exception>,
    private val onSuccess: (ModelTotalVisitResponse) -> Unit
) : (IdempotentResults<ModelTotalVisitResponse>) -> Unit
{
    override fun invoke(it: IdempotentResults<ModelTotalVisitResponse>)
    {
        // The exception check comes first, so value is only unwrapped when no exception was
        // recorded.
        if (it.exception != null)
            exception.element = it.exception
        else onSuccess(it.value!!)
    }
}
