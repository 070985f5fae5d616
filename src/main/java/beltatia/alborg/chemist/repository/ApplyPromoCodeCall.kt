/*
 * Posts a promo-code consumption request and returns the result parsed as
 * ConsumePromoCodeResponse, with the return type inferred from executeForSingleObject.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.promoCode.ConsumePromoCodeRequest
import beltatia.alborg.chemist.model.promoCode.ConsumePromoCodeResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.VisitsCalls

/**
 * No client is chosen here, unlike the survey answer call.
 */
suspend fun applyPromoCodeCall(consumePromoCodeRequest: ConsumePromoCodeRequest) =
        OkHttpJsonRequest(
                ConsumePromoCodeResponse::class.java,
                OkHttpJsonRequest.RequestMethod.POST,
                VisitsCalls.applyPromoCode()
        ).addRequestBody(consumePromoCodeRequest)
                .executeForSingleObject()
