package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.extensions.NetworkResponseException
import beltatia.alborg.chemist.model.RecommendationResponse
import beltatia.alborg.chemist.model.RecommendationsRequest
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.VisitsCalls

internal class RecommendationsBasedOnTestsCall(private val request: RecommendationsRequest) {
    suspend operator fun invoke(): RecommendationResponse {
        val response = OkHttpJsonRequest(
            RecommendationResponse::class.java,
            OkHttpJsonRequest.RequestMethod.POST,
            VisitsCalls.getRecommendationsProfilesAndTests()
        )
            .addRequestBody(request)
            .executeForSingleObject()
        // Null is tested first so isSuccess is never read on null. A missing body and an
        // unsuccessful one both throw NetworkResponseException without a message.
        if (response.data == null || !response.data.isSuccess)
            throw NetworkResponseException()
        return response.data
    }

}
