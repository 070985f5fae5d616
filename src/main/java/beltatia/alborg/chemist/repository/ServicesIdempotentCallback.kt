/*
 * Applies a services IdempotentResults. Failures are recorded in the Ref passed in, where any
 * holder of that Ref can read them; successes are passed to onSuccess.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.createVisitModel.ModelServicesResponse
import beltatia.alborg.chemist.util.IdempotentResults
import kotlin.jvm.internal.Ref

internal class ServicesIdempotentCallback(
    private val exception: Ref.ObjectRef<Exception>,
    private val onSuccess: (ModelServicesResponse) -> Unit
) : (IdempotentResults<ModelServicesResponse>) -> Unit {

    override operator fun invoke(it: IdempotentResults<ModelServicesResponse>) {
        // Only one branch runs per call. A result with no exception and no value throws
        // NullPointerException at the !!.
        if (it.exception != null) {
            exception.element = it.exception
        } else {
            onSuccess(it.value!!)
        }
    }

}
