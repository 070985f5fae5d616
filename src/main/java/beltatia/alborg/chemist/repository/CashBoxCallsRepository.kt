/*
 * Sends POST requests for cash box data, transfers, cancellations and chemist branches. Each call
 * runs on the injected dispatcher and reports back in two ways: a success callback that gets the
 * parsed data, and a returned exception that is null on success. The read methods wrap the request
 * in withContext with their own try/catch, keep the result in local variables, and call the
 * callback after the block ends. The create and cancel methods pass the request to idempotent
 * under a tag key and take the outcome from onResolved. The dispatcher is the only state the
 * methods share.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.extensions.NetworkResponseException
import beltatia.alborg.chemist.model.cashBox.CancelTransferCashBoxRequest
import beltatia.alborg.chemist.model.cashBox.CancelTransferCashBoxResponse
import beltatia.alborg.chemist.model.cashBox.CashBox
import beltatia.alborg.chemist.model.cashBox.CreateCashBoxResponse
import beltatia.alborg.chemist.model.cashBox.CreateTransferCashBoxRequest
import beltatia.alborg.chemist.model.cashBox.CreateTransferCashBoxResponse
import beltatia.alborg.chemist.model.cashBox.GetCashBoxRequest
import beltatia.alborg.chemist.model.cashBox.TransferCashBox
import beltatia.alborg.chemist.model.login.ChemistBranch
import beltatia.alborg.chemist.model.login.GetChemistBranchesRequest
import beltatia.alborg.chemist.model.login.GetChemistBranchesResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.CashBoxCalls
import beltatia.alborg.chemist.network.remotecalls.LoginUrl
import beltatia.alborg.chemist.util.idempotent
import beltatia.alborg.chemist.util.onResolved
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Because the dispatcher is a constructor parameter, a caller can pass something other than
 * Dispatchers.IO, such as a test dispatcher, and every method will use it.
 */
class CashBoxCallsRepository(
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Calls onSuccess at most once, and only when the server returned a body. Any exception from
     * building, sending or parsing the request is caught and returned instead of thrown, so
     * callers must check the return value.
     */
    suspend fun getUserCashBox(
        request: GetCashBoxRequest,
        onSuccess: (CashBox) -> Unit
    ): Exception? {
        // These are declared outside withContext so their values are still available after the
        // block, where the callback runs.
        var cashbox: CashBox? = null
        var exception: Exception? = null
        withContext(dispatcher) {
            try {
                val result = OkHttpJsonRequest(
                    CashBox::class.java,
                    OkHttpJsonRequest.RequestMethod.POST,
                    CashBoxCalls.getCashBoxInfo()
                )
                    .addRequestBody(request)
                    .executeForSingleObject()

                // A missing body is turned into an exception so it goes the same way as a network
                // failure: it is returned, and onSuccess is skipped.
                if (result.data == null)
                    throw NetworkResponseException("Not success")
                cashbox = result.data!!

           } catch (e: Exception) {
                exception = e
            }

        }
        // The callback runs back on the caller's context
        if (cashbox != null)
            onSuccess(cashbox!!)
        return exception
    }

    /**
     * Sends the request through idempotent under the fixed ADD_CASHBOX_TAG key. The block's value
     * is the cashbox list from the response, or the exception it threw.
     */
    suspend fun createUserCashBoxIdempotent(
        request: GetCashBoxRequest,
        onSuccess: (List<Long>) -> Unit
    ): Exception? {
        var err: Exception? = null
        idempotent(dispatcher, ADD_CASHBOX_TAG) {
            val result = OkHttpJsonRequest(
                CreateCashBoxResponse::class.java,
                OkHttpJsonRequest.RequestMethod.POST,
                CashBoxCalls.createCashBox()
            )
                .addRequestBody(request)
                .executeForSingleObject()

            if (result.data == null)
                throw NetworkResponseException("Response Not Success")
            else
                result.data!!.cashbox
        }.onResolved {
            // The exception is copied into err, and the value, if there is one, goes to the
            // callback. Each is handled independently of the other.
            if (it.exception != null)
                err = it.exception
            it.value?.let { value -> onSuccess(value) }
        }
        return err
    }

    /**
     * Uses the same capture-then-callback pattern as getUserCashBox, but against the transferred
     * cash box endpoint.
     */
    suspend fun getTransferredCashBox(
        request: GetCashBoxRequest,
        onSuccess: (TransferCashBox) -> Unit
    ): Exception? {
        var tcb: TransferCashBox? = null
        var exception: Exception? = null
        withContext(dispatcher) {
            try {
                val result = OkHttpJsonRequest(
                    TransferCashBox::class.java,
                    OkHttpJsonRequest.RequestMethod.POST,
                    CashBoxCalls.getTransferredCashBoxInfo()
                )
                    .addRequestBody(request)
                    .executeForSingleObject()

                if (result.data == null)
                    throw NetworkResponseException("response not ok")
                // No !! is needed here because tcb is itself nullable. The null check above keeps
                // null from reaching onSuccess.
                tcb = result.data
            } catch (e: Exception) {
                exception = e
            }
        }
        if (tcb != null)
            onSuccess(tcb!!)
        return exception
    }

    /**
     * Unlike the other create call, the callback gets the whole response object rather than a
     * field taken from it.
     */
    suspend fun createTransferredCashBoxIdempotent(
        request: CreateTransferCashBoxRequest,
        onSuccess: (CreateTransferCashBoxResponse) -> Unit
    ): Exception? {
        var exception: Exception? = null
        idempotent(dispatcher, ADD_TRANSFER_CASHBOX_TAG) {
            val result = OkHttpJsonRequest(
                CreateTransferCashBoxResponse::class.java,
                OkHttpJsonRequest.RequestMethod.POST,
                CashBoxCalls.createTransferredCashBox()
            )
                .addRequestBody(request)
                .executeForSingleObject()

            if (result.data == null)
                throw NetworkResponseException("response is not ok")

            result.data!!
        }.onResolved {
            if (it.exception != null)
                exception = it.exception
            it.value?.let { value -> onSuccess(value) }
        }
        return exception
    }

    /**
     * onSuccess gets the result list from the cancel response. Failures are returned in the same
     * way as in the create calls.
     */
    suspend fun cancelCashBoxIdempotent(
        request: CancelTransferCashBoxRequest,
        onSuccess: (List<Long>) -> Unit
    ): Exception? {
        var exception: Exception? = null
        // The key carries the request id so each cancellation is tracked on its own
        idempotent(dispatcher, CANCEL_TRANSFER_CASHBOX_TAG + request.requistid) {
            val result = OkHttpJsonRequest(
                CancelTransferCashBoxResponse::class.java,
                OkHttpJsonRequest.RequestMethod.POST,
                CashBoxCalls.cancelTransferredCashBox()
            )
                .addRequestBody(request)
                .executeForSingleObject()

            if (result.data == null)
                throw NetworkResponseException("response is not ok")

            result.data!!.result
        }.onResolved {
            if (it.exception != null)
                exception = it.exception
            it.value?.let { value -> onSuccess(value) }
        }
        return exception
    }

    /**
     * This call uses a LoginUrl endpoint instead of a CashBoxCalls one, but follows the same read
     * pattern.
     */
    suspend fun getChemistBranches(
        request: GetChemistBranchesRequest,
        onSuccess: (List<ChemistBranch>) -> Unit
    ): Exception? {
        var branches: List<ChemistBranch>? = null
        var err: Exception? = null
        withContext(dispatcher) {
            try {
                val result = OkHttpJsonRequest(
                    GetChemistBranchesResponse::class.java,
                    OkHttpJsonRequest.RequestMethod.POST,
                    LoginUrl.getChemistBranches()
                )
                    .addRequestBody(request)
                    .executeForSingleObject()

                if (result.data == null)
                    throw NetworkResponseException("Response is not success")

                // If the response has a body but ChemistBranches is null, branches stays null. The
                // method then returns null without calling onSuccess.
                branches = result.data!!.ChemistBranches
            } catch (e: Exception) {
                err = e
            }
        }
        if (branches != null)
            onSuccess(branches!!)
        return err
    }

    /**
     * These string tags are the keys passed to idempotent. The cancel key gets the request's
     * requistid text appended, for example the tag followed by "7" when the id is 7.
     */
    companion object {
        private const val GET_CASHBOX_TAG = "100050"
        private const val GET_TRANSFER_CASHBOX_TAG = "100051"
        private const val ADD_TRANSFER_CASHBOX_TAG = "100052"
        private const val ADD_CASHBOX_TAG = "100053"
        private const val CANCEL_TRANSFER_CASHBOX_TAG = "100054"
    }
}
