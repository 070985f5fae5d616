/*
 * Posts a TestCancel request to the cancel-test link and returns the wrapped CancelTestResponse
 * unchecked.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.CancelTestResponse
import beltatia.alborg.chemist.model.login.TestCancel
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.VisitsCalls

/**
 * cancelTestIdempotentCall sends the same request but checks isSuccess itself.
 */
suspend fun cancelTestCall(request: TestCancel): OkHttpJsonRequest.ResponseResult<CancelTestResponse> {
    return OkHttpJsonRequest(
            CancelTestResponse::class.java,
            OkHttpJsonRequest.RequestMethod.POST,
            VisitsCalls.cancelTestLink()
    ).addRequestBody(request).executeForSingleObject()
}
