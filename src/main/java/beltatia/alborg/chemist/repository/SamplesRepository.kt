/*
 * Hands out one shared repository that wraps the samples fetch in an operation object for the
 * coroutine view model. getSampleRequestAsync only builds that object, and the POST runs later,
 * when fetchData is called, on the repository dispatcher. Either outcome calls release before its
 * callback.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.samples.GetSamplesRequest
import beltatia.alborg.chemist.model.samples.GetSamplesResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.SamplesCalls
import beltatia.alborg.chemist.viewmodel.CoroutinesDataViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SamplesRepository private constructor(val dispatcher: CoroutineDispatcher = Dispatchers.IO) {

    companion object {
        @Volatile
        private var instance: SamplesRepository? = null
        private const val GET_SAMPLES_TAG = "51001"

        /**
         * Double-checked locking: the unlocked read returns fast once set, and the check inside
         * the lock stops two threads that both saw null from each creating an instance; volatile
         * makes the stored instance visible across threads.
         */
        fun getInstance(): SamplesRepository {
            instance?.let { localInstance ->
                return localInstance
            }
            synchronized(SamplesRepository::class.java) {
                instance?.let { return it }
                instance = SamplesRepository()
                return instance!!
            }
        }
    }


    fun getSampleRequestAsync(
        request: GetSamplesRequest,
        onSuccess: (OkHttpJsonRequest.ResponseResult<GetSamplesResponse>) -> Unit,
        onFailure: (Exception) -> Unit
    ): CoroutinesDataViewModel.SuspendRepositoryOperation {
        return object : CoroutinesDataViewModel.SuspendRepositoryOperation() {
            /**
             * Built by string concatenation, so each visit id gets its own tag.
             */
            override var tag: String = GET_SAMPLES_TAG + request.visitid

            override suspend fun fetchData() {
                try {
                    // Only the request runs on the dispatcher; withContext then resumes in the
                    // caller's context, so the callbacks below run there.
                    val okHttpRequest = withContext(dispatcher) {
                        return@withContext OkHttpJsonRequest(
                            GetSamplesResponse::class.java,
                            OkHttpJsonRequest.RequestMethod.POST,
                            SamplesCalls.getSamplesRequestLink()
                        )
                            .addRequestBody(request)
                            .executeForSingleObject()
                    }
                    release()
                    onSuccess(okHttpRequest)

                } catch (ex: Exception) {
                    release()
                    onFailure(ex)
                }
            }
        }
    }
}
