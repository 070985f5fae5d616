/*
 * Posts an SMS request to the visits endpoint and returns only the parsed KashierSmsResponse,
 * using the higher-timeout client.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.extensions.NetworkResponseException
import beltatia.alborg.chemist.model.login.KashierSmsRequest
import beltatia.alborg.chemist.model.login.KashierSmsResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.VisitsCalls

class SendKashierSmsCall(private val request: KashierSmsRequest) {
    /**
     * Unlike the sibling calls, this unwraps the result, so the return type is the non-null
     * payload rather than the wrapper.
     */
    suspend operator fun invoke(): KashierSmsResponse {
        val result = OkHttpJsonRequest(
            KashierSmsResponse::class.java,
            OkHttpJsonRequest.RequestMethod.POST,
            VisitsCalls.kashierSmsRequest()
        )
            .withHttpClient(OkHttpJsonRequest.ClientManager.clientWithHigherTimeOut)
            .addRequestBody(request)
            .executeForSingleObject()
        // A response with no data becomes a NetworkResponseException, so callers never see a null
        // payload.
        if (result.data == null) throw NetworkResponseException()
        return result.data
    }
}
