/*
 * Posts a GetChemistBranchesRequest to the same getChemistBranches URL as
 * fetchChemistBranchesFirst and returns the unchecked ResponseResult.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.GetChemistBranchesRequest
import beltatia.alborg.chemist.model.login.GetChemistBranchesResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.LoginUrl

/*
 * Makes the second call to the endpoint that fetches the chemist's branches.
 */
internal suspend fun fetchChemistBranchesSecond(request: GetChemistBranchesRequest): OkHttpJsonRequest.ResponseResult<GetChemistBranchesResponse> {
    // Method, URL, response type and body handling are identical to fetchChemistBranchesFirst, so
    // only the caller's request can make the two differ; exceptions propagate.
    return OkHttpJsonRequest(
        GetChemistBranchesResponse::class.java,
        OkHttpJsonRequest.RequestMethod.POST,
        LoginUrl.getChemistBranches()
    )
        .addRequestBody(request)
        .executeForSingleObject()
}
