/*
 * Routes one IdempotentResults outcome for patients. A failure is written into the shared Ref,
 * where any code holding the same Ref can read it; a success goes to onSuccess.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.createVisitModel.ModelPatientResponse
import beltatia.alborg.chemist.util.IdempotentResults
import kotlin.jvm.internal.Ref

internal class PatientsIdempotentCallback(
    private val exception: Ref.ObjectRef<Exception>,
    private val onSuccess: (ModelPatientResponse) -> Unit
) : (IdempotentResults<ModelPatientResponse>) -> Unit {

    override operator fun invoke(it: IdempotentResults<ModelPatientResponse>) {
        // The exception takes priority and onSuccess is skipped. A result with neither an
        // exception nor a value throws NullPointerException at the !!.
        if (it.exception != null) {
            exception.element = it.exception
        } else {
            onSuccess(it.value!!)
        }
    }

}
