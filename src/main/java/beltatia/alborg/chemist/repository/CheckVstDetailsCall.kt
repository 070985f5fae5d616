/*
 * Fetches one visit's details with a GET request and returns the wrapped GetVisitDetailsResponse.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.GetVisitDetailsResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.VisitsCalls

/**
 * visitCode goes straight to VisitsCalls.getVisitDetails, which supplies the request address, and
 * no body is attached.
 */
suspend fun checkVstDetailsCall(visitCode: String): OkHttpJsonRequest.ResponseResult<GetVisitDetailsResponse> {

    return OkHttpJsonRequest(
            GetVisitDetailsResponse::class.java,
            OkHttpJsonRequest.RequestMethod.GET,
            VisitsCalls.getVisitDetails(visitCode)
    ).executeForSingleObject()
}
