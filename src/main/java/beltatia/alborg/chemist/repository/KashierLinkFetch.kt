/*
 * Posts a Kashier link request through the higher-timeout client and returns only the parsed body,
 * unlike the sibling fetches, which return the whole result wrapper.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.extensions.NetworkResponseException
import beltatia.alborg.chemist.model.login.KashierLinkRequest
import beltatia.alborg.chemist.model.login.KashierLinkResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.VisitsCalls

suspend fun fetchKashierLink(request: KashierLinkRequest): KashierLinkResponse {
    val result = OkHttpJsonRequest(KashierLinkResponse::class.java, OkHttpJsonRequest.RequestMethod.POST, VisitsCalls.kashierRequest())
        .withHttpClient(OkHttpJsonRequest.ClientManager.clientWithHigherTimeOut)
        .addRequestBody(request)
        .executeForSingleObject()
    // A null data field becomes NetworkResponseException, so callers never receive a null
    // response.
    return result.data ?: throw NetworkResponseException()
}
