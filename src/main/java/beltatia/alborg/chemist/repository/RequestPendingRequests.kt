/*
 * Fetches a chemist's visits filtered by status, with both the chemist id and the visitStatus
 * string placed in the URL of a GET request. It returns the ResponseResult parsed as
 * PendingVisistsResponse.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.PendingVisistsResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.LoginUrl

suspend fun requestPendingRequests(
    chemistId: Int,
    visitStatus: String
): OkHttpJsonRequest.ResponseResult<PendingVisistsResponse> {
    val requestUrl = LoginUrl.getChemistActiveVisits(chemistId, visitStatus)
    val requestMethod = OkHttpJsonRequest.RequestMethod.GET

    val httpRequest = OkHttpJsonRequest(
        PendingVisistsResponse::class.java, requestMethod, requestUrl
    ).executeForSingleObject()

    return httpRequest
}
