/*
 * Posts an AddPrintedLinkRequest to the visits preprint-link endpoint and returns the parsed
 * AddPrintedLinkResponse result as is, leaving any success check to the caller.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.AddPrintedLinkRequest
import beltatia.alborg.chemist.model.login.AddPrintedLinkResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.VisitsCalls

class AddPreprintedLinkCall(private val request: AddPrintedLinkRequest) {
        /**
         * Uses the higher-timeout client, and PreprintedLinkAsyncOperation calls this on the
         * repository dispatcher.
         */
        suspend operator fun invoke() =
            OkHttpJsonRequest(
                AddPrintedLinkResponse::class.java,
                OkHttpJsonRequest.RequestMethod.POST,
                VisitsCalls.addPreprintLink(),
            ).withHttpClient(OkHttpJsonRequest.ClientManager.clientWithHigherTimeOut).addRequestBody(request)
                .executeForSingleObject()
}
