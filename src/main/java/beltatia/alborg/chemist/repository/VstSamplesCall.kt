/*
 * Posts a samples request to the samples link and returns the response result for a single
 * GetSamplesResponse. No withHttpClient call is made, so the request keeps OkHttpJsonRequest's
 * default client.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.samples.GetSamplesRequest
import beltatia.alborg.chemist.model.samples.GetSamplesResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.SamplesCalls

class VstSamplesCall(private val request: GetSamplesRequest) {
    suspend operator fun invoke() =
        OkHttpJsonRequest(
            GetSamplesResponse::class.java,
            OkHttpJsonRequest.RequestMethod.POST,
            SamplesCalls.getSamplesRequestLink()
        ).addRequestBody(request).executeForSingleObject()
}
