/*
 * Posts a complete visit as JSON to the createVisit endpoint and returns the reply only when the
 * server marks it successful.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.extensions.NetworkResponseException
import beltatia.alborg.chemist.model.createVisitModel.ModelTotalVisit
import beltatia.alborg.chemist.model.createVisitModel.ModelTotalVisitResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.createvisitcalls.CreateVisitCalls

internal class AddVisitCall(private val request: ModelTotalVisit)
{
    suspend operator fun invoke(): ModelTotalVisitResponse
    {
        val response = OkHttpJsonRequest(ModelTotalVisitResponse::class.java, OkHttpJsonRequest.RequestMethod.POST, CreateVisitCalls.createVisit())
            .withHttpClient(OkHttpJsonRequest.ClientManager.getClientWithHigherTimeOut())
            .addRequestBody(request)
            .executeForSingleObject()
        // Two cases throw NetworkResponseException with msg: data is null, or data has isSuccess
        // false. Callers therefore only receive replies that report success.
        return if (response.data == null || !response.data!!.isSuccess) throw NetworkResponseException("response Error: ${response.msg}") else response.data!!
    }
}
