/*
 * Applies a CheckPointResponse IdempotentResults. A failure is written into the Ref passed in at
 * construction, and a success goes to onSuccess.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.CheckPointResponse
import beltatia.alborg.chemist.util.IdempotentResults
import kotlin.jvm.internal.Ref

internal class PointsIdempotentCallback(
    private val exception: Ref.ObjectRef<Exception>,
    private val onSuccess: (CheckPointResponse) -> Unit
) : (IdempotentResults<CheckPointResponse>) -> Unit {

    override operator fun invoke(it: IdempotentResults<CheckPointResponse>) {
        // Only one branch runs. A result whose exception and value are both null throws
        // NullPointerException at the !!.
        if (it.exception != null) {
            exception.element = it.exception
        } else {
            onSuccess(it.value!!)
        }
    }

}
