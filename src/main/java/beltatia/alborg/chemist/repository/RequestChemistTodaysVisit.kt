/*
 * Fetches today's visits for one chemist with a GET whose URL carries the chemist id. It returns
 * the ResponseResult parsed as ChemistVisitResponse, with no status check here.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.ChemistVisitResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.LoginUrl

suspend fun requestChemistTodaysVisit(
    chemistId: Int
): OkHttpJsonRequest.ResponseResult<ChemistVisitResponse> {
    val responseModelClass = ChemistVisitResponse::class.java
    val requestType = OkHttpJsonRequest.RequestMethod.GET
    val requestUrl = LoginUrl.getTodaysVisits(chemistId)
    val okHttpBuilder = OkHttpJsonRequest(responseModelClass, requestType, requestUrl)

    return okHttpBuilder.executeForSingleObject()
}
