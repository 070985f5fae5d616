/*
 * Posts a GetChemistCashBoxRequest to the cash-box creation URL and reports whether the returned
 * boxes list has any entries, with a third outcome for missing data or failure.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.GetChemistCashBoxRequest
import beltatia.alborg.chemist.model.login.GetChemistCashBoxResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.LoginUrl

internal suspend fun createUserCashBox(request: GetChemistCashBoxRequest): Boolean? {
    try {
        val cashBoxResponse =
            OkHttpJsonRequest(
                GetChemistCashBoxResponse::class.java,
                OkHttpJsonRequest.RequestMethod.POST,
                LoginUrl.createUserCashBox()
            )
                .addRequestBody(request)
                .executeForSingleObject()
                .data as? GetChemistCashBoxResponse
        // True when boxes has at least one entry, false when it is empty, and null when data is
        // absent, not a GetChemistCashBoxResponse, or has null boxes.
        return cashBoxResponse?.boxes?.isNotEmpty()
    } catch (e: Exception) {
        // The trace is printed and control falls through to the final null.
        e.printStackTrace()
    }
    return null
}
