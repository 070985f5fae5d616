/*
 * Sends a password change request by posting the RequestPasswordChangeRequest as the JSON body to
 * the password change URL. The response comes back as a ResponseResult parsed to
 * RequestPasswordChangeResponse, and no status check is made here.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.RequestPasswordChangeRequest
import beltatia.alborg.chemist.model.login.RequestPasswordChangeResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.LoginUrl

suspend fun requestPasswordChange(
    requestPasswordChangeRequest: RequestPasswordChangeRequest
): OkHttpJsonRequest.ResponseResult<RequestPasswordChangeResponse> {
    val responseModelClass = RequestPasswordChangeResponse::class.java
    val requestType = OkHttpJsonRequest.RequestMethod.POST
    val requestUrl = LoginUrl.requestPasswordChangeUrl()
    val okHttpBuilder = OkHttpJsonRequest(responseModelClass, requestType, requestUrl)
        .addRequestBody(requestPasswordChangeRequest)

    return okHttpBuilder.executeForSingleObject()
}
