/*
 * Posts the fixed tariff request to the chemist tariff endpoint and returns the parsed body,
 * throwing NetworkResponseException when no data comes back.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.extensions.NetworkResponseException
import beltatia.alborg.chemist.model.createVisitModel.ModelTariffRequest
import beltatia.alborg.chemist.model.createVisitModel.ModelTariffResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.createvisitcalls.CreateVisitCallsV2

/**
 * Being a suspend () -> ModelTariffResponse lets callers run it as a plain no-argument suspending
 * producer.
 */
internal class GetTariffInfoIdempotentBlock(private val request: ModelTariffRequest) : suspend () -> ModelTariffResponse {
    override suspend fun invoke(): ModelTariffResponse {
        val result = OkHttpJsonRequest(
            ModelTariffResponse::class.java,
            OkHttpJsonRequest.RequestMethod.POST,
            CreateVisitCallsV2.getChemistTariff()
        )
            .addRequestBody(request)
            .executeForSingleObject()
        // Null data becomes an exception carrying the server's msg.
        return result.data ?: throw NetworkResponseException("response Error: ${result.msg}")
    }
}
