/*
 * Posts a BurnPointsRequest to the burn-points link and returns the wrapped BurnPointResponse.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.BurnPointResponse
import beltatia.alborg.chemist.model.login.BurnPointsRequest
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.VisitsCalls

/**
 * Nothing here inspects the response, so any success check is left to the caller.
 */
suspend fun burnPointsCall(request: BurnPointsRequest): OkHttpJsonRequest.ResponseResult<BurnPointResponse> {
    return OkHttpJsonRequest(
            BurnPointResponse::class.java,
            OkHttpJsonRequest.RequestMethod.POST,
            VisitsCalls.burnPointsLink()
    ).addRequestBody(request).executeForSingleObject()
}
