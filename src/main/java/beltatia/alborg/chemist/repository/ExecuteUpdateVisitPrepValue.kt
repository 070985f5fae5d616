/*
 * Posts an UpdatePrepValueRequest to VisitsCalls.updateVisitPrepValue and returns the
 * ResponseResult holding an UpdatePrepValueResponse, leaving success checks to the caller.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.UpdatePrepValueRequest
import beltatia.alborg.chemist.model.login.UpdatePrepValueResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.VisitsCalls

suspend fun VisitCallsRepository.executeUpdateVisitPrepValue(
    request: UpdatePrepValueRequest,
): OkHttpJsonRequest.ResponseResult<UpdatePrepValueResponse> {

    return OkHttpJsonRequest(
        UpdatePrepValueResponse::class.java,
        OkHttpJsonRequest.RequestMethod.POST,
        VisitsCalls.updateVisitPrepValue()
    ).addRequestBody(
        request
    ).executeForSingleObject()

}
