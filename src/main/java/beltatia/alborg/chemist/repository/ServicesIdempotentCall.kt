/*
 * Sends the stored ModelServicesRequest as the body of a POST to
 * CreateVisitCalls.getServicesInfo() and returns the ModelServicesResponse from the reply. A reply
 * without data ends in an exception instead. invoke suspends and repeats the same request body on
 * every call.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.extensions.NetworkResponseException
import beltatia.alborg.chemist.model.createVisitModel.ModelServicesRequest
import beltatia.alborg.chemist.model.createVisitModel.ModelServicesResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.createvisitcalls.CreateVisitCalls

/**
 * Posts requestBody to CreateVisitCalls.getServicesInfo() and returns the parsed
 * ModelServicesResponse.
 */
internal class ServicesIdempotentCall(private val requestBody: ModelServicesRequest) {

    suspend operator fun invoke(): ModelServicesResponse {

        val response = OkHttpJsonRequest(
            ModelServicesResponse::class.java,
            OkHttpJsonRequest.RequestMethod.POST,
            CreateVisitCalls.getServicesInfo()
        ).addRequestBody(requestBody)
            .executeForSingleObject()

        // The check comes before the return, so this method never returns null data. The thrown
        // NetworkResponseException carries the server's msg text.
        if (response.data == null){
            throw NetworkResponseException("response Error: ${response.msg}")
        }
        return response.data
    }

}
