/*
 * Posts the constructor's recollect request to the visits recollect endpoint and returns the
 * response result for a single ParaSamplesResponse object.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.ParaSamplesResponse
import beltatia.alborg.chemist.model.login.RecollectParaSamplesRequest
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.VisitsCalls

class RecollectParaSamplesCall(private val request: RecollectParaSamplesRequest) {

    /**
     * Same chain as the reassign call, with the higher-timeout client. The result is returned as
     * is, so a null data field reaches the caller unchanged.
     */
    suspend operator fun invoke() =
        OkHttpJsonRequest(
            ParaSamplesResponse::class.java,
            OkHttpJsonRequest.RequestMethod.POST,
            VisitsCalls.recollectParaSamplesRequest()
        ).withHttpClient(OkHttpJsonRequest.ClientManager.clientWithHigherTimeOut)
            .addRequestBody(request)
            .executeForSingleObject()

}
