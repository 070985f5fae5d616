/*
 * Sends a login request as a JSON POST body to the login URL and returns the whole response
 * result, parsed as a LoginResponse, leaving status and body checks to the caller.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.LoginRequest
import beltatia.alborg.chemist.model.login.LoginResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.LoginUrl

suspend fun sendLoginRequest(loginRequest: LoginRequest) : OkHttpJsonRequest.ResponseResult<LoginResponse>{
    return OkHttpJsonRequest(LoginResponse::class.java,
        OkHttpJsonRequest.RequestMethod.POST,
        LoginUrl.loginUrl())
        .addRequestBody(loginRequest)
        .executeForSingleObject()
}
