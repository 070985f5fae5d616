/*
 * Passes COVID antigen test calls from the UI to CovidAgRepository: each of the three methods gets
 * a tagged suspend operation built from the request and callbacks and hands it to preform, which
 * launches it in viewModelScope unless an active operation with the same tag is already recorded.
 */
package beltatia.alborg.chemist.viewmodel

import androidx.lifecycle.viewModelScope
import beltatia.alborg.chemist.model.covidag.GetCovidAgTestIdRequest
import beltatia.alborg.chemist.model.covidag.GetCovidAgTestIdResponse
import beltatia.alborg.chemist.model.covidag.SetCovidAgResultsRequest
import beltatia.alborg.chemist.model.covidag.SetCovidAgTestResultResponse
import beltatia.alborg.chemist.model.covidag.UpdateCovidAgResultAuthRequest
import beltatia.alborg.chemist.model.covidag.UpdateCovidResultsAuthResponse
import beltatia.alborg.chemist.model.login.VisitDetail
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.presistance.entity.state.LoginState
import beltatia.alborg.chemist.repository.CovidAgRepository
import beltatia.alborg.chemist.repository.state.StateRepository
import kotlinx.coroutines.withContext

class CovidAgViewModel: CoroutinesDataViewModel() {

    private val covidRepo = CovidAgRepository.getInstance()
    private val stateRepo = StateRepository.getInstance()

    /**
     * Null until getLoginState first completes; nothing here clears it afterwards.
     */
    private var loginState: LoginState?= null

    var visitDetail: VisitDetail? = null

    var covidTestAGId: Long? = null

    fun getCovidAgTestForVisit(
        request: GetCovidAgTestIdRequest,
        onSuccess: (onSucess: OkHttpJsonRequest.ResponseResult<GetCovidAgTestIdResponse>) -> Unit,
        onError: (error: Exception) -> Unit
    ) {
        // The returned operation is not kept; outcomes are left to the callbacks given to the
        // repository, and an active operation with the same tag means this request is not started.
        preform(covidRepo.getCovidAgTestForVisitAsync(request, onSuccess, onError))
    }

    fun setCovidTestResult(
        request: SetCovidAgResultsRequest,
        onSuccess: (onSucess: OkHttpJsonRequest.ResponseResult<SetCovidAgTestResultResponse>) -> Unit,
        onError: (error: Exception) -> Unit
    ) {
        preform(covidRepo.setCovidAgTestResultsAsync(request, onSuccess, onError))
    }

    fun setCovidAgTestResultAuth(
        request: UpdateCovidAgResultAuthRequest,
        onSuccess: (onSucess: OkHttpJsonRequest.ResponseResult<UpdateCovidResultsAuthResponse>) -> Unit,
        onError: (error: Exception) -> Unit
    ) {
        preform(covidRepo.setCovidAgTestAuthAsync(request, onSuccess, onError))
    }

    //Should be cached
    suspend fun getLoginState(): LoginState {
        // Later calls return the stored state at once; the first runs the repository read under
        // viewModelScope's context, so it uses that dispatcher and is cancelled along with the
        // view model's Job.
        return loginState ?: withContext(viewModelScope.coroutineContext) {
            stateRepo.getLoginState().also {
                this@CovidAgViewModel.loginState = it
            }
        }
    }
}
