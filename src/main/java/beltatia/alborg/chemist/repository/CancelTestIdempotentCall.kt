/*
 * Sends the same cancel-test POST as cancelTestCall but reduces the reply to a Boolean, throwing
 * when the server reports failure.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.extensions.NetworkResponseException
import beltatia.alborg.chemist.model.login.CancelTestResponse
import beltatia.alborg.chemist.model.login.TestCancel
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.VisitsCalls

suspend fun cancelTestIdempotentCall(request: TestCancel): Boolean {
    val res = OkHttpJsonRequest(
            CancelTestResponse::class.java,
            OkHttpJsonRequest.RequestMethod.POST,
            VisitsCalls.cancelTestLink()
    ).addRequestBody(request).executeForSingleObject()
    // Null data throws NullPointerException through !!, and a false isSuccess throws
    // NetworkResponseException, so a normal return is always true.
    if (!res.data!!.isSuccess) throw NetworkResponseException()
    return (res.data!!.isSuccess)

}
