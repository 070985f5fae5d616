/*
 * Posts a SetPatientLocationRequest as JSON to VisitsCalls.setPatientLocationCall() over the
 * default shared client, and reads the reply into SetPatientLocationResponse.
 * VisitCallsRepository.sendPatientLocationBlocking runs it and discards the result, so there a
 * failure shows only as a thrown exception.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.SetPatientLocationRequest
import beltatia.alborg.chemist.model.login.SetPatientLocationResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.VisitsCalls

class SetPatientLocationCall(private val request: SetPatientLocationRequest) {
    /**
     * Returns the raw ResponseResult without checking isSuccess.
     */
    suspend operator fun invoke() =
        OkHttpJsonRequest(
            SetPatientLocationResponse::class.java,
            OkHttpJsonRequest.RequestMethod.POST,
            VisitsCalls.setPatientLocationCall()
        ).addRequestBody(request)
            .executeForSingleObject()
}
