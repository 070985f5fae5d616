/*
 * Posts visit tests to the same endpoint as AddTestsCall but returns the raw parsed result,
 * without checking success or catching exceptions, so the caller must inspect the data itself.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.AddTestResponse
import beltatia.alborg.chemist.model.login.AddTestsRequest
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.VisitsCalls

class AddTestsRequestCall(private val request: AddTestsRequest) {
        suspend operator fun invoke() =
            OkHttpJsonRequest(
                AddTestResponse::class.java,
                OkHttpJsonRequest.RequestMethod.POST,
                VisitsCalls.addVisitTest(),
            ).addRequestBody(request).executeForSingleObject()
}
