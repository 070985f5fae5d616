/*
 * Forwards a customer-info result to onSuccess, or records its exception in the shared ObjectRef
 * so the caller can act on it later.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.createVisitModel.ModelCustomerResponse
import beltatia.alborg.chemist.util.IdempotentResults
import kotlin.jvm.internal.Ref

internal class GetCompaniesCallback(
    private val exception: Ref.ObjectRef<Exception>,
    private val onSuccess: (ModelCustomerResponse) -> Unit
) : (IdempotentResults<ModelCustomerResponse>) -> Unit
{
    override fun invoke(it: IdempotentResults<ModelCustomerResponse>)
    {
        // Exactly one branch runs per result. The exception takes priority over any value.
        if (it.exception != null)
            exception.element = it.exception
        else onSuccess(it.value!!)
    }
}
