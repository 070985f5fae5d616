/*
 * Asks the server whether the user has any cash boxes and reduces the answer to a three-way
 * result: true for a non-empty box list, false for an empty one, and null otherwise.
 */
package beltatia.alborg.chemist.repository

import android.util.Log
import com.google.gson.Gson
import beltatia.alborg.chemist.model.login.GetChemistCashBoxRequest
import beltatia.alborg.chemist.model.login.GetChemistCashBoxResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.LoginUrl

suspend fun userHasCashBoxes(requestBody: GetChemistCashBoxRequest): Boolean? {
    try {
        // The request body is serialized a second time only for this debug log.
        Log.d("test", "json request " + Gson().toJson(requestBody))
        val res = OkHttpJsonRequest(
            GetChemistCashBoxResponse::class.java,
            OkHttpJsonRequest.RequestMethod.POST,
            LoginUrl.getUserCashBoxes()
        )
            .addRequestBody(requestBody)
            .executeForSingleObject()

        // null when there is no response or no box list
        return res.data?.let { it.boxes?.let { !it.isEmpty() } }
    } catch (ex: Exception) {
        // Any exception is printed and swallowed, so callers get the same null as when the
        // response has no data or no box list.
        ex.printStackTrace()
    }
    return null
}
