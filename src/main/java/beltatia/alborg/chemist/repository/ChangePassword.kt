/*
 * Posts a ChangePasswordRequest to changePasswordUrl and hands back the ResponseResult typed to
 * ChangePasswordResponse, unchecked; this endpoint is distinct from the one changePass uses.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.ChangePasswordRequest
import beltatia.alborg.chemist.model.login.ChangePasswordResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.LoginUrl

/*
 * Changes the user's password.
 */
internal suspend fun changePassword(request: ChangePasswordRequest): OkHttpJsonRequest.ResponseResult<ChangePasswordResponse> {
    // No try block wraps this chain, so exceptions reach the caller rather than being turned into
    // a result.
    return OkHttpJsonRequest(
        ChangePasswordResponse::class.java,
        OkHttpJsonRequest.RequestMethod.POST,
        LoginUrl.changePasswordUrl()
    )
        .addRequestBody(request)
        .executeForSingleObject()
}
