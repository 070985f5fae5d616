/*
 * Fetches customer information with a JSON POST of a ModelCustomerRequest and returns the
 * ModelCustomerResponse. It differs from its siblings only in the endpoint set it targets.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.extensions.NetworkResponseException
import beltatia.alborg.chemist.model.createVisitModel.ModelCustomerRequest
import beltatia.alborg.chemist.model.createVisitModel.ModelCustomerResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.createvisitcalls.CreateVisitCallsV2

internal class GetCompaniesCall(private val request: ModelCustomerRequest)
{
    suspend operator fun invoke(): ModelCustomerResponse
    {
        // Customer info comes from the V2 endpoint set.
        val response = OkHttpJsonRequest(ModelCustomerResponse::class.java, OkHttpJsonRequest.RequestMethod.POST, CreateVisitCallsV2.getCustomerInfo())
            .addRequestBody(request)
            .executeForSingleObject()
        // A null data field raises NetworkResponseException with the server's msg. Otherwise the
        // data is returned without checking any success flag, unlike AddVisitCall.
        return if (response.data == null) throw NetworkResponseException("response Error: ${response.msg}") else response.data
    }
}
