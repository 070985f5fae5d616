/*
 * Applies a ModelProfileResponse IdempotentResults. An exception is placed in the shared Ref's
 * element; otherwise the value goes to onSuccess.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.createVisitModel.ModelProfileResponse
import beltatia.alborg.chemist.util.IdempotentResults
import kotlin.jvm.internal.Ref

internal class ProfilesIdempotentCallback(
    private val exception: Ref.ObjectRef<Exception>,
    private val onSuccess: (ModelProfileResponse) -> Unit
) : (IdempotentResults<ModelProfileResponse>) -> Unit {

    override operator fun invoke(it: IdempotentResults<ModelProfileResponse>) {
        // When an exception is present, onSuccess is never called. When both fields are null, the
        // !! throws NullPointerException.
        if (it.exception != null) {
            exception.element = it.exception
        } else {
            onSuccess(it.value!!)
        }
    }

}
