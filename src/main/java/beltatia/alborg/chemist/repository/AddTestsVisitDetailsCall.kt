package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.AddTestsRequest
import beltatia.alborg.chemist.model.login.GetVisitDetailsResponse
import beltatia.alborg.chemist.model.login.UpdateTest
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.VisitsCalls

class AddTestsVisitDetailsCall(private val request: AddTestsRequest) {
    /**
     * Only the first test's VisitCode is used and the request body is not sent; an empty AllTests
     * list or a first element that is not UpdateTest throws before any request.
     */
    suspend operator fun invoke() =
        OkHttpJsonRequest(
            GetVisitDetailsResponse::class.java,
            OkHttpJsonRequest.RequestMethod.GET,
            VisitsCalls.getVisitDetails((request.AllTests[0] as UpdateTest).VisitCode),
        ).executeForSingleObject()

}
