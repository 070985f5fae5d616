/*
 * Posts the constructor's reassign request to the visits reassign endpoint and returns the
 * response result for a single ParaSamplesResponse object.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.ParaSamplesResponse
import beltatia.alborg.chemist.model.login.ReassignParaSamplesRequest
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.VisitsCalls

class ReassignParaSamplesCall(private val request: ReassignParaSamplesRequest) {
    /**
     * Uses the higher-timeout client. The whole result is handed back without checking its data,
     * so the caller must handle a missing payload.
     */
    suspend operator fun invoke() =
        OkHttpJsonRequest(
            ParaSamplesResponse::class.java,
            OkHttpJsonRequest.RequestMethod.POST,
            VisitsCalls.reassignParaSamplesRequest()
        ).withHttpClient(OkHttpJsonRequest.ClientManager.clientWithHigherTimeOut)
            .addRequestBody(request)
            .executeForSingleObject()
}
