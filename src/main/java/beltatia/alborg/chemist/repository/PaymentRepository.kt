/*
 * Sends a payment request as a JSON POST to the payment endpoint on a coroutine dispatcher, which
 * defaults to IO, in three forms. The first returns a (response, exception) pair. The second wraps
 * that call in an operation object for CoroutinesDataViewModel and reports the pair through a
 * callback. The third passes the request to idempotent, tagged with the request's vstCode_1. The
 * constructor is private, so callers reach one lazily created shared instance through instance.
 */
package beltatia.alborg.chemist.repository

import android.util.Log
import beltatia.alborg.chemist.extensions.NetworkResponseException
import beltatia.alborg.chemist.model.login.SendPaymentRequest
import beltatia.alborg.chemist.model.login.SendPaymentResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.PaymentCalls
import beltatia.alborg.chemist.util.UnResolved
import beltatia.alborg.chemist.util.idempotent
import beltatia.alborg.chemist.viewmodel.CoroutinesDataViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PaymentRepository private constructor(
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun sendPaymentAsync(
        request: SendPaymentRequest
    ): Pair<
            OkHttpJsonRequest.ResponseResult<SendPaymentResponse>?,
            Exception?
            > {
        return try {
            Pair(
                withContext(dispatcher) {
                    OkHttpJsonRequest(
                        SendPaymentResponse::class.java,
                        OkHttpJsonRequest.RequestMethod.POST,
                        PaymentCalls.sendPaymentLink()
                    )
                        .addRequestBody(request)
                        .executeForSingleObject()
                }, null
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation still propagates instead of being
            // caught by the generic handler below and returned as a pair.
            throw e
        } catch (e: Exception) {
            // Other failures are returned as (null, e).
            Pair(null, e)
        }
    }

    suspend fun sendPaymentIdempotent(
        payment: SendPaymentRequest,
        onComplete: (Pair<OkHttpJsonRequest.ResponseResult<SendPaymentResponse>?, Exception?>) -> Unit
    ): CoroutinesDataViewModel.SuspendRepositoryOperation = object : CoroutinesDataViewModel.SuspendRepositoryOperation() {
        // The tag is the constant prefix plus vstCode_1, for example code 42 gives "PMT_TAG42",
        // the same tag the other overload passes to idempotent.
        override var tag: String = PAYMENT_OPERATION_TAG + payment.vstCode_1
        override suspend fun fetchData() {
            val pair = sendPaymentAsync(request = payment)
            onComplete(pair)
            // release() is called only after onComplete has received the pair.
            release()
        }
    }

    suspend fun sendPaymentIdempotent(request: SendPaymentRequest): UnResolved<Boolean> =
        idempotent(dispatcher, PAYMENT_OPERATION_TAG + request.vstCode_1) {
            val result = OkHttpJsonRequest(
                SendPaymentResponse::class.java,
                OkHttpJsonRequest.RequestMethod.POST,
                PaymentCalls.sendPaymentLink()
            )
                .addRequestBody(request)
                .executeForSingleObject()
            // Both a null body and isSuccess false throw here, so the value returned below is
            // always true and the !! cannot fail.
            if (result.data?.isSuccess != true) {
                throw NetworkResponseException("success: ${result.data?.isSuccess}")
            }
            Log.d("test", "payment request: $request")
            Log.d("test", "payment response: ${result.data?.isSuccess} ")
            result.data!!.isSuccess
        }

    companion object {
        private const val PAYMENT_OPERATION_TAG = "PMT_TAG"
        @Volatile
        private var INSTANCE: PaymentRepository? = null

        val instance: PaymentRepository
            get() {
                // The volatile read skips the lock once an instance exists. The second check
                // inside the lock stops two racing threads from each creating an instance.
                if (INSTANCE != null) return INSTANCE!!
                synchronized(PaymentRepository::class) {
                    INSTANCE?.let { return it }
                    INSTANCE = PaymentRepository()
                    return INSTANCE!!
                }
            }
    }
}
