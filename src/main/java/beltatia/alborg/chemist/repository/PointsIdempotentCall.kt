/*
 * POSTs this instance's GetPatientSummaryRequest to CreateVisitCalls.getPatientPointSummary() and
 * returns the CheckPointResponse from the reply, turning an empty reply into an exception. invoke
 * suspends and sends the stored request again on each call.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.extensions.NetworkResponseException
import beltatia.alborg.chemist.model.login.CheckPointResponse
import beltatia.alborg.chemist.model.login.GetPatientSummaryRequest
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.createvisitcalls.CreateVisitCalls

/**
 * Posts the summary request to CreateVisitCalls.getPatientPointSummary() and returns the parsed
 * CheckPointResponse.
 */
internal class PointsIdempotentCall(private val request: GetPatientSummaryRequest) {

    suspend operator fun invoke(): CheckPointResponse {

        val response = OkHttpJsonRequest(
            CheckPointResponse::class.java,
            OkHttpJsonRequest.RequestMethod.POST,
            CreateVisitCalls.getPatientPointSummary()
        ).addRequestBody(request)
            .executeForSingleObject()

        // A null data means no usable body came back. The NetworkResponseException keeps the
        // server's msg so the caller can show or log it.
        if (response.data == null)
            throw NetworkResponseException("response Error: ${response.msg}")
        return response.data
    }

}
