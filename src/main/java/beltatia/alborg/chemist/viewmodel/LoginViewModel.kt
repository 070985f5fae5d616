/*
 * Connects the chemist screens to two repositories: one makes server calls and the other stores
 * the login session. Most server calls are started in viewModelScope and report back through
 * callbacks. The observe methods accept a response only when it is successful and carries data,
 * then publish the result as LiveData on the main thread. Any other response is reported as a
 * NetworkResponseException. The login state is cached in _loginData by getLoginState and
 * updateLoginState, and logout clears it only after the server has accepted the logout or when
 * there is no device token.
 */
package beltatia.alborg.chemist.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import beltatia.alborg.chemist.extensions.NetworkResponseException
import beltatia.alborg.chemist.extensions.hasData
import beltatia.alborg.chemist.extensions.hasStatusCode
import beltatia.alborg.chemist.extensions.runOnMainThread
import beltatia.alborg.chemist.model.login.ChangePassRequest
import beltatia.alborg.chemist.model.login.ChangePassResponse
import beltatia.alborg.chemist.model.login.ChangePasswordRequest
import beltatia.alborg.chemist.model.login.ChangePasswordResponse
import beltatia.alborg.chemist.model.login.ChemistBranch
import beltatia.alborg.chemist.model.login.ChemistInfo
import beltatia.alborg.chemist.model.login.ChemistInfoResponse
import beltatia.alborg.chemist.model.login.ChemistLocationRequest
import beltatia.alborg.chemist.model.login.ChemistLocationResponse
import beltatia.alborg.chemist.model.login.ChemistVisit
import beltatia.alborg.chemist.model.login.ChemistVisitResponse
import beltatia.alborg.chemist.model.login.GetChemistBranchesRequest
import beltatia.alborg.chemist.model.login.GetChemistBranchesResponse
import beltatia.alborg.chemist.model.login.GetChemistCashBoxRequest
import beltatia.alborg.chemist.model.login.GetClientsRequest
import beltatia.alborg.chemist.model.login.GetClientsResponse
import beltatia.alborg.chemist.model.login.LoginRequest
import beltatia.alborg.chemist.model.login.LoginResponse
import beltatia.alborg.chemist.model.login.LogoutRequest
import beltatia.alborg.chemist.model.login.PendingVisistsResponse
import beltatia.alborg.chemist.model.login.RequestPasswordChangeRequest
import beltatia.alborg.chemist.model.login.RequestPasswordChangeResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.presistance.entity.state.LoginState
import beltatia.alborg.chemist.repository.ChemistCallsRepository
import beltatia.alborg.chemist.repository.state.StateRepository
import beltatia.alborg.chemist.util.model.ServerTime

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginViewModel : CoroutinesDataViewModel() {

    companion object {
        const val CHEMIST_ID_KEY = "111"
    }

    private val repo = ChemistCallsRepository.getInstance()
    private val loginStateRepository = StateRepository.getInstance()
    /**
     * Cached login state. It is null until getLoginState or updateLoginState fills it, and logout
     * sets it back to null.
     */
    var _loginData: LoginState? = null
    /**
     * Starts at 0. getTodayZVisitsInBackground reads it with !!, so assigning null here makes that
     * call throw a NullPointerException.
     */
    var chemistId: Int? = 0

    private val chemistInfoLiveData = MutableLiveData<ChemistInfo>()
    private val pendingVisitsLiveData = MutableLiveData<Int>()
    private val todaysVisitsLiveData = MutableLiveData<List<ChemistVisit>>()

    /**
     * This is exposed as MutableLiveData rather than LiveData, so callers can also write to it.
     */
    val chemistInfo : MutableLiveData<ChemistInfo> = chemistInfoLiveData
    val pendingVisitsCount : LiveData<Int> = pendingVisitsLiveData

    private val _chemistBranches = MutableLiveData<List<ChemistBranch>?>()
    val chemistBranches : LiveData<List<ChemistBranch>?> get() = _chemistBranches

    /**
     * This comes from the repository's own LiveData, not from a field of this class, so its values
     * are whatever the repository posts.
     */
    val todaySVisits : LiveData<List<ChemistVisit>> = repo.todaySVisits




    suspend fun isFirstTimeLogin() : Boolean{
        // Running in viewModelScope's context uses its dispatcher and ties the call to the
        // ViewModel's lifetime, so clearing the ViewModel cancels the lookup.
        return withContext(viewModelScope.coroutineContext){
            loginStateRepository.isFirstTimeLogin()
        }
    }
    // Returns the cached state, loading and caching it from the repository on first use.
    suspend fun getLoginState() : LoginState{
        // Once the cache is filled, createLoginState does not refresh it. Only updateLoginState or
        // logout replace or clear the cached value.
        return  _loginData ?: withContext(viewModelScope.coroutineContext) {
            loginStateRepository.getLoginState().also { _loginData = it }
        }
    }

    fun createLoginState(chemistId:Int , loginTime:Long , deviceToken : String? , chemistPass:String?)
    {
        // Nothing waits for this launch, so the method returns before the state is stored. A
        // getLoginState call made right after it may still read the earlier state.
        viewModelScope.launch {
            loginStateRepository.createLoginState(chemistId, loginTime, deviceToken, chemistPass)
            Log.d("test","login state created")
        }
    }

    /**
     * The returned state is written into _loginData, so getLoginState returns it afterwards.
     */
    suspend fun updateLoginState(chemistPass : String) : LoginState{
        return withContext(viewModelScope.coroutineContext) {
           loginStateRepository.updateLoginState(chemistPass).also { _loginData = it }
        }
    }

    fun setLastTimeUsage(time : Long){
        // This is also launched without waiting, so the usage time is written some time after the
        // method returns.
        viewModelScope.launch {
            loginStateRepository.updateLastUsageTime(time)
        }
    }

    fun login(loginRequest: LoginRequest, onSuccess: (OkHttpJsonRequest.ResponseResult<LoginResponse>) -> Unit, onFailure : (Exception) -> Unit){
        // Both callbacks go straight to the repository. Unlike the observe methods, nothing here
        // moves them onto the main thread.
        viewModelScope.launch {
            repo.userLogin(loginRequest, onSuccess = onSuccess, onFailure = onFailure)
        }
    }

    fun requestPasswordChange(requestPasswordChangeRequest : RequestPasswordChangeRequest, onSuccess: (OkHttpJsonRequest.ResponseResult<RequestPasswordChangeResponse?>) -> Unit, onFailure : (Exception) -> Unit){
        viewModelScope.launch {
            repo.requestPasswordChange(requestPasswordChangeRequest,onSuccess,onFailure)
        }
    }

    private fun requestTodaysVisists(chemistId: Int, onSuccess: (OkHttpJsonRequest.ResponseResult<ChemistVisitResponse?>) -> Unit, onFailure: (Exception) -> Unit){
        viewModelScope.launch {
            repo.getChemistTodaysVisit(chemistId,onSuccess,onFailure)
        }
    }
    fun observeTodaysVistsits(chemistId: Int, onError: (Exception) -> Unit){
        // A response counts only when statusCode is exactly 200 and data is non-null. For example,
        // a 204, or a 200 with a null body, is turned into NetworkResponseException. A transport
        // failure reaches onError unchanged, without a main-thread switch.
        requestTodaysVisists(chemistId,
            onSuccess = { result ->
                if (result.statusCode== 200 && result.data != null)
                    runOnMainThread {
                        result.data!!.ChemistConfirmedTDYVisits.also {
                            // setValue must run on the main thread, which is why the success
                            // branch is wrapped in runOnMainThread.
                            todaysVisitsLiveData.setValue(it)
                        }
                    }
                else runOnMainThread {
                    onError(NetworkResponseException()) }
            },
            onFailure = onError
        )
    }
    fun observerPendingVisitsCount(chemistId: Int,onFailure: (Exception) -> Unit){
        requestPendingVisits(chemistId,
            onSuccess = { result ->
                if (result.statusCode == 200 && result.data != null)
                    runOnMainThread {
                    // Only the size of the list is published, not the list itself. For example, a
                    // list of 3 active visits sets the LiveData to 3.
                    result.data!!.ChemistActiveVisists.size.also {
                        pendingVisitsLiveData.setValue(it)
                    }}
                else runOnMainThread {
                    onFailure(NetworkResponseException())
                }
            },
            onFailure = onFailure
        )
    }
    fun observeChemistInfo(chemistId: Int, onFailure: (Exception) -> Unit){
        requestChemistInfo(chemistId,
            onSuccess = {result : OkHttpJsonRequest.ResponseResult<ChemistInfoResponse?> ->
                if (result.statusCode == 200 && result.data != null)
                    runOnMainThread {
                        try {
                            // Only the first entry is used. An empty list makes get(0) throw
                            // IndexOutOfBoundsException, which the catch below passes to onFailure
                            // instead of letting it escape on the main thread.
                            result.data!!.ChemistInfo.get(0).also { chemist ->
                                chemistInfoLiveData.setValue(chemist)
                            }
                        }catch (e:Exception){
                            onFailure(e)
                        }
            }
            else runOnMainThread {
                onFailure(NetworkResponseException())
            }
            },
            onFailure = onFailure
        )
    }
    /**
     * ChangePasswordRequest goes to repo.changePassword.
     */
    fun changePassword(requestPasswordChangeRequest: ChangePasswordRequest, onSuccess: (OkHttpJsonRequest.ResponseResult<ChangePasswordResponse?>) -> Unit, onFailure: (Exception) -> Unit){
        viewModelScope.launch {
            repo.changePassword(requestPasswordChangeRequest,onSuccess,onFailure)
        }
    }
    /**
     * ChangePassRequest goes to a separate method, repo.changePass, and has its own response type.
     */
    fun changePass(requestPassChangeRequest: ChangePassRequest  , onSuccess: (OkHttpJsonRequest.ResponseResult<ChangePassResponse?>) -> Unit,onFailure: (Exception) -> Unit){
        viewModelScope.launch {
            repo.changePass(requestPassChangeRequest,onSuccess,onFailure)
        }
    }

    suspend fun sendChemistLocation(request : ChemistLocationRequest) : ChemistLocationResponse?{
        // This runs in the caller's coroutine rather than in viewModelScope, so the caller owns
        // cancellation. A null result is passed through unchanged.
        return repo.sendChemistLocation(request)
    }
    private fun requestPendingVisits(
        chemistId: Int,
        onSuccess: (OkHttpJsonRequest.ResponseResult<PendingVisistsResponse?>) -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        viewModelScope.launch {
            // The fixed value "P" is sent together with the chemist id, and the result reaches
            // observerPendingVisitsCount through onSuccess.
            repo.pendingRequests(
                chemistId,
                "P",
                onSuccess,
                onFailure
            )
        }
    }

    private fun requestChemistInfo(
        chemistId: Int,
        onSuccess: (OkHttpJsonRequest.ResponseResult<ChemistInfoResponse?>) -> Unit,
        onFailure: (Exception) -> Unit
    ){
        viewModelScope.launch {
            repo.getChemistInfo(chemistId, onSuccess, onFailure)
        }
    }

    fun getClientsList(countryId : Int, getListRequest: GetClientsRequest, onSuccess : (OkHttpJsonRequest.ResponseResult<GetClientsResponse?>) -> Unit, onFailure : (Exception) -> Unit){
        viewModelScope.launch {
            // countryId is forwarded separately from the request body.
            repo.getClientList(countryId, getListRequest, onSuccess, onFailure)
        }
    }


    fun observeChemistBranch(request: GetChemistBranchesRequest, onFailure : (Exception)  -> Unit){
        getChemistBranches(request, onSuccess = {response: OkHttpJsonRequest.ResponseResult<GetChemistBranchesResponse?> ->

            runOnMainThread{
                // Success here is decided by the hasStatusCode and hasData extensions rather than
                // an explicit 200 check. The whole decision, including the failure callback, runs
                // on the main thread.
                if (response.hasStatusCode() && response.hasData()){
                    _chemistBranches.setValue(response.data!!.ChemistBranches)
                }else{
                    onFailure(NetworkResponseException("Response is not successful or returned no data"))
                }
            }

        }, onFailure = onFailure)
    }



    private fun getChemistBranches(request: GetChemistBranchesRequest, onSuccess: (OkHttpJsonRequest.ResponseResult<GetChemistBranchesResponse?>) -> Unit, onFailure: (Exception) -> Unit){
        viewModelScope.launch {
            repo.getChemistBranches(request,onSuccess,onFailure)
        }
    }

    fun getTodayZVisitsInBackground(onSuccess: (() -> Unit)? = null, onError: (Exception) -> Unit){
        // preform is given whatever the repository call returns. chemistId must be non-null at
        // this point.
        preform(repo.getTodayZVisitsInBackground(chemistId!!,onError, onSuccess))
    }

    /**
     * This returns the response directly instead of publishing it, so the caller must handle a
     * null result itself.
     */
    suspend fun getChemistInfoAsync(chemistId: Int) : ChemistInfoResponse? = repo.getChemistInfoAsync(chemistId)

    suspend fun logout() : Boolean{
        val loginData = getLoginState()
        // The server logout is attempted only when a device token is stored. With no token, the
        // method goes straight to clearing the local state.
        loginData.deviceToken?.let {
            val request = LogoutRequest(loginData.chemistID.toLong(), it)
            // If the server refuses the logout, the method returns false and leaves both the
            // stored state and the cache untouched, so the user stays logged in locally.
            if (!repo.chemistLogout(request))
                return false
        }
        // This runs only after a successful server logout or when there was no token. The
        // _loginData field is cleared here, so getLoginState no longer returns the earlier
        // cached object afterwards.
        loginStateRepository.removeLoginState()
        _loginData = null
        return true
    }

    /**
     * This and the calls below pass straight through to the repository and run in the caller's
     * coroutine. A null result means whatever the repository means by it.
     */
    suspend fun chemistHasCashBox(request: GetChemistCashBoxRequest): Boolean? = repo.userHasCashBoxes(request)

    suspend fun createChemistCashBox(request: GetChemistCashBoxRequest) = repo.createUserCashBox(request)

    suspend fun getServerTime(): ServerTime? = repo.requestServerTime()

    suspend fun checkVersionSupport(version: String) = repo.requestAppVersion(version)

    suspend fun getFirebaseDeviceToken() = repo.getFirebaseMessginToken()
}
