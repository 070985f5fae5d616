/*
 * Posts a DoctorModelRequest to the getDoctorsInfo endpoint and returns the decoded
 * DoctorModelResponse when the reply carries data.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.extensions.NetworkResponseException
import beltatia.alborg.chemist.model.createVisitModel.DoctorModelRequest
import beltatia.alborg.chemist.model.createVisitModel.DoctorModelResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.createvisitcalls.CreateVisitCalls

internal class GetDoctorsCall(private val request: DoctorModelRequest)
{
    suspend operator fun invoke(): DoctorModelResponse
    {
        val response = OkHttpJsonRequest(DoctorModelResponse::class.java, OkHttpJsonRequest.RequestMethod.POST, CreateVisitCalls.getDoctorsInfo())
            .addRequestBody(request)
            .executeForSingleObject()
        // The null check has already ruled out null data, so the trailing !! cannot throw here. A
        // null data field instead produces NetworkResponseException with msg.
        return if (response.data == null) throw NetworkResponseException("response Error: ${response.msg}") else response.data!!
    }
}
