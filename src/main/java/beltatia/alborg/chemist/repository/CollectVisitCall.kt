/*
 * Sends a CollectVisitRequest as the JSON body of a POST to VisitsCalls.collectVisit() over the
 * default shared client, and reads the reply as CollectVisitResponse. Network and JSON failures
 * surface as exceptions from executeForSingleObject.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.CollectVisitRequest
import beltatia.alborg.chemist.model.login.CollectVisitResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.VisitsCalls

class CollectVisitCall(private val request: CollectVisitRequest) {
    /**
     * Returns the raw ResponseResult, so the caller checks the code and the data.
     */
    suspend operator fun invoke() =
        OkHttpJsonRequest(
            CollectVisitResponse::class.java,
            OkHttpJsonRequest.RequestMethod.POST,
            VisitsCalls.collectVisit()
        ).addRequestBody(request)
            .executeForSingleObject()
}
