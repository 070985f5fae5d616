/*
 * Posts a rejected docs request on the higher-timeout client and returns the result wrapper
 * unchanged, so callers handle a null data field themselves.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.RejectedDocsRequest
import beltatia.alborg.chemist.model.login.RejectedDocsResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.VisitsCalls

suspend fun fetchRejectedDocs(
    request: RejectedDocsRequest
): OkHttpJsonRequest.ResponseResult<RejectedDocsResponse> {
    // This is the same chain as fetchParaSamples, with only the endpoint and the response type
    // changed.
    return OkHttpJsonRequest(
        RejectedDocsResponse::class.java,
        OkHttpJsonRequest.RequestMethod.POST,
        VisitsCalls.getRejectedDocsRequest()
    )
        .withHttpClient(OkHttpJsonRequest.ClientManager.clientWithHigherTimeOut)
        .addRequestBody(request)
        .executeForSingleObject()
}
