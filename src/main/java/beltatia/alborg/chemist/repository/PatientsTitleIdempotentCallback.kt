/*
 * Applies a patient-titles IdempotentResults. An exception is stored in the shared Ref for the
 * holder of that Ref; otherwise the value is handed to onSuccess.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.createVisitModel.ModelPatientTitlesResponse
import beltatia.alborg.chemist.util.IdempotentResults
import kotlin.jvm.internal.Ref

internal class PatientsTitleIdempotentCallback(
    private val exception: Ref.ObjectRef<Exception>,
    private val onSuccess: (ModelPatientTitlesResponse) -> Unit
) : (IdempotentResults<ModelPatientTitlesResponse>) -> Unit {

    override operator fun invoke(it: IdempotentResults<ModelPatientTitlesResponse>) {
        // Nothing here clears element, so a success leaves any earlier stored exception in place.
        if (it.exception != null) {
            exception.element = it.exception
        } else {
            onSuccess(it.value!!)
        }
    }

}
