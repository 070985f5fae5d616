/*
 * Posts an OTP request to the OTP link with the higher-timeout client. It returns the response
 * result for a single SendOTPResponse, without checking whether data is present.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.SendOTPRequest
import beltatia.alborg.chemist.model.login.SendOTPResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.VisitsCalls

class SendOtpCall(private val request: SendOTPRequest) {
    suspend operator fun invoke() = OkHttpJsonRequest(
        SendOTPResponse::class.java,
        OkHttpJsonRequest.RequestMethod.POST,
        VisitsCalls.sendOTPLink()
    ).withHttpClient(OkHttpJsonRequest.ClientManager.clientWithHigherTimeOut)
        .addRequestBody(request)
        .executeForSingleObject()
}
