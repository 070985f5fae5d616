/*
 * Dispatches a booking-services result: a failure is written into the caller's exception box, and
 * a success is passed to onSuccess.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.createVisitModel.ModelServicesResponse
import beltatia.alborg.chemist.util.IdempotentResults
import kotlin.jvm.internal.Ref

internal class GetBookingServicesCallback(
    private val exception: Ref.ObjectRef<Exception>,
    private val onSuccess: (ModelServicesResponse) -> Unit
) : (IdempotentResults<ModelServicesResponse>) -> Unit
{
    override fun invoke(it: IdempotentResults<ModelServicesResponse>)
    {
        // When exception is null, value is assumed present and unwrapped with !! before being
        // handed on.
        if (it.exception != null)
            exception.element = it.exception
        else onSuccess(it.value!!)
    }
}
