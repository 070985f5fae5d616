/*
 * Posts a patient points request to the payment endpoint and reduces the parsed response to one
 * success flag.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.AddPatientPointsRequest
import beltatia.alborg.chemist.model.login.AddPatientPointsResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.PaymentCalls

class AddPatientPointCall(private val request: AddPatientPointsRequest) {
        suspend operator fun invoke(): Boolean {
            val data = OkHttpJsonRequest(
                AddPatientPointsResponse::class.java,
                OkHttpJsonRequest.RequestMethod.POST,
                PaymentCalls.addPatientPoints(),
            ).addRequestBody(request).executeForSingleObject().data

            // A null data payload counts as failure, so callers get false rather than a null when
            // the response has no data; exceptions from the request are not caught here.
            return data != null && data.isSuccess
        }
}
