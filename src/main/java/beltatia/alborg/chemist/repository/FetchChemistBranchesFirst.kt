/*
 * Posts a GetChemistBranchesRequest to the getChemistBranches URL and returns the ResponseResult
 * typed to GetChemistBranchesResponse without inspecting it.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.GetChemistBranchesRequest
import beltatia.alborg.chemist.model.login.GetChemistBranchesResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.LoginUrl

/*
 * Makes the first call to the endpoint that fetches the chemist's branches.
 */
internal suspend fun fetchChemistBranchesFirst(request: GetChemistBranchesRequest): OkHttpJsonRequest.ResponseResult<GetChemistBranchesResponse> {
    // This chain matches fetchChemistBranchesSecond line for line, so any difference between the
    // first and second call lies only in the request passed in; exceptions propagate.
    return OkHttpJsonRequest(
        GetChemistBranchesResponse::class.java,
        OkHttpJsonRequest.RequestMethod.POST,
        LoginUrl.getChemistBranches()
    )
        .addRequestBody(request)
        .executeForSingleObject()
}
