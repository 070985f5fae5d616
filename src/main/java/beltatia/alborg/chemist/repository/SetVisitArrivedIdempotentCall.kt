/*
 * Runs two requests that the caller builds in advance: it fetches cash boxes first and sends the
 * arrived flag only if that check passes.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.extensions.NetworkNestedOperationException
import beltatia.alborg.chemist.model.cashBox.GetCashBoxRequest
import beltatia.alborg.chemist.model.cashBox.TransferCashBox
import beltatia.alborg.chemist.model.login.SetArrivedFlagRequest
import beltatia.alborg.chemist.model.login.SetArrivedFlagResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest

class SetVisitArrivedIdempotentCall(
    private val cashBoxesRequest: OkHttpJsonRequest<GetCashBoxRequest, TransferCashBox>,
    private val arrivedRequest: OkHttpJsonRequest<SetArrivedFlagRequest, SetArrivedFlagResponse>
) {
    suspend operator fun invoke(): OkHttpJsonRequest.ResponseResult<SetArrivedFlagResponse> {
        // This must come first, so that the arrived flag is never posted when the check fails.
        val result = cashBoxesRequest.executeForSingleObject()
        // Arrival is refused while any cash box request still has status 1
        if (result.data != null && result.data.requests.isNotEmpty()) {
            // STATUS is compared as a Double. The first match is enough to refuse arrival.
            val pendingRequest = result.data.requests.firstOrNull { it.STATUS == 1.0 }
            pendingRequest?.let { throw NetworkNestedOperationException("User has pending requests") }
        }
        // This is also reached when the cash box data is null or has no requests.
        return arrivedRequest.executeForSingleObject()
    }

}
