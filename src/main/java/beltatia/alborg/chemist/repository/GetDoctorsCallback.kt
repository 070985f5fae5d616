/*
 * Handles a doctors result by storing its exception in the shared ObjectRef, or by passing the
 * unwrapped response to onSuccess.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.createVisitModel.DoctorModelResponse
import beltatia.alborg.chemist.util.IdempotentResults
import kotlin.jvm.internal.Ref

internal class GetDoctorsCallback(
    private val exception: Ref.ObjectRef<Exception>,
    private val onSuccess: (DoctorModelResponse) -> Unit
) : (IdempotentResults<DoctorModelResponse>) -> Unit
{
    override fun invoke(it: IdempotentResults<DoctorModelResponse>)
    {
        // Any exception replaces whatever the ObjectRef held before, so only the latest failure is
        // kept.
        if (it.exception != null)
            exception.element = it.exception
        else onSuccess(it.value!!)
    }
}
