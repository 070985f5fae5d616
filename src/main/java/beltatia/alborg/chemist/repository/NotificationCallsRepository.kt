/*
 * Fetches visit notifications and cancels pending visit requests over HTTP, handing a received
 * payload to an onSuccess callback and returning any failure instead of throwing it. Both methods
 * treat a response whose data is null as a NetworkResponseException. They hold results in local
 * variables until the request finishes, then call the callback. The cancel call goes through
 * idempotent, keyed by the visit code.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.extensions.NetworkResponseException
import beltatia.alborg.chemist.model.notification.CancelNotificationModelRequest
import beltatia.alborg.chemist.model.notification.CancelNotificationModelResponse
import beltatia.alborg.chemist.model.notification.NotificationModel
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.NotificationsCalls
import beltatia.alborg.chemist.util.idempotent
import beltatia.alborg.chemist.util.onResolved
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Requests in both methods run on this dispatcher, which is Dispatchers.IO unless the caller
 * passes another.
 */
class NotificationCallsRepository(
        val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    // Returns the failure, if any; onSuccess only gets a response that was received.
    suspend fun getVisitsNotificationDetails(
        mChemistId : String,
        mStatus : String,
        onSuccess : (NotificationModel) -> Unit
    ) : Exception? {
        var response : NotificationModel? = null
        var exception : Exception? = null

        // The request and its catch both run on the dispatcher, so any exception becomes the
        // return value and never propagates to the caller.
        withContext(dispatcher){
            try {
                val mResponse = OkHttpJsonRequest(NotificationModel::class.java,
                    OkHttpJsonRequest.RequestMethod.GET,
                    NotificationsCalls.getVisitsNotificationData(mChemistId, mStatus))
                    .executeForSingleObject()

                // Turns an empty payload into a failure, so onSuccess never receives null.
                if(mResponse.data == null) throw NetworkResponseException()
                response = mResponse.data
            } catch (e : Exception) {
                exception = e
            }
        }
        // Runs after withContext returns, so the callback executes in the caller's coroutine
        // context.
        response?.let { onSuccess.invoke(it) }
        return exception
    }

    // Returns the failure, if any; onSuccess only gets a response that was received.
    suspend fun cancelPendingVisitRequest(
        requestBody: CancelNotificationModelRequest,
        onSuccess: (CancelNotificationModelResponse) -> Unit
    ) : Exception? {
        var response : CancelNotificationModelResponse? = null
        var exception : Exception? = null

        idempotent(dispatcher, requestBody.visitCode) {
            OkHttpJsonRequest(CancelNotificationModelResponse::class.java,
                    OkHttpJsonRequest.RequestMethod.POST,
                    NotificationsCalls.cancelPendingVisitResponse())
                    .addRequestBody(requestBody)
                    .executeForSingleObject()
                    .data ?: throw NetworkResponseException()
        }.onResolved {
            // The value and the exception are checked separately, so if both are set, onSuccess
            // runs and the exception is still returned.
            it.value?.let {
                response = it
            }
            it.exception?.let {
                exception = it
            }
        }
        response?.let { onSuccess.invoke(it) }
        return exception
    }

}
