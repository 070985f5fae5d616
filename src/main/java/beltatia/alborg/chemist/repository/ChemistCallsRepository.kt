/*
 * Runs the chemist app's server calls on a background dispatcher and hands the results back in
 * three styles. Most methods run a top-level request function inside withContext(dispatcher). They
 * then pass the ResponseResult to an onSuccess callback, or any Exception to onFailure. Other
 * methods return the data directly, return null, or return the exception itself. Today's visits
 * are also published through the todaySVisits LiveData, which is filled by the operation that
 * getTodayZVisitsInBackground builds. Callers reach one shared instance through getInstance, so
 * they all share the same dispatcher and the same LiveData.
 */
package beltatia.alborg.chemist.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import beltatia.alborg.chemist.extensions.NetworkResponseException
import beltatia.alborg.chemist.model.login.ChangePassRequest
import beltatia.alborg.chemist.model.login.ChangePassResponse
import beltatia.alborg.chemist.model.login.ChangePasswordRequest
import beltatia.alborg.chemist.model.login.ChangePasswordResponse
import beltatia.alborg.chemist.model.login.ChemistInfoResponse
import beltatia.alborg.chemist.model.login.ChemistLocationRequest
import beltatia.alborg.chemist.model.login.ChemistLocationResponse
import beltatia.alborg.chemist.model.login.ChemistVisit
import beltatia.alborg.chemist.model.login.ChemistVisitResponse
import beltatia.alborg.chemist.model.login.GetChemistBranchesRequest
import beltatia.alborg.chemist.model.login.GetChemistBranchesResponse
import beltatia.alborg.chemist.model.login.GetChemistCashBoxRequest
import beltatia.alborg.chemist.model.login.GetChemistTestsRequest
import beltatia.alborg.chemist.model.login.GetChemistTestsResponse
import beltatia.alborg.chemist.model.login.GetClientsRequest
import beltatia.alborg.chemist.model.login.GetClientsResponse
import beltatia.alborg.chemist.model.login.LoginRequest
import beltatia.alborg.chemist.model.login.LoginResponse
import beltatia.alborg.chemist.model.login.LogoutRequest
import beltatia.alborg.chemist.model.login.PendingVisistsResponse
import beltatia.alborg.chemist.model.login.RequestPasswordChangeRequest
import beltatia.alborg.chemist.model.login.RequestPasswordChangeResponse
import beltatia.alborg.chemist.model.login.TestPrice
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.repository.changePass as changePassCall
import beltatia.alborg.chemist.repository.changePassword as changePasswordCall
import beltatia.alborg.chemist.repository.chemistLogout as chemistLogoutCall
import beltatia.alborg.chemist.repository.createUserCashBox as createUserCashBoxCall
import beltatia.alborg.chemist.repository.requestAppVersion as requestAppVersionCall
import beltatia.alborg.chemist.repository.requestPasswordChange as requestPasswordChangeCall
import beltatia.alborg.chemist.repository.requestServerTime as requestServerTimeCall
import beltatia.alborg.chemist.repository.userHasCashBoxes as userHasCashBoxesCall
import beltatia.alborg.chemist.util.idempotent
import beltatia.alborg.chemist.util.UnResolved
import beltatia.alborg.chemist.util.model.ServerTime
import beltatia.alborg.chemist.viewmodel.CoroutinesDataViewModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The constructor is private, so instances come only from getInstance, which passes no argument;
 * the dispatcher in use is therefore always Dispatchers.IO.
 */
class ChemistCallsRepository private constructor(
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    companion object {
        /**
         * Volatile so a thread that reads instance outside the synchronized block sees a fully
         * published reference.
         */
        @Volatile
        private var  instance: ChemistCallsRepository? = null

        // Tags that identify repeated calls
        internal var GET_VISITS_CALL_TAG = "1001"
        /**
         * Passed as the tag to idempotent in getChemistTests; like GET_VISITS_CALL_TAG it is a var
         * and can be reassigned.
         */
        private var GET_CHEMIST_TEST= "1002"

        /**
         * Double-checked locking: the first null check skips the lock once the instance exists.
         * The second check, inside the lock, keeps two threads that both saw null from creating
         * two instances.
         */
        fun getInstance(): ChemistCallsRepository {

            return instance ?: synchronized(ChemistCallsRepository::class.java){
                instance ?: ChemistCallsRepository().also { instance = it }
            }
        }
    }

    /**
     * Internal so the visits operation below can post to it, while outside code only gets the
     * read-only todaySVisits view.
     */
    internal val _todaySVisits = MutableLiveData<List<ChemistVisit>>()
    val todaySVisits: LiveData<List<ChemistVisit>> = _todaySVisits

    /**
     * sendLoginRequest runs on the dispatcher, and the callbacks run after withContext returns,
     * back in the caller's context. onSuccess sits inside the try, so an exception it throws is
     * passed to onFailure and one call can invoke both callbacks. The other callback-style methods
     * below follow the same pattern.
     */
    suspend fun userLogin(
        loginRequest: LoginRequest,
        onSuccess:(OkHttpJsonRequest.ResponseResult<LoginResponse>) -> Unit,
        onFailure:(Exception) -> Unit)
    {
        try{
            val result: OkHttpJsonRequest.ResponseResult<LoginResponse> =
                withContext(dispatcher)
                {
                    sendLoginRequest(loginRequest)
                }
            onSuccess.let {
                it(result)}
        }
        catch(e: Exception){
            onFailure.let{
                it(e)}
        }
    }

    /**
     * The top-level function shares this method's name and is reached through its import alias,
     * requestPasswordChangeCall.
     */
    suspend fun requestPasswordChange(
        requestPasswordChangeRequest: RequestPasswordChangeRequest,
        onSuccess:(OkHttpJsonRequest.ResponseResult<RequestPasswordChangeResponse>) -> Unit,
        onFailure:(Exception) -> Unit)
    {
        try{
            val result: OkHttpJsonRequest.ResponseResult<RequestPasswordChangeResponse> =
                withContext(dispatcher)
                {
                    requestPasswordChangeCall(requestPasswordChangeRequest)
                }
            onSuccess.let {
                it(result)}
        }
        catch(e: Exception){
            onFailure.let{
                it(e)}
        }
    }

    /**
     * Same flow as changePass; only the request and response types and the top-level function
     * differ.
     */
    suspend fun changePassword(
        requestPasswordChangeRequest: ChangePasswordRequest,
        onSuccess:(OkHttpJsonRequest.ResponseResult<ChangePasswordResponse>) -> Unit,
        onFailure:(Exception) -> Unit)
    {
        try{
            val result: OkHttpJsonRequest.ResponseResult<ChangePasswordResponse> =
                withContext(dispatcher)
                {
                    changePasswordCall(requestPasswordChangeRequest)
                }
            onSuccess.let {
                it(result)}
        }
        catch(e: Exception){
            onFailure.let{
                it(e)}
        }
    }

    suspend fun changePass(
        requestPassChangeRequest: ChangePassRequest,
        onSuccess:(OkHttpJsonRequest.ResponseResult<ChangePassResponse>) -> Unit,
        onFailure:(Exception) -> Unit)
    {
        try{
            val result: OkHttpJsonRequest.ResponseResult<ChangePassResponse> =
                withContext(dispatcher)
                {
                    changePassCall(requestPassChangeRequest)
                }
            onSuccess.let {
                it(result)}
        }
        catch(e: Exception){
            onFailure.let{
                it(e)}
        }
    }

    /**
     * Returns the response data, or null when the data is null or any exception occurs, so callers
     * cannot tell a failed call from an empty response.
     */
    suspend fun sendChemistLocation(request: ChemistLocationRequest): ChemistLocationResponse? {
        var value : ChemistLocationResponse? = null
        return try {
            val result: OkHttpJsonRequest.ResponseResult<ChemistLocationResponse> =
                withContext(dispatcher) {
                    sendChemistLocationRequest(request)
                }

            if (result.data != null) {
                value = result.data
            } else {
                // This throw is caught just below, and value is still null at that point, so the
                // method returns null.
                throw NetworkResponseException()
            }
            value
        } catch (e: Exception) {
            value
        }
    }

    /**
     * Sends the chemist id and visit status to requestPendingRequests and reports the whole
     * ResponseResult, whatever its status code.
     */
    suspend fun pendingRequests(
       chemistId: Int,
        visitStatus: String,
        onSuccess:(OkHttpJsonRequest.ResponseResult<PendingVisistsResponse>)-> Unit,
        onFailure:(Exception) -> Unit){
        try{
            val result: OkHttpJsonRequest.ResponseResult<PendingVisistsResponse> =
                withContext(dispatcher){
                    requestPendingRequests(chemistId, visitStatus)
                }
            onSuccess.let { it(result) }
        }catch (e: Exception){
            onFailure.let { it(e) }
        }
    }

    /**
     * Uses fetchChemistInfo and reports through callbacks, whereas getChemistInfoAsync uses
     * fetchChemistInfoAsync and returns the data or null.
     */
    @Deprecated(message = "")
    suspend fun getChemistInfo(chemistId: Int,
        onSuccess:(OkHttpJsonRequest.ResponseResult<ChemistInfoResponse>)-> Unit,
        onFailure:(Exception) -> Unit)
    {
        try{
            val result: OkHttpJsonRequest.ResponseResult<ChemistInfoResponse> =
                withContext(dispatcher){fetchChemistInfo(chemistId)}
            onSuccess.let { it(result) }
        }catch(e: Exception){
            onFailure.let { it(e) }
        }
    }

    suspend fun getChemistInfoAsync(chemistId: Int) : ChemistInfoResponse? {
        var value: ChemistInfoResponse? = null
        return try {

            val result: OkHttpJsonRequest.ResponseResult<ChemistInfoResponse> =
                withContext(dispatcher) { fetchChemistInfoAsync(chemistId) }

            // Both conditions must hold. A response with status 204 and a body, or status 200 with
            // null data, ends up as null.
            if (result.statusCode == 200 && result.data != null) {
                value = result.data
            } else {
                throw NetworkResponseException("Chemist Info is null")
            }
            value
        } catch (e: Exception) {
            value
        }
    }

    /**
     * getTodayZVisitsInBackground relies on this method. The result is not checked here, so a
     * non-200 status still reaches onSuccess.
     */
    suspend fun getChemistTodaysVisit(
        chemistId: Int,
        onSuccess:(OkHttpJsonRequest.ResponseResult<ChemistVisitResponse>)-> Unit,
        onFailure:(Exception) -> Unit)
    {
        try {
            val result =  withContext(dispatcher) { requestChemistTodaysVisit(chemistId) }
            onSuccess.let { it(result)}
        }catch (ex: Exception){
            onFailure.let { it(ex)}
        }
    }

    suspend fun getClientList(
        countryId: Int,
        getListRequest: GetClientsRequest,
        onSuccess: (OkHttpJsonRequest.ResponseResult<GetClientsResponse>) -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        try {
            // countryId is passed to requestClientList separately from the request object.
            val result  = withContext(dispatcher) { requestClientList(countryId, getListRequest) }
            onSuccess.let { it(result) }
        } catch (ex: Exception) {
            onFailure.let { it(ex) }
        }
    }

    suspend fun getChemistBranches(
        request: GetChemistBranchesRequest,
        onSuccess: (OkHttpJsonRequest.ResponseResult<GetChemistBranchesResponse>) -> Unit,
        onFailure: (Exception) -> Unit
    )
    {
        try {
            // This overload calls fetchChemistBranchesFirst; the overload below calls
            // fetchChemistBranchesSecond.
            val result  = withContext(dispatcher) { fetchChemistBranchesFirst(request) }
            onSuccess.let { it(result) }
        } catch (ex: Exception) {
            onFailure.let { it(ex) }
        }
    }

    // Returns the exception instead of reporting it through a callback, or null on success
    suspend fun getChemistBranches(
        request: GetChemistBranchesRequest,
        onSuccess: (OkHttpJsonRequest.ResponseResult<GetChemistBranchesResponse>) -> Unit
    ) : Exception? {

        return try {
            val result  = withContext(dispatcher) { fetchChemistBranchesSecond(request)}

            // The inner try catches exceptions thrown by onSuccess, and the outer try catches
            // exceptions from the call itself. Both are returned the same way, so a null result
            // means the call and the callback both finished.
            try {
                onSuccess.let { it(result)}
                null
            }catch (ex: Exception){
                ex
            }

        } catch (ex: Exception) {
            ex
        }
    }

    // Builds the operation that loads today's visits into todaySVisits
    fun getTodayZVisitsInBackground(
        chemistId: Int,
        onError: (Exception) -> Unit,
        onSuccess: (() -> Unit)? = null
    ): CoroutinesDataViewModel.SuspendRepositoryOperation {
        // Nothing runs until fetchData is called. onError receives both call failures and
        // exceptions thrown while posting or in onSuccess.
        val request = object : CoroutinesDataViewModel.SuspendRepositoryOperation() {
            // The tag is what identifies this operation as a repeated call.
            override var tag: String = GET_VISITS_CALL_TAG
            override suspend fun fetchData() {
                // If data or its ChemistConfirmedTDYVisits is null, null is posted, replacing any
                // earlier list for observers.
                getChemistTodaysVisit(chemistId, { result ->
                    _todaySVisits.postValue(result.data?.ChemistConfirmedTDYVisits)
                    // postValue only queues the update for the main thread, so observers may not
                    // have the new list yet when onSuccess runs.
                    onSuccess?.invoke()
                }, onError)
            }
        }
        return request
    }

    suspend fun getChemistTests(
        request : GetChemistTestsRequest
    ): UnResolved<List<TestPrice>> {
        // The logic yields AllTestPrices only when data is non-null and isSuccess is true.
        // Otherwise it throws NetworkResponseException, so an unsuccessful or empty response never
        // produces a list.
        return idempotent(dispatcher = dispatcher, tag = """$GET_CHEMIST_TEST""",logic =  {
            val result : OkHttpJsonRequest.ResponseResult<GetChemistTestsResponse?> =
                withContext(dispatcher) { fetchChemistTests(request) }

            val chemistTests = result.data
            if(chemistTests != null && chemistTests.isSuccess)
                chemistTests.AllTestPrices
            else
                throw NetworkResponseException("Error !")
        })
    }

    /**
     * Unlike the overload above, this one calls requestChemistTests and passes the whole
     * ResponseResult to onSuccess, without checking isSuccess.
     */
    suspend fun getChemistTests(
        request : GetChemistTestsRequest,
        onSuccess: (OkHttpJsonRequest.ResponseResult<GetChemistTestsResponse>) -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        try {
            val result = withContext(dispatcher) { requestChemistTests(request) }
            onSuccess.let { it(result) }
        } catch (ex: Exception) {
            onFailure.let { it(ex) }
        }
    }


    /**
     * Has no try, so call exceptions propagate to the caller; a null from userHasCashBoxesCall is
     * passed on as is.
     */
    suspend fun userHasCashBoxes(request: GetChemistCashBoxRequest): Boolean? {
        return withContext(dispatcher) { userHasCashBoxesCall(request) }
    }

    /**
     * Also has no try. The Boolean? returned by createUserCashBoxCall is passed through unchanged.
     */
    suspend fun createUserCashBox(request: GetChemistCashBoxRequest): Boolean? {
        return withContext(dispatcher) { createUserCashBoxCall(request) }
    }

    /**
     * Any exception becomes null, so null means either a failed call or a null ServerTime from
     * requestServerTimeCall.
     */
    suspend fun requestServerTime(): ServerTime? {
        return try {
            withContext(dispatcher) {  requestServerTimeCall() }
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Any exception becomes null, just as in requestServerTime. Otherwise it returns the Boolean?
     * from requestAppVersionCall for the given currentVersion.
     */
    suspend fun requestAppVersion(currentVersion: String): Boolean? {
        return try {
            withContext(dispatcher) { requestAppVersionCall(currentVersion) }
        } catch (ex: Exception) {
            null
        }
    }

    suspend fun getFirebaseMessginToken(): String? {
        var token: String? = null

        withContext(dispatcher) {
            // requestFirebaseMessginToken receives an empty ObjectRef. The token is whatever
            // element holds once that call returns, and null if it was never set.
            token = Ref.ObjectRef<String>().also { requestFirebaseMessginToken(it) }.element
        }

        return token
    }

    /**
     * Has no try, unlike requestServerTime, so any exception from chemistLogoutCall reaches the
     * caller.
     */
    suspend fun chemistLogout(request: LogoutRequest): Boolean {
        return withContext(dispatcher) { chemistLogoutCall(request) }
    }
}
