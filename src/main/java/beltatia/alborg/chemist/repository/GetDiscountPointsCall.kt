/*
 * Posts a GetPatientSummaryRequest to the patient-summary link and returns the result parsed as
 * CheckPointResponse.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.CheckPointResponse
import beltatia.alborg.chemist.model.login.GetPatientSummaryRequest
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.VisitsCalls

/**
 * The body goes to getPatientSummary, yet the reply is read back as a CheckPointResponse.
 */
suspend fun getDiscountPointsCall(request: GetPatientSummaryRequest): OkHttpJsonRequest.ResponseResult<CheckPointResponse> {
    return OkHttpJsonRequest(
            CheckPointResponse::class.java,
            OkHttpJsonRequest.RequestMethod.POST,
            VisitsCalls.getPatientSummary()
    ).addRequestBody(request).executeForSingleObject()
}
