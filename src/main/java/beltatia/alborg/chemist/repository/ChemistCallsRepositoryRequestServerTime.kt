/*
 * Fetches the server time with a GET request and returns the parsed value only on status 200, or
 * null for any other status.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.LoginUrl
import beltatia.alborg.chemist.util.model.ServerTime

suspend fun requestServerTime(): ServerTime?{
    val response = OkHttpJsonRequest(
        ServerTime::class.java,
        OkHttpJsonRequest.RequestMethod.GET,
        LoginUrl.getServerTime()
    ).executeForSingleObject()
    if(response.statusCode == 200){
        // The !! throws if a 200 response has no parsed body.
        return response.data!!
    }
    return null
}
