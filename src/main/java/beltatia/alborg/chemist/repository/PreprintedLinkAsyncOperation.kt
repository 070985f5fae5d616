/*
 * Runs the preprinted-link call as a view-model repository operation: fetchData switches to the
 * repository's dispatcher, logs request and response, and passes the result to onSuccess or the
 * exception to onError.
 */
package beltatia.alborg.chemist.repository

import android.util.Log

import beltatia.alborg.chemist.model.login.AddPrintedLinkRequest
import beltatia.alborg.chemist.model.login.AddPrintedLinkResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.viewmodel.CoroutinesDataViewModel

import kotlinx.coroutines.withContext

class PreprintedLinkAsyncOperation(
    private val request: AddPrintedLinkRequest,
    private val repository: VisitCallsRepository,
    private val onSuccess: (OkHttpJsonRequest.ResponseResult<AddPrintedLinkResponse>) -> Unit,
    private val onError: (Exception) -> Unit,
) : CoroutinesDataViewModel.SuspendRepositoryOperation() {
    /**
     * The tag joins a fixed prefix with the sample id, so operations for the same sample share one
     * tag.
     */
    override var tag = "10006${request.SAMPLEID}"
    override suspend fun fetchData() {
        Log.d("samples-request", "$request")
        try {
            val result = withContext(repository.dispatcher) {
                AddPreprintedLinkCall(request).invoke()
            }
            Log.d("samples-response", "$result")
            onSuccess(result)
            // release() runs on both paths; since onSuccess sits inside the try, an exception it
            // throws lands in the catch, so onError and a second release() follow.
            release()
        } catch (ex: Exception) {
            Log.d("samples-exception", "${ex.message}")
            ex.printStackTrace()
            onError(ex)
            release()
        }
    }
}
