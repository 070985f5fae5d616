package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.createVisitModel.TimeSlotResponse
import beltatia.alborg.chemist.util.IdempotentResults
import kotlin.jvm.internal.Ref

// Stores a failure in the shared ref, otherwise hands the value to onSuccess.
internal class GetTimeSlotsIdempotentOnResult(
    private val exception: Ref.ObjectRef<Exception?>,
    private val onSuccess: ((TimeSlotResponse) -> Unit)
) : (IdempotentResults<TimeSlotResponse>) -> Unit {
    /**
     * A failure is only stored in the ref here, not thrown, so the caller must check it
     * afterwards.
     */
    override fun invoke(it: IdempotentResults<TimeSlotResponse>) {
        if (it.exception != null) {
            exception.element = it.exception
        } else {
            // Relies on value being non-null when exception is null.
            onSuccess.invoke(it.value!!)
        }
    }
}
