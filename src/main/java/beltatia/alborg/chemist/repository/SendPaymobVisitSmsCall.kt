/*
 * Posts a visit SMS request and returns the response result for a single
 * SendPaymobVisitSMSResponse. No withHttpClient call is made, so the request keeps whatever client
 * OkHttpJsonRequest uses by default, not the higher-timeout one.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.SendPaymobVisitSMSRequest
import beltatia.alborg.chemist.model.login.SendPaymobVisitSMSResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.VisitsCalls

class SendPaymobVisitSmsCall(private val request: SendPaymobVisitSMSRequest) {
    suspend operator fun invoke() = OkHttpJsonRequest(
        SendPaymobVisitSMSResponse::class.java,
        OkHttpJsonRequest.RequestMethod.POST,
        VisitsCalls.sendPaymobVisitSMS()
    ).addRequestBody(request)
        .executeForSingleObject()
}
