/*
 * Requests booking services information with a JSON POST built from the given ModelServicesRequest
 * and returns the decoded ModelServicesResponse to the coroutine that invokes it.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.extensions.NetworkResponseException
import beltatia.alborg.chemist.model.createVisitModel.ModelServicesRequest
import beltatia.alborg.chemist.model.createVisitModel.ModelServicesResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.createvisitcalls.CreateVisitCalls

internal class GetBookingServicesCall(private val requestBody: ModelServicesRequest)
{
    suspend operator fun invoke(): ModelServicesResponse
    {
        val response =
            OkHttpJsonRequest(ModelServicesResponse::class.java, OkHttpJsonRequest.RequestMethod.POST, CreateVisitCalls.getBookingServicesInfo())
                .addRequestBody(requestBody)
                .executeForSingleObject()
        // A missing data field is turned into a NetworkResponseException holding msg. Present data
        // is returned without any further validation of its contents.
        return if (response.data == null) throw NetworkResponseException("response Error: ${response.msg}")
        else response.data
    }
}
