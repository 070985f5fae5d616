/*
 * Posts a caller-built Paymob visit SMS token request to its visits endpoint and returns the typed
 * response wrapper.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.GetPaymobVisitSMSTokenRequest
import beltatia.alborg.chemist.model.login.PaymobVisitSMSTokenResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.VisitsCalls

internal class VisitSMSTokenCall(private val request: GetPaymobVisitSMSTokenRequest) {
    /**
     * Suspends on the caller's coroutine context, because no dispatcher switch happens here,
     * unlike VisitQuestionOperation.
     */
    suspend operator fun invoke(): OkHttpJsonRequest.ResponseResult<PaymobVisitSMSTokenResponse> {
        return OkHttpJsonRequest(
            PaymobVisitSMSTokenResponse::class.java,
            OkHttpJsonRequest.RequestMethod.POST,
            VisitsCalls.getPaymobVisitSMSToken()
        )
            .addRequestBody(request)
            .executeForSingleObject()
    }
}
