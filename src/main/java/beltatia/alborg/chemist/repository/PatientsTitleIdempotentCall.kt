/*
 * Fetches the patient titles by POSTing to CreateVisitCalls.getPatientsTitle() and returns the
 * ModelPatientTitlesResponse from the reply. The class holds no request, so every call sends a new
 * EmptyBodyRequest.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.EmptyBodyRequest
import beltatia.alborg.chemist.model.createVisitModel.ModelPatientTitlesResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.createvisitcalls.CreateVisitCalls

internal class PatientsTitleIdempotentCall {

    suspend operator fun invoke(): ModelPatientTitlesResponse {

        val response = OkHttpJsonRequest(
            ModelPatientTitlesResponse::class.java,
            OkHttpJsonRequest.RequestMethod.POST,
            CreateVisitCalls.getPatientsTitle()
        ).addRequestBody(EmptyBodyRequest())
            .executeForSingleObject()

        // Unlike the other calls here, a null data raises Kotlin's NullPointerException, and msg
        // is not passed on.
        return response.data!!
    }

}
