/*
 * Posts a GetChemistTestsRequest as the JSON body to the chemist tests list URL. It returns the
 * whole ResponseResult, so the caller receives the status code and the parsed
 * GetChemistTestsResponse without any check here.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.GetChemistTestsRequest
import beltatia.alborg.chemist.model.login.GetChemistTestsResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.LoginUrl

suspend fun requestChemistTests(
    request: GetChemistTestsRequest
): OkHttpJsonRequest.ResponseResult<GetChemistTestsResponse> {
    val requestUrl = LoginUrl.getChemistTestsList()
    val requestMethod = OkHttpJsonRequest.RequestMethod.POST
    val httpRequest = OkHttpJsonRequest(
        GetChemistTestsResponse::class.java, requestMethod, requestUrl
    ).addRequestBody(request).executeForSingleObject()

    return httpRequest
}
