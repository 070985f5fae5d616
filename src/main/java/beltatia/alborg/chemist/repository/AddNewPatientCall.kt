/*
 * Posts a new-patient request body as JSON to the addNewPatient endpoint and hands back the
 * decoded ModelNewPatientResponse. Callers build it with the body, then call it like a function
 * from a coroutine.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.extensions.NetworkResponseException
import beltatia.alborg.chemist.model.createVisitModel.ModelAddNewPatientRequest
import beltatia.alborg.chemist.model.createVisitModel.ModelNewPatientResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.createvisitcalls.CreateVisitCalls

internal class AddNewPatientCall(private val requestBody: ModelAddNewPatientRequest)
{
    suspend operator fun invoke(): ModelNewPatientResponse
    {
        val response =
            OkHttpJsonRequest(ModelNewPatientResponse::class.java, OkHttpJsonRequest.RequestMethod.POST, CreateVisitCalls.addNewPatient())
                .addRequestBody(requestBody)
                .executeForSingleObject()
        // A null data field becomes a NetworkResponseException carrying the server's msg. Any
        // non-null data is returned as is, with no success flag checked.
        return if (response.data == null) throw NetworkResponseException("response Error: ${response.msg}")
        else response.data
    }
}
