/*
 * Posts a SetArrivedFlagRequest to VisitsCalls.setArrivedFlag and returns the ResponseResult with
 * its SetArrivedFlagResponse. It sends the same request as
 * setVisitArrivedAfterCheckingPendingCashBoxIdempotent, but without the cash-box lookup, the
 * dispatcher switch or the success check.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.SetArrivedFlagRequest
import beltatia.alborg.chemist.model.login.SetArrivedFlagResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.VisitsCalls

suspend fun VisitCallsRepository.setVisitsArrivedRequest(
    visitArrivedFlagRequest: SetArrivedFlagRequest,
): OkHttpJsonRequest.ResponseResult<SetArrivedFlagResponse> {

    return OkHttpJsonRequest(
        SetArrivedFlagResponse::class.java,
        OkHttpJsonRequest.RequestMethod.POST,
        VisitsCalls.setArrivedFlag()
    ).addRequestBody(
        visitArrivedFlagRequest
    ).executeForSingleObject()

}
