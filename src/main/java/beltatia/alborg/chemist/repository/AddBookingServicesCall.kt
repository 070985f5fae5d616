/*
 * Sends an AddBookingServicesRequest as a POST body to the visits booking-services endpoint and
 * returns whatever executeForSingleObject parses into an AddBookingServicesResponse result.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.AddBookingServicesRequest
import beltatia.alborg.chemist.model.login.AddBookingServicesResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.VisitsCalls

class AddBookingServicesCall(private val request: AddBookingServicesRequest) {
        /**
         * Runs on the higher-timeout client, unlike AddPatientPointCall, and the response is
         * returned unchecked, so callers judge success themselves.
         */
        suspend operator fun invoke() =
            OkHttpJsonRequest(
                AddBookingServicesResponse::class.java,
                OkHttpJsonRequest.RequestMethod.POST,
                VisitsCalls.addBookingServicesRequest(),
            ).withHttpClient(OkHttpJsonRequest.ClientManager.clientWithHigherTimeOut).addRequestBody(request)
                .executeForSingleObject()

}
