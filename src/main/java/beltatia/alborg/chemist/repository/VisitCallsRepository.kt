/*
 * Runs the visit endpoints for the view models and reshapes each result to suit its caller. The
 * *InBackgroundAsync methods and addPreprintedLinkAsync return SuspendRepositoryOperation objects
 * built with this instance. The other methods switch onto dispatcher for their calls and differ in
 * how they report failure: through callbacks, thrown exceptions, null or false, an UnResolved
 * value, or a returned exception. OkHttpJsonRequest answers a non-2xx status with null data rather
 * than an exception, so methods that return data fold that case into the same null as a thrown
 * failure.
 */
package beltatia.alborg.chemist.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import beltatia.alborg.chemist.extensions.NetworkResponseException
import beltatia.alborg.chemist.model.login.AddBookingServicesRequest
import beltatia.alborg.chemist.model.login.AddBookingServicesResponse
import beltatia.alborg.chemist.model.login.AddPatientPointsRequest
import beltatia.alborg.chemist.model.login.AddPrintedLinkRequest
import beltatia.alborg.chemist.model.login.AddPrintedLinkResponse
import beltatia.alborg.chemist.model.login.AddTestsRequest
import beltatia.alborg.chemist.model.login.AnswerSurveyQuesRequest
import beltatia.alborg.chemist.model.login.AnswerSurveyQuesResponse
import beltatia.alborg.chemist.model.login.BurnPointsRequest
import beltatia.alborg.chemist.model.login.CheckPointsData
import beltatia.alborg.chemist.model.login.CollectVisitRequest
import beltatia.alborg.chemist.model.login.CollectVisitResponse
import beltatia.alborg.chemist.model.login.GetPatientSummaryRequest
import beltatia.alborg.chemist.model.login.GetPaymobVisitSMSTokenRequest
import beltatia.alborg.chemist.model.login.GetVisitDetailsResponse
import beltatia.alborg.chemist.model.login.GetVisitTestsRequest
import beltatia.alborg.chemist.model.login.GetVisitTestsResponse
import beltatia.alborg.chemist.model.login.KashierLinkRequest
import beltatia.alborg.chemist.model.login.KashierLinkResponse
import beltatia.alborg.chemist.model.login.KashierSmsRequest
import beltatia.alborg.chemist.model.login.KashierSmsResponse
import beltatia.alborg.chemist.model.login.ParaSamplesRequest
import beltatia.alborg.chemist.model.login.ParaSamplesResponse
import beltatia.alborg.chemist.model.login.PreparationQuestion
import beltatia.alborg.chemist.model.login.ReassignParaSamplesRequest
import beltatia.alborg.chemist.model.login.RecollectParaSamplesRequest
import beltatia.alborg.chemist.model.login.RejectedDocsRequest
import beltatia.alborg.chemist.model.login.RejectedDocsResponse
import beltatia.alborg.chemist.model.login.SendOTPRequest
import beltatia.alborg.chemist.model.login.SendOTPResponse
import beltatia.alborg.chemist.model.login.SendPaymobVisitSMSRequest
import beltatia.alborg.chemist.model.login.SetArrivedFlagRequest
import beltatia.alborg.chemist.model.login.SetArrivedFlagResponse
import beltatia.alborg.chemist.model.login.SetPatientLocationRequest
import beltatia.alborg.chemist.model.login.SurveyQue
import beltatia.alborg.chemist.model.login.TestCancel
import beltatia.alborg.chemist.model.login.UpdateDoctorRequest
import beltatia.alborg.chemist.model.login.UpdateDoctorResponse
import beltatia.alborg.chemist.model.login.UpdatePrepValueRequest
import beltatia.alborg.chemist.model.login.UpdatePrepValueResponse
import beltatia.alborg.chemist.model.login.VisitDetail
import beltatia.alborg.chemist.model.login.VisitTest
import beltatia.alborg.chemist.model.promoCode.ConsumePromoCodeRequest
import beltatia.alborg.chemist.model.promoCode.ConsumePromoCodeResponse
import beltatia.alborg.chemist.model.samples.GetSamplesRequest
import beltatia.alborg.chemist.model.samples.Sample
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.repository.setVisitArrivedAfterCheckingPendingCashBoxIdempotent as setVisitArrivedAfterCheckingPendingCashBox
import beltatia.alborg.chemist.util.UnResolved
import beltatia.alborg.chemist.util.idempotent
import beltatia.alborg.chemist.viewmodel.CoroutinesDataViewModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Single shared repository of the visit calls, reached only through getInstance, so every call
 * here runs on Dispatchers.IO. The per-endpoint calls live in their own files in this package.
 */
class VisitCallsRepository private constructor(
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    companion object {
        /**
         * Volatile makes an instance written under the lock visible to threads that read it on the
         * unlocked fast path in getInstance.
         */
        @Volatile
        private var instance: VisitCallsRepository? = null

        // Idempotency keys, each joined with the id of the visit or test it acts on
        private const val SET_VISIT_ARRIVED_TAG = "100040"
        private const val CANCEL_TEST_TAG = "100041"

        fun getInstance(): VisitCallsRepository {
            // Double-checked: once the instance is set, the unlocked read serves the call. The
            // second check inside the lock stops two racing first callers from each building a
            // repository.
            return instance ?: synchronized(VisitCallsRepository::class.java) {
                instance ?: VisitCallsRepository().also { instance = it }
            }
        }
    }

    /**
     * Written by the background operations of this package (VisitDetailsOperation,
     * VisitQuestionOperation, SurveyQuestionsOperation, VisitTestsFetchOperation, ...).
     */
    internal val _visitDetails = MutableLiveData<VisitDetail>()
    internal val _visitQuestions = MutableLiveData<List<PreparationQuestion>>()
    internal val _surveyQuestions = MutableLiveData<List<SurveyQue>>()
    /**
     * Typed to accept a null list, unlike the other three.
     */
    internal val _visitTests = MutableLiveData<List<VisitTest>?>()

    /**
     * Exposed as LiveData so observers cannot post values. The getters return the same objects
     * that the operations write to.
     */
    fun getVisitDetails(): LiveData<VisitDetail> = _visitDetails

    fun getVisitQuestions(): LiveData<List<PreparationQuestion>> = _visitQuestions

    fun getSurveyQuestions(): LiveData<List<SurveyQue>> = _surveyQuestions

    //-------Operations that the view models run with preform

    // Loads the first patient entry of the visit into getVisitDetails()
    fun getVisitDetailsInBackgroundAsync(
        visitCode: String,
        onError: (Exception) -> Unit
    ): CoroutinesDataViewModel.SuspendRepositoryOperation =
        VisitDetailsOperation(visitCode, this, onError)

    /**
     * An overload that also takes an onSuccess for the ResponseResult of the details call.
     */
    fun getVisitDetailsInBackgroundAsync(
        visitCode: String,
        onSuccess: (OkHttpJsonRequest.ResponseResult<GetVisitDetailsResponse>) -> Unit,
        onError: (Exception) -> Unit
    ): CoroutinesDataViewModel.SuspendRepositoryOperation =
        VisitDetailsOperation(visitCode, this, onSuccess, onError)

    fun getVisitTestsInBackgroundAsync(
        visitCode: String,
        onError: (Exception) -> Unit
    ): CoroutinesDataViewModel.SuspendRepositoryOperation =
        VisitTestsFetchOperation(visitCode, this, onError)

    fun getVisitQuestionInBackgroundAsync(
        visitCode: String,
        onFailure: (Exception) -> Unit
    ): CoroutinesDataViewModel.SuspendRepositoryOperation =
        VisitQuestionOperation(visitCode, this, onFailure)

    /**
     * SurveyQuestionsOperation takes the visit code last, unlike the other operations, so keep
     * that argument order when editing this call.
     */
    fun getSurveyQuestionInBackgroundAsync(
        visitCode: String,
        onFailure: (Exception) -> Unit
    ): CoroutinesDataViewModel.SuspendRepositoryOperation =
        SurveyQuestionsOperation(this, onFailure, visitCode)

    fun addPreprintedLinkAsync(
        request: AddPrintedLinkRequest,
        onSuccess: (OkHttpJsonRequest.ResponseResult<AddPrintedLinkResponse>) -> Unit,
        onFailure: (Exception) -> Unit
    ): CoroutinesDataViewModel.SuspendRepositoryOperation =
        PreprintedLinkAsyncOperation(request, this, onSuccess, onFailure)

    //-------Callback-style calls: onSuccess gets the unchecked result, onFailure any exception

    suspend fun getVisitTests(
        request: GetVisitTestsRequest,
        onSuccess: (OkHttpJsonRequest.ResponseResult<GetVisitTestsResponse>) -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        // onSuccess runs inside the try after withContext returns to the caller's context. An
        // exception thrown by onSuccess itself is therefore also routed to onFailure.
        try {
            val result = withContext(dispatcher) { VisitTestsCall(request)() }
            onSuccess(result)
        } catch (ex: Exception) {
            onFailure(ex)
        }
    }

    suspend fun updateVisitPrepValue(
        request: UpdatePrepValueRequest,
        onSuccess: (OkHttpJsonRequest.ResponseResult<UpdatePrepValueResponse>) -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        try {
            // Same shape as getVisitTests: the call runs on dispatcher, and the callbacks run on
            // the caller's context.
            val result = withContext(dispatcher) { executeUpdateVisitPrepValue(request) }
            onSuccess(result)
        } catch (ex: Exception) {
            onFailure(ex)
        }
    }

    suspend fun collectVisit(
        request: CollectVisitRequest,
        onSuccess: (OkHttpJsonRequest.ResponseResult<CollectVisitResponse>) -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        try {
            // CollectVisitCall returns the raw ResponseResult, so a non-2xx reply arrives as a
            // result with null data and goes to onSuccess. Only network or JSON failures reach
            // onFailure.
            val result = withContext(dispatcher) { CollectVisitCall(request)() }
            onSuccess(result)
        } catch (ex: Exception) {
            onFailure(ex)
        }
    }

    //-------Calls whose exceptions reach the caller

    suspend fun setVisitsArrived(
        request: SetArrivedFlagRequest
    ): OkHttpJsonRequest.ResponseResult<SetArrivedFlagResponse> =
        withContext(dispatcher) { setVisitsArrivedRequest(request) }

    /**
     * The resolved value is true; a pending cash box transfer or a refused flag comes back as the
     * exception of the results.
     */
    suspend fun setVisitArrivedAfterCheckingPendingCashBoxIdempotent(
        request: SetArrivedFlagRequest,
        todaysDate: String
    ): UnResolved<Boolean> = idempotent(dispatcher, SET_VISIT_ARRIVED_TAG + request.VisitID) {
        // Through the import alias, this name is the package-level
        // setVisitArrivedAfterCheckingPendingCashBoxIdempotent, not this member, so there is no
        // recursion. The key joins the tag and VisitID as text; for example, a VisitID of 7 gives
        // "1000407".
        setVisitArrivedAfterCheckingPendingCashBox(request, todaysDate)
    }

    suspend fun cancelTestIdempotent(request: TestCancel): UnResolved<Boolean> =
        idempotent(dispatcher, CANCEL_TEST_TAG + request.visittestid) {
            // Keyed by the tag and visittestid joined as text. Repeated cancels of the same test
            // share one key, while different tests get different keys.
            cancelTestIdempotentCall(request)
        }

    /**
     * Exceptions from applyPromoCodeCall are not caught here and reach the caller.
     */
    suspend fun applyPromoCode(
        request: ConsumePromoCodeRequest
    ): OkHttpJsonRequest.ResponseResult<ConsumePromoCodeResponse> =
        withContext(dispatcher) { applyPromoCodeCall(request) }

    suspend fun checkVstDetails(
        visitCode: String
    ): OkHttpJsonRequest.ResponseResult<GetVisitDetailsResponse> =
        withContext(dispatcher) { checkVstDetailsCall(visitCode) }

    /**
     * Returns the response model itself rather than a ResponseResult, so the caller never sees the
     * status code.
     */
    suspend fun getKashierLink(request: KashierLinkRequest): KashierLinkResponse =
        withContext(dispatcher) { fetchKashierLink(request) }

    suspend fun sendKashierSms(request: KashierSmsRequest): KashierSmsResponse =
        withContext(dispatcher) { SendKashierSmsCall(request)() }

    /**
     * Gets a token with the api key, then sends the invoice SMS; true when the SMS was sent. A
     * missing token throws NetworkResponseException.
     */
    suspend fun sendPaymobVisitSms(
        api_key: String,
        first_name: String,
        last_name: String,
        phone_number: String,
        visitId: String,
        amount_cents: String,
        branchName: String
    ): Boolean = withContext(dispatcher) {
        // Null data counts as a missing token too, and in that case the SMS request is never made.
        val token = VisitSMSTokenCall(GetPaymobVisitSMSTokenRequest(api_key))().data?.token
            ?: throw NetworkResponseException("No Paymob token")
        // The token from the first step goes to SendPaymobVisitSMSRequest.default along with the
        // patient and invoice fields, in this fixed order.
        val result = SendPaymobVisitSmsCall(
            SendPaymobVisitSMSRequest.default(
                token, first_name, last_name, phone_number, visitId, amount_cents, branchName
            )
        )()
        // True only when the reply carries data and its sms_is_sent flag is set. A reply without
        // data gives false rather than an exception.
        result.data != null && result.data.data.sms_is_sent
    }

    /**
     * Not a suspend function: it blocks the calling thread until the call returns, so call it off
     * the main thread.
     */
    fun sendPatientLocationBlocking(request: SetPatientLocationRequest) {
        // The ResponseResult is thrown away, so the caller learns of a failure only through an
        // exception escaping runBlocking.
        runBlocking(dispatcher) { SetPatientLocationCall(request)() }
    }

    //-------Calls that return null (or false) for a failed call or a missing body

    suspend fun answerSurveyQues(request: AnswerSurveyQuesRequest): AnswerSurveyQuesResponse? =
        try {
            // A thrown failure and a reply with null data both end as null, so callers cannot tell
            // an error from an empty answer.
            withContext(dispatcher) { answerSurveyQuesCall(request) }.data
        } catch (ex: Exception) {
            null
        }

    suspend fun updateDoctor(request: UpdateDoctorRequest): UpdateDoctorResponse? =
        try {
            // Same mapping: errors and null data both come back as null.
            withContext(dispatcher) { executeUpdateDoctor(request) }.data
        } catch (ex: Exception) {
            null
        }

    suspend fun addPatientPoint(request: AddPatientPointsRequest): Boolean =
        try {
            // AddPatientPointCall already yields a Boolean; this only maps a thrown failure to
            // false.
            withContext(dispatcher) { AddPatientPointCall(request)() }
        } catch (ex: Exception) {
            false
        }

    // The points summary sits in the data of the response
    suspend fun getDiscountPoints(request: GetPatientSummaryRequest): CheckPointsData? =
        try {
            // A null at either data level, or any exception, gives null.
            withContext(dispatcher) { getDiscountPointsCall(request) }.data?.data
        } catch (ex: Exception) {
            null
        }

    suspend fun sendOTP(request: SendOTPRequest): SendOTPResponse? =
        try {
            // A null here does not say whether the OTP was refused or the call itself failed.
            withContext(dispatcher) { SendOtpCall(request)() }.data
        } catch (ex: Exception) {
            null
        }

    suspend fun burnPoints(request: BurnPointsRequest): Boolean =
        try {
            // Only an explicit isSuccess of true counts. Null data, a false flag and an exception
            // all give false, so the reason is lost.
            withContext(dispatcher) { burnPointsCall(request) }.data?.isSuccess == true
        } catch (ex: Exception) {
            false
        }

    suspend fun addBookingServices(request: AddBookingServicesRequest): AddBookingServicesResponse? =
        try {
            withContext(dispatcher) { AddBookingServicesCall(request)() }.data
        } catch (ex: Exception) {
            null
        }

    suspend fun getRejectedDocs(request: RejectedDocsRequest): RejectedDocsResponse? =
        try {
            withContext(dispatcher) { fetchRejectedDocs(request) }.data
        } catch (ex: Exception) {
            null
        }

    suspend fun getParaSamples(request: ParaSamplesRequest): ParaSamplesResponse? =
        try {
            withContext(dispatcher) { fetchParaSamples(request) }.data
        } catch (ex: Exception) {
            null
        }

    suspend fun reassignParaSamples(request: ReassignParaSamplesRequest): ParaSamplesResponse? =
        try {
            // Reassign and recollect answer with the same ParaSamplesResponse type as the fetch
            // above, and map failures to null the same way.
            withContext(dispatcher) { ReassignParaSamplesCall(request)() }.data
        } catch (ex: Exception) {
            null
        }

    suspend fun recollectParaSamples(request: RecollectParaSamplesRequest): ParaSamplesResponse? =
        try {
            withContext(dispatcher) { RecollectParaSamplesCall(request)() }.data
        } catch (ex: Exception) {
            null
        }

    suspend fun getVstSamples(request: GetSamplesRequest): List<Sample>? =
        try {
            // Null covers both a failure and a reply without samples, so an empty list comes only
            // from a reply that parsed.
            withContext(dispatcher) { VstSamplesCall(request)() }.data?.samples
        } catch (ex: Exception) {
            null
        }

    /**
     * Returns the failure instead of throwing it, or null when the tests were added.
     */
    suspend fun addTests(request: AddTestsRequest): Exception? {
        // AddTestsCall reports its failure by writing into this ref. If it is left untouched,
        // element stays null, which stands for success.
        val exception = Ref.ObjectRef<Exception?>()
        // Unlike the callback methods, nothing is caught here, so an exception thrown out of
        // AddTestsCall still reaches the caller.
        withContext(dispatcher) { AddTestsCall(request, exception)() }
        return exception.element
    }
}
