/*
 * Connects the chemist's visit screens to three repositories: visits, payment and accepted list.
 * Most methods pass a request straight to VisitCallsRepository and return its result. Some instead
 * turn callback results into LiveData (visit tests, collected samples) or hand repository work to
 * preform. The class also keeps the barcodes scanned for one visit's samples, as a
 * ScannedSamplesDump. The background loaders read selectedVisit with !!, so it must be set first.
 * getCollectionTests likewise needs visitTests to be loaded.
 */
package beltatia.alborg.chemist.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import beltatia.alborg.chemist.extensions.NetworkResponseException
import beltatia.alborg.chemist.extensions.hasCode
import beltatia.alborg.chemist.extensions.hasData
import beltatia.alborg.chemist.extensions.toStringWithoutFloatingPoints
import beltatia.alborg.chemist.extensions.updateValueOnMain
import beltatia.alborg.chemist.home.barcode.ScannedSamplesDump
import beltatia.alborg.chemist.model.login.AddBookingServicesRequest
import beltatia.alborg.chemist.model.login.AddPatientPointsRequest
import beltatia.alborg.chemist.model.login.AddPrintedLinkRequest
import beltatia.alborg.chemist.model.login.AddPrintedLinkResponse
import beltatia.alborg.chemist.model.login.AnswerSurveyQuesRequest
import beltatia.alborg.chemist.model.login.BurnPointsRequest
import beltatia.alborg.chemist.model.login.CheckPointsData
import beltatia.alborg.chemist.model.login.ChemistActiveVisitsResponse
import beltatia.alborg.chemist.model.login.ChemistVisit
import beltatia.alborg.chemist.model.login.CollectVisitRequest
import beltatia.alborg.chemist.model.login.GetPatientSummaryRequest
import beltatia.alborg.chemist.model.login.GetVisitDetailsResponse
import beltatia.alborg.chemist.model.login.GetVisitTestsRequest
import beltatia.alborg.chemist.model.login.KashierLinkRequest
import beltatia.alborg.chemist.model.login.KashierSmsRequest
import beltatia.alborg.chemist.model.login.ParaSamplesRequest
import beltatia.alborg.chemist.model.login.PreparationQuestion
import beltatia.alborg.chemist.model.login.ReassignParaSamplesRequest
import beltatia.alborg.chemist.model.login.RecollectParaSamplesRequest
import beltatia.alborg.chemist.model.login.RejectedDocsRequest
import beltatia.alborg.chemist.model.login.Sample
import beltatia.alborg.chemist.model.login.SendOTPRequest
import beltatia.alborg.chemist.model.login.SendPaymentRequest
import beltatia.alborg.chemist.model.login.SetArrivedFlagRequest
import beltatia.alborg.chemist.model.login.SetPatientLocationRequest
import beltatia.alborg.chemist.model.login.SurveyQue
import beltatia.alborg.chemist.model.login.TestCancel
import beltatia.alborg.chemist.model.login.UpdateDoctorRequest
import beltatia.alborg.chemist.model.login.UpdatePrepValueRequest
import beltatia.alborg.chemist.model.login.UpdatePrepValueResponse
import beltatia.alborg.chemist.model.login.VisitDetail
import beltatia.alborg.chemist.model.login.VisitTest
import beltatia.alborg.chemist.model.promoCode.ConsumePromoCodeRequest
import beltatia.alborg.chemist.model.promoCode.ConsumePromoCodeResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest.ResponseResult
import beltatia.alborg.chemist.repository.AcceptedListRepository
import beltatia.alborg.chemist.repository.PaymentRepository
import beltatia.alborg.chemist.repository.VisitCallsRepository
import beltatia.alborg.chemist.util.UnResolved

import kotlinx.coroutines.launch

class VisitsFlowViewModel : CoroutinesDataViewModel(), ScannedSamplesDump {
	var selectedVisit: ChemistVisit? = null
	var selectedVisitDetails: VisitDetail? = null
	/**
	 * The first value is the visit ID that owns the map, and the second maps sample ID to scanned
	 * barcode. It starts with an empty visit ID and an empty map.
	 */
	private var sampleBarcodeMap: Pair<String, HashMap<String, String>> = Pair("", HashMap())

	private var visitsRepo = VisitCallsRepository.getInstance()
	private var paymentRepo = PaymentRepository.instance
	private var acceptedListRepository = AcceptedListRepository.getInstance()

	private val _visitTests = MutableLiveData<List<VisitTest>>()
	val visitTests: LiveData<List<VisitTest>> = _visitTests
	/**
	 * Holds test IDs in the string form made by toStringWithoutFloatingPoints, because
	 * getCollectionTests compares against that form.
	 */
	val unselectedTests: MutableSet<String> = mutableSetOf()
	/**
	 * This and the two question lists below come straight from the repository's LiveData, so this
	 * class never sets them itself; the background loaders fill them.
	 */
	val visitDetails: LiveData<VisitDetail> =
		visitsRepo.getVisitDetails()

	val visitQuestions: LiveData<List<PreparationQuestion>> =
		visitsRepo.getVisitQuestions()

	val surveyQuestions: LiveData<List<SurveyQue>> =
		visitsRepo.getSurveyQuestions()

	/**
	 * Set only after a successful collectVisit, inside the coroutine that adds patient points, so
	 * it can change slightly after samples does.
	 */
	var samplesVisitID = ""
	private var _samples = MutableLiveData<List<Sample>>()
	val samples: LiveData<List<Sample>> = _samples

	//-------ScannedDump methods
	override fun resetSamplesDumpForVisitID(visitID: String) {
		// Replaces the map only when the visit changes. With barcodes stored for visit "A", a call
		// with "A" keeps them. A call with "B" starts an empty map owned by "B".
		if (sampleBarcodeMap.first != visitID) sampleBarcodeMap = Pair(visitID, HashMap())
	}

	fun clearBarcodeMapIfNeeded(visitID: String) = resetSamplesDumpForVisitID(visitID)

	override fun addSampleBarcode(visitID:String, sampleID: String, barcode: String) {
		// Resetting first ties the barcode to the given visit, so scanning for a new visit drops
		// every barcode kept for the previous one.
		clearBarcodeMapIfNeeded(visitID)
		sampleBarcodeMap.second[sampleID] = barcode
	}

	/**
	 * Looks up only the current map without checking the visit ID, and returns null for a sample
	 * not yet scanned.
	 */
	override fun getScannedBarcode(sampleID: String) = sampleBarcodeMap.second[sampleID]

	suspend fun setArrivedFlag(visitArrivedFlagRequest: SetArrivedFlagRequest) =
		visitsRepo.setVisitsArrived(visitArrivedFlagRequest)

	suspend fun setArrivedFlagIdempotent(
		visitArrivedFlagRequest: SetArrivedFlagRequest,
		todaysDate: String
	): UnResolved<Boolean> {
		Log.d("test", "date: $todaysDate ")
		// The result comes back as UnResolved<Boolean> rather than a plain Boolean, so callers
		// must handle the unresolved case themselves.
		return visitsRepo.setVisitArrivedAfterCheckingPendingCashBoxIdempotent(
			visitArrivedFlagRequest,
			todaysDate
		)
	}

	suspend fun updateVisitPrepValue(
		request: UpdatePrepValueRequest,
		onSuccess: (ResponseResult<UpdatePrepValueResponse>) -> Unit,
		onFailure: (Exception) -> Unit
	) {
		visitsRepo.updateVisitPrepValue(request, onSuccess, onFailure)
	}

	//** getCollectionTests method
	fun getCollectionTests(): List<String> {
		val tests: MutableList<String> = mutableListOf()
		// The !! throws if no test list has arrived yet, so observeVisitTest must have succeeded
		// before this is called. For example, a test whose ID converts to "12" is left out when
		// "12" is in unselectedTests, and every other test ID is returned.
		visitTests.value!!.forEach {
			val data = it.TESTID.toStringWithoutFloatingPoints()
			if (!unselectedTests.contains(data)) tests.add(it.TESTID.toStringWithoutFloatingPoints())
		}
		return tests
	}

	//** observeVisitTest method
	suspend fun observeVisitTest(
		request: GetVisitTestsRequest,
		onFailure: (Exception) -> Unit
	) {
		getVisitTests(request, onFailure)
	}

	/**
	 * calls the getVisitTests method and handles the success case by setting
	 * the value of the live data variable
	 */
	private suspend fun getVisitTests(
		request: GetVisitTestsRequest,
		onFailure: (Exception) -> Unit
	) {
		// The three failure cases each give a different message: a status other than 200, null
		// data, or data whose isSuccess is false. Only the success path updates _visitTests.
		visitsRepo.getVisitTests(request, {
			if (it.statusCode == 200) {
				if (it.data != null) {
					if (it.data!!.isSuccess)
						_visitTests.updateValueOnMain(it.data!!.VisitTestsList)
					else
						onFailure(NetworkResponseException("Unsuccessful response"))
				} else onFailure(NetworkResponseException("Response returned null data"))
			} else onFailure(NetworkResponseException("Response status code not 200"))
		}, onFailure)
	}

	//** getVisitDetailsInBackground method
	fun getVisitDetailsInBackground(
		onError: (Exception) -> Unit
	) {
		// Throws if selectedVisit is null, and returns without waiting because the repository's
		// async work is handed to preform.
		preform(visitsRepo.getVisitDetailsInBackgroundAsync(selectedVisit!!.VisitCode, onError))
	}

	/**
	 * This overload takes the visit code and a success callback itself, so it does not depend on
	 * selectedVisit.
	 */
	fun getVisitDetailsInBackground(
		visitCode: String,
		onSuccess: (ResponseResult<GetVisitDetailsResponse>) -> Unit,
		onError: (Exception) -> Unit
	) {
		preform(visitsRepo.getVisitDetailsInBackgroundAsync(visitCode, onSuccess, onError))
	}
	//** getVisitTestsInBackground method
	fun getVisitTestsInBackground(
		onError: (Exception) -> Unit
	) {
		preform(visitsRepo.getVisitTestsInBackgroundAsync(selectedVisit!!.VisitCode, onError))
	}

	fun getVisitQuestionInBackground(onFailure: (Exception) -> Unit)
	{
		preform(visitsRepo.getVisitQuestionInBackgroundAsync(selectedVisit!!.VisitCode, onFailure))
	}

	fun getSurveyQuestionInBackground(onFailure: (Exception) -> Unit)
	{
		preform(visitsRepo.getSurveyQuestionInBackgroundAsync(selectedVisit!!.VisitCode, onFailure))
	}

	suspend fun answerSurveyQues(request: AnswerSurveyQuesRequest)
	= visitsRepo.answerSurveyQues(request)

	suspend fun updateDoctor(request: UpdateDoctorRequest) =
	visitsRepo.updateDoctor(request)

	fun addPreprintedLink(
		request: AddPrintedLinkRequest,
		onSuccess: (ResponseResult<AddPrintedLinkResponse>) -> Unit,
		onFailure: (Exception) -> Unit
	) {
		// The request runs through preform instead of suspending, and its outcome reaches the
		// caller only through the two callbacks.
		preform(visitsRepo.addPreprintedLinkAsync(request, onSuccess, onFailure))
	}

	suspend fun collectVisit(request: CollectVisitRequest, onFailure: (Exception) -> Unit) {
		// Clears old samples before the request so observers never show the previous visit's
		// samples. LiveData's value setter must run on the main thread, so this must be called
		// from there.
		_samples.value = listOf()
		visitsRepo.collectVisit(request, {
			// The response needs both data and a code; otherwise onFailure gets a generic message.
			if (it.hasData() && it.hasCode()) {
				if (it.data!!.isSuccess) {
					_samples.updateValueOnMain(it.data!!.SampleList2)
					// Adding points runs in a separate viewModelScope coroutine after the samples
					// are posted. Its result is not checked, and it never reaches onFailure.
					viewModelScope.launch {
						samplesVisitID = request.visitid
						val pointsRequest =
							AddPatientPointsRequest(request.visitid, request.userID)
						Log.d("points", pointsRequest.toString())
						visitsRepo.addPatientPoint(pointsRequest)
					}
				}
				else onFailure(
					NetworkResponseException("UnSuccessful response !")
				)
			}
			else onFailure(
				NetworkResponseException("UnSuccessful response ")
			)
		}, onFailure)
	}

	/**
	 * The result can be null, so callers must handle the case where no points data comes back.
	 */
	suspend fun getPoints(request: GetPatientSummaryRequest): CheckPointsData? {
		return visitsRepo.getDiscountPoints(request)
	}

	suspend fun sendOtp(sendOTPRequest: SendOTPRequest) =
		visitsRepo.sendOTP(sendOTPRequest)

	suspend fun burnPoints(burnPointsRequest: BurnPointsRequest): Boolean {
		return 	visitsRepo.burnPoints(burnPointsRequest)
	}

	suspend fun getAcceptedList(chemistID: Int): ChemistActiveVisitsResponse? =
		acceptedListRepository.getAcceptedListForChemist(chemistID)

	/**
	 * Declares NetworkResponseException so Java callers see it as a checked exception. A failed
	 * SMS send may throw instead of returning false.
	 */
	@Throws(NetworkResponseException::class)
	suspend fun sendVisitSMS(
		api_key: String,
		first_name: String,
		last_name: String,
		phone_number: String,
		visitId: String,
		amount_cents: String,
		branchName: String
	): Boolean {
		return visitsRepo.sendPaymobVisitSms(api_key, first_name, last_name, phone_number, visitId, amount_cents, branchName)
	}

	//** cancelVisitTest method
	suspend fun cancelVisitTest(
		request: TestCancel
	): UnResolved<Boolean> {
		return visitsRepo.cancelTestIdempotent(request)
	}

	suspend fun applyPromoCOde(request: ConsumePromoCodeRequest): ResponseResult<ConsumePromoCodeResponse> {
		return visitsRepo.applyPromoCode(request)
	}

	suspend fun checkVstDetails(vstcode: String): ResponseResult<GetVisitDetailsResponse> {
		return visitsRepo.checkVstDetails(vstcode)
	}

	suspend fun sendPaymentIdempotent(paymentRequest: SendPaymentRequest) =
		paymentRepo.sendPaymentIdempotent(paymentRequest)

	/**
	 * This is not a suspend function, so the repository call runs on whatever thread calls it.
	 */
	fun sendPatientLocationBlocking(request: SetPatientLocationRequest) {
		visitsRepo.sendPatientLocationBlocking(request)
	}

	suspend fun addBookingServices(request: AddBookingServicesRequest) =
		visitsRepo.addBookingServices(request)

	/**
	 * These remaining methods pass each request straight to the visits repository and return its
	 * result unchanged.
	 */
	suspend fun getRejectedDocs(request: RejectedDocsRequest) = visitsRepo.getRejectedDocs(request)

	suspend fun getParaSamples(request: ParaSamplesRequest) = visitsRepo.getParaSamples(request)

	suspend fun reassignParaSamples(request: ReassignParaSamplesRequest) = visitsRepo.reassignParaSamples(request)

	suspend fun recollectParaSamples(request: RecollectParaSamplesRequest) = visitsRepo.recollectParaSamples(request)

	suspend fun getKashierLink(request: KashierLinkRequest) = visitsRepo.getKashierLink(request)

	suspend fun kashierSms(request: KashierSmsRequest) = visitsRepo.sendKashierSms(request)
}
