/*
 * Fetches a chemist report on the given dispatcher and reports the outcome in two ways. A report
 * that parses with isSuccess set is passed to the callback, and any failure comes back as the
 * returned exception.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.extensions.NetworkResponseException
import beltatia.alborg.chemist.model.chemistReport.ChemistReportModel
import beltatia.alborg.chemist.model.chemistReport.ChemistReportModelRequest
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.ChemistReportCalls
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChemistReportCallsRepository(val dispatcher: CoroutineDispatcher = Dispatchers.IO) {


    suspend fun getChemistReport(request: ChemistReportModelRequest, onSuccess : (ChemistReportModel) -> Unit) : Exception?{
        var tmp : ChemistReportModel? = null
        // The block evaluates to null on success or to the caught exception, and that value
        // becomes the return value.
        val exception = withContext(dispatcher) {
            return@withContext try{
                val result = OkHttpJsonRequest(
                    ChemistReportModel::class.java,
                    OkHttpJsonRequest.RequestMethod.POST,
                    ChemistReportCalls.getChemistReport())
                    .addRequestBody(request)
                    .executeForSingleObject()
                if(result.data != null && result.data.isSuccess) {
                    // The report is kept outside the block so the callback runs after withContext
                    // returns, on the caller's context rather than the dispatcher.
                    tmp = result.data
                } else {
                    // Thrown when the body is missing or isSuccess is false, then caught below and
                    // returned like any network error.
                    throw NetworkResponseException("Response code is not 200")
                }
                null
            }catch (ex : Exception){
                ex
            }
        }
        if(tmp != null) {
            // The !! is needed because tmp is a var captured by a lambda, so Kotlin cannot
            // smart-cast it after the null check.
            onSuccess(tmp!!)
        }
        return exception
    }


}
