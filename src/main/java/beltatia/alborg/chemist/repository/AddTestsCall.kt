/*
 * Posts visit tests and reports failure through a caller-owned Ref holder instead of throwing, so
 * invoke itself never fails with an Exception.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.extensions.NetworkResponseException
import beltatia.alborg.chemist.model.login.AddTestResponse
import beltatia.alborg.chemist.model.login.AddTestsRequest
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.VisitsCalls

import kotlin.jvm.internal.Ref

class AddTestsCall(
    private val request: AddTestsRequest,
    private val exception: Ref.ObjectRef<Exception?>,
) {
        suspend operator fun invoke() {
            try {
                val data = OkHttpJsonRequest(
                    AddTestResponse::class.java,
                    OkHttpJsonRequest.RequestMethod.POST,
                    VisitsCalls.addVisitTest(),
                ).addRequestBody(request).executeForSingleObject().data
                // A null payload or a false isSuccess is turned into an exception here so that it
                // reaches the same holder as network errors.
                if (data == null || data.isSuccess.not()) throw NetworkResponseException("Response Error")
            } catch (ex: Exception) {
                // The holder is written only on failure, so a caller that starts it at null can
                // read null after invoke returns as success; an earlier value is never cleared.
                exception.element = ex
            }
        }

}
