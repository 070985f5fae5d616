/*
 * Posts a ChangePassRequest as the JSON body to the password-change request URL from LoginUrl and
 * returns the ResponseResult typed to ChangePassResponse, leaving every check of the outcome to
 * the caller.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.ChangePassRequest
import beltatia.alborg.chemist.model.login.ChangePassResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.LoginUrl

/*
 * Requests a password change.
 */
internal suspend fun changePass(request: ChangePassRequest): OkHttpJsonRequest.ResponseResult<ChangePassResponse> {
    // Nothing here catches exceptions, so any exception thrown while sending reaches the caller;
    // the body is attached before executeForSingleObject runs.
    return OkHttpJsonRequest(
        ChangePassResponse::class.java,
        OkHttpJsonRequest.RequestMethod.POST,
        LoginUrl.requestPasswordChangeUrl()
    )
        .addRequestBody(request)
        .executeForSingleObject()
}
