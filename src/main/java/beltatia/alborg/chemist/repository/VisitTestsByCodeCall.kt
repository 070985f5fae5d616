/*
 * Wraps a single visit code in a GetVisitTestsRequest and posts it to the visit tests endpoint,
 * returning the typed result.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.GetVisitTestsRequest
import beltatia.alborg.chemist.model.login.GetVisitTestsResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.VisitsCalls

/**
 * Uses the same endpoint and response type as VisitTestsCall, but builds the request body itself
 * from only the code.
 */
internal class VisitTestsByCodeCall(private val visitCode: String) {
    suspend operator fun invoke(): OkHttpJsonRequest.ResponseResult<GetVisitTestsResponse> {
        return OkHttpJsonRequest(
            GetVisitTestsResponse::class.java,
            OkHttpJsonRequest.RequestMethod.POST,
            VisitsCalls.getVisitTests()
        )
            .addRequestBody(GetVisitTestsRequest(visitCode))
            .executeForSingleObject()
    }
}
