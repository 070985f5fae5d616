/*
 * Wraps three POST calls for COVID antigen tests in deferred operations that a
 * CoroutinesDataViewModel can run. No public method touches the network itself; each returns a
 * SuspendRepositoryOperation whose fetchData performs the request on an IO dispatcher. fetchData
 * then hands the parsed ResponseResult to onSuccess, or the exception to onError, and calls
 * release. Each operation carries a tag built from a fixed prefix plus an ID taken from the
 * request. One shared instance is reached through getInstance.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.covidag.GetCovidAgTestIdRequest
import beltatia.alborg.chemist.model.covidag.GetCovidAgTestIdResponse
import beltatia.alborg.chemist.model.covidag.SetCovidAgResultsRequest
import beltatia.alborg.chemist.model.covidag.SetCovidAgTestResultResponse
import beltatia.alborg.chemist.model.covidag.UpdateCovidAgResultAuthRequest
import beltatia.alborg.chemist.model.covidag.UpdateCovidResultsAuthResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.CovidAgCalls
import beltatia.alborg.chemist.viewmodel.CoroutinesDataViewModel

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher can only be set through the private constructor, and getInstance never passes
 * one, so every instance it hands out holds Dispatchers.IO.
 */
class CovidAgRepository private constructor(val dispatcher: CoroutineDispatcher = Dispatchers.IO){
    companion object{
        @Volatile private var instance : CovidAgRepository? = null
        fun getInstance(): CovidAgRepository {
            // This fast path skips locking once the instance exists. The null check is repeated
            // inside the lock so that two threads racing past this line still create only one
            // instance.
            if(instance!=null)
                return instance as CovidAgRepository
            synchronized(CovidAgRepository::class.java){
                instance = instance ?: CovidAgRepository()
                return instance as CovidAgRepository
            }
        }

        /**
         * These are tag prefixes, and the request's ID is appended to them as text, so a
         * VisitNumber of 12 gives the tag "5000112".
         */
        private const val GET_COIVD_AG_TEST_IN_VISIT_TAG = "50001"
        private const val SET_COIVD_AG_TEST_RESULT = "50002"
        private const val SET_COIVD_AG_TEST_AUTH = "5003"
    }

    fun getCovidAgTestForVisitAsync(
        request : GetCovidAgTestIdRequest,
        onSuccess : (OkHttpJsonRequest.ResponseResult<GetCovidAgTestIdResponse>)->Unit,
        onError: (e:Exception)->Unit
    ) : CoroutinesDataViewModel.SuspendRepositoryOperation{
        return object : CoroutinesDataViewModel.SuspendRepositoryOperation(){
            override var tag: String = GET_COIVD_AG_TEST_IN_VISIT_TAG + request.VisitNumber
            override suspend fun fetchData(){
                try{
                    // withContext suspends fetchData until the blocking executeForSingleObject
                    // call returns on the dispatcher, then resumes in the caller's context to run
                    // the callbacks.
                    val result = withContext(dispatcher) {
                        OkHttpJsonRequest(
                            GetCovidAgTestIdResponse::class.java,
                            OkHttpJsonRequest.RequestMethod.POST,
                            CovidAgCalls.getVisitCovidAgTestId()
                        )
                            .addRequestBody(request)
                            .executeForSingleObject()
                    }
                    // An exception thrown by onSuccess itself is caught below, so onError can run
                    // after onSuccess has already been called.
                    onSuccess.invoke(result)
                    this.release()
                }
                catch(e : Exception){
                    // release is called on both the success and failure paths, so the operation
                    // reaches release whether the request worked or not.
                    onError.invoke(e)
                    this.release()
                }
            }
        }
    }

    fun setCovidAgTestResultsAsync(
        request : SetCovidAgResultsRequest,
        onSuccess : (OkHttpJsonRequest.ResponseResult<SetCovidAgTestResultResponse>)->Unit,
        onError: (e:Exception)->Unit
    ):CoroutinesDataViewModel.SuspendRepositoryOperation{
        return object: CoroutinesDataViewModel.SuspendRepositoryOperation(){
            override var tag: String = SET_COIVD_AG_TEST_RESULT + request.VisitTestID
            override suspend fun fetchData(){
                try{
                    // Dispatchers.IO is named directly here, which is the same value that the
                    // dispatcher property holds in every instance from getInstance.
                    val result = withContext(Dispatchers.IO) {
                        OkHttpJsonRequest(
                            SetCovidAgTestResultResponse::class.java,
                            OkHttpJsonRequest.RequestMethod.POST,
                            CovidAgCalls.setVisitCovidAgResult()
                        )
                            .addRequestBody(request)
                            .executeForSingleObject()
                    }
                    onSuccess.invoke(result)
                    this.release()
                }
                catch(e : Exception){
                    onError.invoke(e)
                    this.release()
                }
            }
        }
    }

    fun setCovidAgTestAuthAsync(
        request : UpdateCovidAgResultAuthRequest,
        onSuccess: (OkHttpJsonRequest.ResponseResult<UpdateCovidResultsAuthResponse>)->Unit,
        onError: (e:Exception)->Unit
    ):CoroutinesDataViewModel.SuspendRepositoryOperation{
        return object : CoroutinesDataViewModel.SuspendRepositoryOperation(){
            /**
             * This tag is keyed by TestVisitID, while the result operation above is keyed by
             * VisitTestID from its own request type.
             */
            override var tag: String = SET_COIVD_AG_TEST_AUTH + request.TestVisitID
            override suspend fun fetchData(){
                try{
                    val result = withContext(Dispatchers.IO) {
                        OkHttpJsonRequest(
                            UpdateCovidResultsAuthResponse::class.java,
                            OkHttpJsonRequest.RequestMethod.POST,
                            CovidAgCalls.setCovidResultsAuth()
                        )
                            .addRequestBody(request)
                            .executeForSingleObject()
                    }
                    onSuccess.invoke(result)
                    this.release()
                }
                catch(e:Exception){
                    onError.invoke(e)
                    this.release()
                }
            }
        }
    }
}
