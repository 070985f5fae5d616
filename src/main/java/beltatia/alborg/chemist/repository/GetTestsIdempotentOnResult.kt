package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.createVisitModel.ModelTestResponse
import beltatia.alborg.chemist.util.IdempotentResults
import kotlin.jvm.internal.Ref

// Stores a failure in the shared ref, otherwise hands the value to onSuccess.
internal class GetTestsIdempotentOnResult(
    private val exception: Ref.ObjectRef<Exception?>,
    private val onSuccess: (ModelTestResponse) -> Unit,
) : (IdempotentResults<ModelTestResponse>) -> Unit {
    /**
     * Only one of the two paths runs: record the failure or deliver the value.
     */
    override fun invoke(it: IdempotentResults<ModelTestResponse>) {
        if (it.exception != null) {
            exception.element = it.exception
        } else {
            // Assumes a null exception means value is present; a null value throws here.
            onSuccess.invoke(it.value!!)
        }
    }
}
