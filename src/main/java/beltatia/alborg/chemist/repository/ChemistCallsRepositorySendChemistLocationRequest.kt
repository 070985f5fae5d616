/*
 * Posts a chemist location request as a JSON body to its URL and returns the full response result,
 * parsed as a ChemistLocationResponse.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.ChemistLocationRequest
import beltatia.alborg.chemist.model.login.ChemistLocationResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.LoginUrl

/**
 * No status check happens here, so callers must inspect the status code and data themselves.
 */
suspend fun sendChemistLocationRequest(request: ChemistLocationRequest) : OkHttpJsonRequest.ResponseResult<ChemistLocationResponse>{
    return OkHttpJsonRequest(ChemistLocationResponse::class.java,
        OkHttpJsonRequest.RequestMethod.POST,
        LoginUrl.sendChemistLocationUrl())
        .addRequestBody(request)
        .executeForSingleObject()
}
