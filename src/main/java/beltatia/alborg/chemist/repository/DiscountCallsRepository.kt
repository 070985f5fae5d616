/*
 * Sends three kinds of POST request, each to its own DiscountCalls endpoint via OkHttpJsonRequest,
 * and turns each JSON reply into a single model object. Each method runs the request on the
 * injected dispatcher and treats a missing payload as a NetworkResponseException. It catches any
 * exception, then, back in the caller's context, passes the model to onSuccess or returns the
 * exception. The methods share only the dispatcher and can be called in any order.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.extensions.NetworkResponseException
import beltatia.alborg.chemist.model.discount.DiscountModel
import beltatia.alborg.chemist.model.discount.DiscountModelRequest
import beltatia.alborg.chemist.model.discount.TariffModel
import beltatia.alborg.chemist.model.discount.TariffModelRequest
import beltatia.alborg.chemist.model.discount.TestModel
import beltatia.alborg.chemist.model.discount.TestModelRequest
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.DiscountCalls
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher defaults to IO but can be injected, so callers or tests can choose where the
 * blocking request runs.
 */
class DiscountCallsRepository(
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Returns null after onSuccess has run on success; on any failure, onSuccess is not called and
     * the caught exception is returned.
     */
    suspend fun chemistCompaniesData(requestBody: DiscountModelRequest, onSuccess: (DiscountModel) -> Unit): Exception? {
        var res: DiscountModel? = null
        var exception: Exception? = null
        // withContext suspends until the block completes, so res and exception are final by the
        // time they are read below.
        withContext(dispatcher) {
            try {
                val data = OkHttpJsonRequest(
                    DiscountModel::class.java,
                    OkHttpJsonRequest.RequestMethod.POST,
                    DiscountCalls.companiesData()
                )
                    .addRequestBody(requestBody)
                    .executeForSingleObject()

                // A reply without a payload is raised here so that it leaves through the same
                // returned-exception path as transport or parsing errors.
                if (data.data == null) throw NetworkResponseException()
                res = data.data
            } catch (e: Exception) {
                exception = e
            }
        }

        // Only report success when a response was received; otherwise the error is returned
        res?.let { onSuccess.invoke(it) }
        return exception
    }

    /**
     * Follows the same request and result steps as chemistCompaniesData, but for the tariff
     * endpoint and TariffModel.
     */
    suspend fun chemistTariffData(requestBody: TariffModelRequest, onSuccess: (TariffModel) -> Unit): Exception? {
        var res: TariffModel? = null
        var exception: Exception? = null
        withContext(dispatcher) {
            try {
                val data = OkHttpJsonRequest(
                    TariffModel::class.java,
                    OkHttpJsonRequest.RequestMethod.POST,
                    DiscountCalls.tariffData()
                )
                    .addRequestBody(requestBody)
                    .executeForSingleObject()

                if (data.data == null) throw NetworkResponseException()
                res = data.data
            } catch (e: Exception) {
                exception = e
            }
        }

        // onSuccess runs after withContext has returned, on the caller's context rather than on
        // dispatcher.
        res?.let { onSuccess.invoke(it) }
        return exception
    }

    /**
     * Follows the same request and result steps for the tests endpoint and TestModel.
     */
    suspend fun chemistTestsData(requestBody: TestModelRequest, onSuccess: (TestModel) -> Unit): Exception? {
        var res: TestModel? = null
        var exception: Exception? = null
        withContext(dispatcher) {
            try {
                val data = OkHttpJsonRequest(
                    TestModel::class.java,
                    OkHttpJsonRequest.RequestMethod.POST,
                    DiscountCalls.testsData()
                )
                    .addRequestBody(requestBody)
                    .executeForSingleObject()

                if (data.data == null) throw NetworkResponseException()
                res = data.data
            } catch (e: Exception) {
                exception = e
            }
        }

        res?.let { onSuccess.invoke(it) }
        return exception
    }

}
