/*
 * Posts a GetChemistTestsRequest to the chemist tests list URL and returns the ResponseResult
 * typed to GetChemistTestsResponse, unchecked.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.GetChemistTestsRequest
import beltatia.alborg.chemist.model.login.GetChemistTestsResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.LoginUrl

/*
 * Fetches the tests list of the chemist.
 */
internal suspend fun fetchChemistTests(request: GetChemistTestsRequest): OkHttpJsonRequest.ResponseResult<GetChemistTestsResponse> {
    // The request object becomes the body before executeForSingleObject sends it; exceptions are
    // not caught here.
    return OkHttpJsonRequest(
        GetChemistTestsResponse::class.java,
        OkHttpJsonRequest.RequestMethod.POST,
        LoginUrl.getChemistTestsList()
    )
        .addRequestBody(request)
        .executeForSingleObject()
}
