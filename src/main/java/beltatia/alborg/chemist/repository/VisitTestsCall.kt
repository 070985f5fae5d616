/*
 * Posts a GetVisitTestsRequest to the visit tests endpoint and returns the response as a
 * GetVisitTestsResponse result wrapper.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.GetVisitTestsRequest
import beltatia.alborg.chemist.model.login.GetVisitTestsResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.VisitsCalls

/**
 * The caller builds the whole request object, which is sent as the body without changes.
 */
internal class VisitTestsCall(private val request: GetVisitTestsRequest) {
    suspend operator fun invoke(): OkHttpJsonRequest.ResponseResult<GetVisitTestsResponse> {
        return OkHttpJsonRequest(
            GetVisitTestsResponse::class.java,
            OkHttpJsonRequest.RequestMethod.POST,
            VisitsCalls.getVisitTests()
        )
            .addRequestBody(request)
            .executeForSingleObject()
    }
}
