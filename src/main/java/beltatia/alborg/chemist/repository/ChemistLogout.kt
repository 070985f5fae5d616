/*
 * Sends a LogoutRequest by POST to the logout URL and folds every outcome into one Boolean, true
 * only when the decoded response reports success.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.LogoutRequest
import beltatia.alborg.chemist.model.login.LogoutResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.LoginUrl

internal suspend fun chemistLogout(request: LogoutRequest): Boolean {
    return try {
        // The data is safe-cast, so a null or differently typed payload becomes null instead of
        // throwing.
        val response = OkHttpJsonRequest(
            LogoutResponse::class.java,
            OkHttpJsonRequest.RequestMethod.POST,
            LoginUrl.logoutUrl()
        )
            .addRequestBody(request)
            .executeForSingleObject()
            .data as? LogoutResponse
        // A null response or a null isSuccess yields false.
        response?.isSuccess ?: false
    } catch (e: Exception) {
        // Any exception is swallowed as false, so callers cannot tell a network failure from a
        // refused logout.
        false
    }
}
