/*
 * Sends this instance's ModelPatientRequest as the body of a POST to the
 * CreateVisitCalls.getPatientsInfo() address and returns the ModelPatientResponse carried in the
 * reply. invoke suspends, so it runs inside a coroutine, and every call sends the same stored
 * request again.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.extensions.NetworkResponseException
import beltatia.alborg.chemist.model.createVisitModel.ModelPatientRequest
import beltatia.alborg.chemist.model.createVisitModel.ModelPatientResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.createvisitcalls.CreateVisitCalls

/**
 * Posts the patient request to CreateVisitCalls.getPatientsInfo() and returns the parsed
 * ModelPatientResponse.
 */
internal class PatientsIdempotentCall(private val request: ModelPatientRequest) {

    suspend operator fun invoke(): ModelPatientResponse {

        val response = OkHttpJsonRequest(
            ModelPatientResponse::class.java,
            OkHttpJsonRequest.RequestMethod.POST,
            CreateVisitCalls.getPatientsInfo()
        ).addRequestBody(request)
            .executeForSingleObject()

        // If data is null the caller gets NetworkResponseException carrying the reply's msg text,
        // not a null result.
        if (response.data == null)
            throw NetworkResponseException("response Error: ${response.msg}")
        return response.data
    }

}
