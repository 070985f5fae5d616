/*
 * Posts the test-offers request body to the test offers endpoint and hands back the whole response
 * result.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.createVisitModel.OffersResponse
import beltatia.alborg.chemist.model.createVisitModel.TestOffersRequest
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.VisitsCalls
import kotlinx.coroutines.CoroutineScope

internal class GetTestOffersBlock(
    private val request: TestOffersRequest
) : suspend (CoroutineScope) -> OkHttpJsonRequest.ResponseResult<OffersResponse> {
    /**
     * Returns the ResponseResult without checking data, so callers must handle a missing body and
     * its msg themselves.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        OkHttpJsonRequest(
            OffersResponse::class.java,
            OkHttpJsonRequest.RequestMethod.POST,
            VisitsCalls.getTestOffers()
        )
            .addRequestBody(request)
            .executeForSingleObject()
}
