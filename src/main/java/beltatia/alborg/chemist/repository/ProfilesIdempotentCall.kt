/*
 * POSTs this instance's ModelProfileRequest to CreateVisitCalls.getProfilesInfo() and returns the
 * ModelProfileResponse, or throws when the reply carries no data. Because invoke suspends, it must
 * run inside a coroutine, and the same stored request goes out on every call.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.extensions.NetworkResponseException
import beltatia.alborg.chemist.model.createVisitModel.ModelProfileRequest
import beltatia.alborg.chemist.model.createVisitModel.ModelProfileResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.createvisitcalls.CreateVisitCalls

/**
 * Posts the profile request to CreateVisitCalls.getProfilesInfo() and returns the parsed response.
 */
internal class ProfilesIdempotentCall(private val request: ModelProfileRequest) {

    suspend operator fun invoke(): ModelProfileResponse {
        val response = OkHttpJsonRequest(
            ModelProfileResponse::class.java,
            OkHttpJsonRequest.RequestMethod.POST,
            CreateVisitCalls.getProfilesInfo()
        ).addRequestBody(request)
            .executeForSingleObject()

        // Missing data is reported as NetworkResponseException with the reply's msg, so an empty
        // profile reply never reaches the caller as null.
        if (response.data == null)
            throw NetworkResponseException("response Error: ${response.msg}")
        return response.data
    }

}
