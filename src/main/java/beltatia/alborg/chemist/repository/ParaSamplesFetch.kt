/*
 * Posts a para samples request with the higher-timeout client and returns the whole result
 * wrapper, so the caller has to check whether its data is null.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.ParaSamplesRequest
import beltatia.alborg.chemist.model.login.ParaSamplesResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.VisitsCalls

suspend fun fetchParaSamples(
    request: ParaSamplesRequest
): OkHttpJsonRequest.ResponseResult<ParaSamplesResponse> {
    // The builder sets the client and the body before the single-object execution call.
    return OkHttpJsonRequest(
        ParaSamplesResponse::class.java,
        OkHttpJsonRequest.RequestMethod.POST,
        VisitsCalls.getParaSamplesRequest()
    )
        .withHttpClient(OkHttpJsonRequest.ClientManager.clientWithHigherTimeOut)
        .addRequestBody(request)
        .executeForSingleObject()
}
