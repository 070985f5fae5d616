/*
 * Issues a GET to chemistInfoUrl built from the chemist id and returns the ResponseResult typed to
 * ChemistInfoResponse.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.ChemistInfoResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.LoginUrl

/*
 * Fetches the info of the chemist with the given id.
 */
internal suspend fun fetchChemistInfo(chemistId: Int): OkHttpJsonRequest.ResponseResult<ChemistInfoResponse> {
    // No body is attached, as the id travels in the URL; exceptions are not caught.
    return OkHttpJsonRequest(
        ChemistInfoResponse::class.java,
        OkHttpJsonRequest.RequestMethod.GET,
        LoginUrl.chemistInfoUrl(chemistId)
    )
        .executeForSingleObject()
}
