/*
 * Builds two POST requests, an arrived-flag update and a transferred cash-box lookup, and hands
 * both to SetVisitArrivedIdempotentCall to run on the repository's dispatcher. The outcome is
 * reduced to true or a thrown NetworkResponseException, so callers never get false.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.extensions.NetworkResponseException
import beltatia.alborg.chemist.model.cashBox.GetCashBoxRequest
import beltatia.alborg.chemist.model.cashBox.TransferCashBox
import beltatia.alborg.chemist.model.login.SetArrivedFlagRequest
import beltatia.alborg.chemist.model.login.SetArrivedFlagResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.CashBoxCalls
import beltatia.alborg.chemist.network.remotecalls.VisitsCalls
import kotlinx.coroutines.withContext

suspend fun VisitCallsRepository.setVisitArrivedAfterCheckingPendingCashBoxIdempotent(
    visitArrivedFlagRequest: SetArrivedFlagRequest,
    todaysDate: String,
): Boolean {

    // The request is built but not executed here; running it is left to
    // SetVisitArrivedIdempotentCall.
    val arrivedRequest = OkHttpJsonRequest(
        SetArrivedFlagResponse::class.java,
        OkHttpJsonRequest.RequestMethod.POST,
        VisitsCalls.setArrivedFlag()
    ).addRequestBody(
        visitArrivedFlagRequest
    )

    val cashBoxRequest = OkHttpJsonRequest(
        TransferCashBox::class.java,
        OkHttpJsonRequest.RequestMethod.POST,
        CashBoxCalls.getTransferredCashBoxInfo()
    ).addRequestBody(
        GetCashBoxRequest(
            visitArrivedFlagRequest.ChemistID,
            todaysDate
        )
    )

    // Only the network calls run on the dispatcher; the response is checked afterwards.
    val result = withContext(dispatcher) {
        SetVisitArrivedIdempotentCall(cashBoxRequest, arrivedRequest)()
    }
    // A null data and a false isSuccess both end in a NetworkResponseException, each with its own
    // message.
    val response = result.data  ?:
            throw NetworkResponseException("Data response is null")

    return if (response.isSuccess) {
        true
    }else{
        throw NetworkResponseException("Failed To set Arrive Flag")
    }

}
