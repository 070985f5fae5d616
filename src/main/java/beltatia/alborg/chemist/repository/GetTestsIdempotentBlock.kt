/*
 * Fetches test information by posting the request body through the higher-timeout HTTP client and
 * returns the parsed ModelTestResponse, throwing NetworkResponseException when the response
 * carries no data.
 */
package beltatia.alborg.chemist.repository

import android.util.Log
import beltatia.alborg.chemist.extensions.NetworkResponseException
import beltatia.alborg.chemist.model.createVisitModel.ModelTestRequest
import beltatia.alborg.chemist.model.createVisitModel.ModelTestResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.createvisitcalls.CreateVisitCalls

internal class GetTestsIdempotentBlock(
    private val requestBody: ModelTestRequest
) : suspend () -> ModelTestResponse {
    override suspend fun invoke(): ModelTestResponse {
        // Debug log under tag "test" marks the start of each fetch.
        Log.d("test", "fetching tests ....")
        // Swaps in clientWithHigherTimeOut before the body is added and the call is executed.
        val result = OkHttpJsonRequest(
            ModelTestResponse::class.java,
            OkHttpJsonRequest.RequestMethod.POST,
            CreateVisitCalls.getTestsInfo()
        )
            .withHttpClient(OkHttpJsonRequest.ClientManager.clientWithHigherTimeOut)
            .addRequestBody(requestBody)
            .executeForSingleObject()

        return result.data ?: throw NetworkResponseException("response Error: ${result.msg}")
    }
}
