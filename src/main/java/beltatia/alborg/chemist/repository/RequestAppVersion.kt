/*
 * Asks the server whether the given app version is supported. It sends a GET to the
 * version-support URL built from that version string and returns the server's flag.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.LoginUrl
import beltatia.alborg.chemist.util.model.VersionSupport

suspend fun requestAppVersion(currentVersion: String): Boolean? {
    val requestType = OkHttpJsonRequest.RequestMethod.GET

    val requestEndpoint = OkHttpJsonRequest(
        VersionSupport::class.java, requestType,
        LoginUrl.getVersionSupport(currentVersion)
    ).executeForSingleObject()

    val successCode = 200

    // Only status 200 yields true or false. Any other status returns null, which is distinct from
    // false.
    if (requestEndpoint.statusCode == successCode) {
        val response = requestEndpoint.data!!.isVersionSupported
        return response
    }
    return null
}
