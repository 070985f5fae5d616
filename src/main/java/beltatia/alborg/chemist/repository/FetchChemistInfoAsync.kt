/*
 * Issues the same GET to chemistInfoUrl as fetchChemistInfo and returns the ResponseResult
 * directly.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.ChemistInfoResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.LoginUrl

internal suspend fun fetchChemistInfoAsync(chemistId: Int): OkHttpJsonRequest.ResponseResult<ChemistInfoResponse> {
    // The code is identical to fetchChemistInfo: it suspends until the result arrives and returns
    // no deferred value.
    return OkHttpJsonRequest(
        ChemistInfoResponse::class.java,
        OkHttpJsonRequest.RequestMethod.GET,
        LoginUrl.chemistInfoUrl(chemistId)
    )
        .executeForSingleObject()
}
