/*
 * Fetches the client list for one country. The country id goes into the URL, and the
 * GetClientsRequest is attached as the body of the GET. The ResponseResult is returned as parsed,
 * parameterised on GetClientsResponse.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.GetClientsRequest
import beltatia.alborg.chemist.model.login.GetClientsResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.ClientCalls

suspend fun requestClientList(
    countryId: Int,
    getListRequest: GetClientsRequest
): OkHttpJsonRequest.ResponseResult<GetClientsResponse> {
    val responseModelClass = GetClientsResponse::class.java
    val requestType = OkHttpJsonRequest.RequestMethod.GET
    val requestUrl = ClientCalls.getClientListUrl(countryId)
    val okHttpBuilder = OkHttpJsonRequest(responseModelClass, requestType, requestUrl)
        .addRequestBody(getListRequest)

    return okHttpBuilder.executeForSingleObject()
}
