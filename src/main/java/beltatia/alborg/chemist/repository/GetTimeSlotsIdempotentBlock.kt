/*
 * Requests schedule time slots by posting a TimeSlotBody through the higher-timeout client and
 * returns the parsed TimeSlotResponse, failing with NetworkResponseException when no data arrives.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.extensions.NetworkResponseException
import beltatia.alborg.chemist.model.createVisitModel.TimeSlotBody
import beltatia.alborg.chemist.model.createVisitModel.TimeSlotResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.createvisitcalls.CreateVisitCalls

/**
 * The body is fixed at construction, so each invoke repeats the same request.
 */
internal class GetTimeSlotsIdempotentBlock(private val request: TimeSlotBody) : suspend () -> TimeSlotResponse {
    override suspend fun invoke(): TimeSlotResponse {
        val result =
            OkHttpJsonRequest(
                TimeSlotResponse::class.java,
                OkHttpJsonRequest.RequestMethod.POST,
                CreateVisitCalls.getSchedule()
            )
                .withHttpClient(OkHttpJsonRequest.ClientManager.clientWithHigherTimeOut)
                .addRequestBody(request)
                .executeForSingleObject()
        // Null data throws, with the server's msg appended to the error text.
        return result.data ?: throw NetworkResponseException("response Error: ${result.msg}")
    }
}
