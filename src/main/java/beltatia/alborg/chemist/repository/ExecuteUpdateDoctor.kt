/*
 * Sends an UpdateDoctorRequest as the body of a POST to VisitsCalls.updateDoctorRequest and
 * returns the ResponseResult, parsed as one UpdateDoctorResponse, without checking it.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.UpdateDoctorRequest
import beltatia.alborg.chemist.model.login.UpdateDoctorResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.VisitsCalls

suspend fun VisitCallsRepository.executeUpdateDoctor(
    request: UpdateDoctorRequest,
): OkHttpJsonRequest.ResponseResult<UpdateDoctorResponse> {

    return OkHttpJsonRequest(
        UpdateDoctorResponse::class.java,
        OkHttpJsonRequest.RequestMethod.POST,
        VisitsCalls.updateDoctorRequest()
    ).withHttpClient(
        OkHttpJsonRequest.ClientManager.clientWithHigherTimeOut
    ).addRequestBody(
        request
    ).executeForSingleObject()
}
