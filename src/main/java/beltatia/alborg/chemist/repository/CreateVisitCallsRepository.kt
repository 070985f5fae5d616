/*
 * Wraps each visit-creation network call in a suspend function that passes a freshly built call
 * object to `idempotent`, together with the class dispatcher and a string tag, and then reads the
 * resolved result. Most methods share one shape. A local exception variable is declared, the
 * `onResolved` block hands the value to the caller's onSuccess or throws the result's exception,
 * and the method returns whatever was caught. So callers get data through the callback and failure
 * through the return value. getTestOffers bypasses `idempotent` and returns a raw ResponseResult,
 * and getRecommendationsBasedOnTests returns the UnResolved wrapper unread. Tags come from the
 * companion constants, sometimes suffixed with a request field, and the only instance state is the
 * dispatcher.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.RecommendationResponse
import beltatia.alborg.chemist.model.RecommendationsRequest
import beltatia.alborg.chemist.model.createVisitModel.DoctorModelRequest
import beltatia.alborg.chemist.model.createVisitModel.DoctorModelResponse
import beltatia.alborg.chemist.model.createVisitModel.ModelAddNewPatientRequest
import beltatia.alborg.chemist.model.createVisitModel.ModelCustomerRequest
import beltatia.alborg.chemist.model.createVisitModel.ModelCustomerResponse
import beltatia.alborg.chemist.model.createVisitModel.ModelNewPatientResponse
import beltatia.alborg.chemist.model.createVisitModel.ModelPatientRequest
import beltatia.alborg.chemist.model.createVisitModel.ModelPatientResponse
import beltatia.alborg.chemist.model.createVisitModel.ModelPatientTitlesResponse
import beltatia.alborg.chemist.model.createVisitModel.ModelProfileRequest
import beltatia.alborg.chemist.model.createVisitModel.ModelProfileResponse
import beltatia.alborg.chemist.model.createVisitModel.ModelServicesRequest
import beltatia.alborg.chemist.model.createVisitModel.ModelServicesResponse
import beltatia.alborg.chemist.model.createVisitModel.ModelTariffRequest
import beltatia.alborg.chemist.model.createVisitModel.ModelTariffResponse
import beltatia.alborg.chemist.model.createVisitModel.ModelTestRequest
import beltatia.alborg.chemist.model.createVisitModel.ModelTestResponse
import beltatia.alborg.chemist.model.createVisitModel.ModelTotalVisit
import beltatia.alborg.chemist.model.createVisitModel.ModelTotalVisitResponse
import beltatia.alborg.chemist.model.createVisitModel.OffersResponse
import beltatia.alborg.chemist.model.createVisitModel.TestOffersRequest
import beltatia.alborg.chemist.model.createVisitModel.TimeSlotBody
import beltatia.alborg.chemist.model.createVisitModel.TimeSlotResponse
import beltatia.alborg.chemist.model.login.CheckPointResponse
import beltatia.alborg.chemist.model.login.GetPatientSummaryRequest
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.util.UnResolved
import beltatia.alborg.chemist.util.idempotent
import beltatia.alborg.chemist.util.onResolved

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher is handed to every `idempotent` call at the moment that call is made, so
 * reassigning this var affects later calls; getTestOffers never reads it and always uses
 * Dispatchers.IO.
 */
class CreateVisitCallsRepository(var dispatcher: CoroutineDispatcher = Dispatchers.IO) {

    /**
     * Fetches time slots for one branch; the response reaches onSuccess and any failure comes back
     * as the return value instead of being thrown.
     */
    suspend fun getTimeSlotsIdempotent(
        request: TimeSlotBody,
        onSuccess: (TimeSlotResponse) -> Unit,
    ): Exception? {
        // The call's own failure, or an exception thrown by onSuccess, is stored here. A null
        // return does not by itself show that onSuccess ran. Errors that are not Exception
        // subclasses are not caught and propagate to the caller.
        var exception: Exception? = null
        // The tag is the constant followed directly by the branch ID with no separator, so a
        // branchID of 7 gives "1000207" and requests for different branches carry different tags.
        idempotent(
            dispatcher = dispatcher,
            tag = GET_TIMESLOTS_CALL_TAG + request.branchID
        ) {
            // A new call object is constructed each time this block runs and is invoked with no
            // arguments, unlike getTestOffers, which passes its scope.
            GetTimeSlotsIdempotentBlock(request)()
        }.onResolved timeSlotsResolved@{
            try {
                // When the result has no value its exception is thrown into the catch below; if
                // both value and exception are null, the `!!` raises a NullPointerException, which
                // is caught and returned the same way.
                onSuccess(it.value ?: throw it.exception!!)
            } catch (e: Exception) {
                exception = e
            }
        }
        return exception
    }

    /**
     * Same handling as getTimeSlotsIdempotent, but the tag appends request.MobileNo, so patient
     * lookups for different mobile numbers carry different tags.
     */
    suspend fun getPatientsIdempotent(
        request: ModelPatientRequest,
        onSuccess: (ModelPatientResponse) -> Unit,
    ): Exception? {
        var exception: Exception? = null
        idempotent(
            dispatcher,
            "$GET_PATIENTS_CALL_TAG${request.MobileNo}"
        ) {
            PatientsIdempotentCall(request)()
        }.onResolved patientsResolved@{
            try {
                onSuccess(it.value ?: throw it.exception!!)
            } catch (e: Exception) {
                exception = e
            }
        }
        return exception
    }

    /**
     * The tag is suffixed with request.patientid, giving each patient's points lookup its own tag;
     * the CheckPointResponse goes to onSuccess.
     */
    suspend fun getPointsIdempotent(
        request: GetPatientSummaryRequest,
        onSuccess: (CheckPointResponse) -> Unit
    ): Exception? {
        var exception: Exception? = null
        idempotent(
            dispatcher,
            "$GET_POINTS_CALL_TAG${request.patientid}"
        ) {
            PointsIdempotentCall(request)()
        }.onResolved pointsResolved@{
            try {
                onSuccess(it.value ?: throw it.exception!!)
            } catch (e: Exception) {
                exception = e
            }
        }
        return exception
    }

    /**
     * Takes no request at all, so the tag is the bare GET_TITLES_CALL_TAG and every titles lookup
     * carries the same tag.
     */
    suspend fun getPatientsTitleIdempotent(
        onSuccess: (ModelPatientTitlesResponse) -> Unit,
    ): Exception? {
        var exception: Exception? = null
        idempotent(
            dispatcher,
            GET_TITLES_CALL_TAG
        ) {
            PatientsTitleIdempotentCall()()
        }.onResolved patientsTitleResolved@{
            try {
                onSuccess(it.value ?: throw it.exception!!)
            } catch (e: Exception) {
                exception = e
            }
        }
        return exception
    }

    /**
     * The tag has no request-specific part, so adding two different patients uses the same
     * ADD_PATIENT_CALL_TAG even though the request bodies differ.
     */
    suspend fun addNewPatientIdempotent(
        requestBody: ModelAddNewPatientRequest,
        onSuccess: (ModelNewPatientResponse) -> Unit,
    ): Exception? {
        var exception: Exception? = null
        idempotent(
            dispatcher,
            ADD_PATIENT_CALL_TAG
        ) {
            AddNewPatientCall(requestBody)()
        }.onResolved addNewPatientResolved@{
            try {
                onSuccess(it.value ?: throw it.exception!!)
            } catch (e: Exception) {
                exception = e
            }
        }
        return exception
    }

    /**
     * From here through addVisitIdempotent, and in both services methods, the tag is a bare
     * constant, so requests that differ only in their body share one tag per kind of call.
     */
    suspend fun getDoctorsIdempotent(
        request: DoctorModelRequest,
        onSuccess: (DoctorModelResponse) -> Unit,
    ): Exception? {
        var exception: Exception? = null
        idempotent(
            dispatcher,
            GET_DOCTORS_CALL_TAG
        ) {
            GetDoctorsCall(request)()
        }.onResolved doctorsResolved@{
            try {
                onSuccess(it.value ?: throw it.exception!!)
            } catch (e: Exception) {
                exception = e
            }
        }
        return exception
    }

    suspend fun getCompaniesIdempotent(
        request: ModelCustomerRequest,
        onSuccess: (ModelCustomerResponse) -> Unit,
    ): Exception? {
        var exception: Exception? = null
        idempotent(
            dispatcher,
            GET_COMPANIES_CALL_TAG
        ) {
            GetCompaniesCall(request)()
        }.onResolved companiesResolved@{
            try {
                onSuccess(it.value ?: throw it.exception!!)
            } catch (e: Exception) {
                exception = e
            }
        }
        return exception
    }

    /**
     * The request goes to GetTariffInfoIdempotentBlock, and the tariff response, or the failure in
     * its place, is handled exactly as in the other callback methods.
     */
    suspend fun getTariffInfoIdempotent(
        request: ModelTariffRequest,
        onSuccess: (ModelTariffResponse) -> Unit,
    ): Exception? {
        var exception: Exception? = null
        idempotent(
            dispatcher,
            GET_Tariffes_CALL_TAG
        ) {
            GetTariffInfoIdempotentBlock(request)()
        }.onResolved tariffInfoResolved@{
            try {
                onSuccess(it.value ?: throw it.exception!!)
            } catch (e: Exception) {
                exception = e
            }
        }
        return exception
    }

    suspend fun getProfilesIdempotent(
        request: ModelProfileRequest,
        onSuccess: (ModelProfileResponse) -> Unit,
    ): Exception? {
        var exception: Exception? = null
        idempotent(
            dispatcher,
            GET_PROFILES_CALL_TAG
        ) {
            ProfilesIdempotentCall(request)()
        }.onResolved profilesResolved@{
            try {
                onSuccess(it.value ?: throw it.exception!!)
            } catch (e: Exception) {
                exception = e
            }
        }
        return exception
    }

    suspend fun getTestsIdempotent(
        requestBody: ModelTestRequest,
        onSuccess: (ModelTestResponse) -> Unit,
    ): Exception? {
        var exception: Exception? = null
        idempotent(
            dispatcher,
            GET_TESTS_CALL_TAG
        ) {
            GetTestsIdempotentBlock(requestBody)()
        }.onResolved testsResolved@{
            try {
                onSuccess(it.value ?: throw it.exception!!)
            } catch (e: Exception) {
                exception = e
            }
        }
        return exception
    }

    /**
     * Submits the assembled ModelTotalVisit under the fixed ADD_VISIT_CALL_TAG; the
     * ModelTotalVisitResponse is delivered through onSuccess.
     */
    suspend fun addVisitIdempotent(
        request: ModelTotalVisit,
        onSuccess: (ModelTotalVisitResponse) -> Unit,
    ): Exception? {
        var exception: Exception? = null
        idempotent(
            dispatcher,
            ADD_VISIT_CALL_TAG
        ) {
            AddVisitCall(request)()
        }.onResolved addVisitResolved@{
            try {
                onSuccess(it.value ?: throw it.exception!!)
            } catch (e: Exception) {
                exception = e
            }
        }
        return exception
    }

    /**
     * No tag, no callback and no captured exception here: the call runs inside withContext on
     * Dispatchers.IO, and its ResponseResult is returned unchanged, so the caller handles success
     * or failure itself.
     */
    suspend fun getTestOffers(
        request: TestOffersRequest,
    ): OkHttpJsonRequest.ResponseResult<OffersResponse> = withContext(Dispatchers.IO) {
        // The withContext CoroutineScope is passed to the call object as its argument.
        GetTestOffersBlock(request)(this)
    }

    /**
     * Shares its request and response types with getBookingServicesIdempotent; the two differ only
     * in the call object they build and in being tagged GET_SERVICES_CALL_TAG versus
     * GET_BOOKING_SERVICES_CALL_TAG.
     */
    suspend fun getServicesIdempotent(
        requestBody: ModelServicesRequest,
        onSuccess: (ModelServicesResponse) -> Unit,
    ): Exception? {
        var exception: Exception? = null
        idempotent(
            dispatcher,
            GET_SERVICES_CALL_TAG
        ) {
            ServicesIdempotentCall(requestBody)()
        }.onResolved servicesResolved@{
            try {
                onSuccess(it.value ?: throw it.exception!!)
            } catch (e: Exception) {
                exception = e
            }
        }
        return exception
    }

    /**
     * Uses GetBookingServicesCall with the same ModelServicesRequest; a failure, or an exception
     * thrown by onSuccess, is returned rather than thrown.
     */
    suspend fun getBookingServicesIdempotent(
        requestBody: ModelServicesRequest,
        onSuccess: (ModelServicesResponse) -> Unit,
    ): Exception? {
        var exception: Exception? = null
        idempotent(
            dispatcher,
            GET_BOOKING_SERVICES_CALL_TAG
        ) {
            GetBookingServicesCall(requestBody)()
        }.onResolved bookingServicesResolved@{
            try {
                onSuccess(it.value ?: throw it.exception!!)
            } catch (e: Exception) {
                exception = e
            }
        }
        return exception
    }

    /**
     * Returns the UnResolved produced by `idempotent` without calling onResolved, so nothing is
     * caught here and the caller must read the value or the exception itself.
     */
    suspend fun getRecommendationsBasedOnTests(
        request: RecommendationsRequest
    ): UnResolved<RecommendationResponse> = idempotent(dispatcher, RECOMMENDATION_TAG) {
        RecommendationsBasedOnTestsCall(request)()
    }

    /**
     * Fourteen tag prefixes, each a distinct six-character string used by exactly one method.
     * Because every suffixed tag starts with one of them, tags from different methods never
     * coincide.
     */
    companion object {
        private const val GET_TIMESLOTS_CALL_TAG = "100020"
        private const val GET_PATIENTS_CALL_TAG = "100021"
        private const val GET_DOCTORS_CALL_TAG = "100022"
        private const val GET_COMPANIES_CALL_TAG = "100023"
        private const val GET_Tariffes_CALL_TAG = "100024"
        private const val GET_PROFILES_CALL_TAG = "100025"
        private const val GET_TESTS_CALL_TAG = "100026"
        private const val GET_SERVICES_CALL_TAG = "100027"
        private const val ADD_VISIT_CALL_TAG = "100028"
        private const val GET_TITLES_CALL_TAG = "100029"
        private const val ADD_PATIENT_CALL_TAG = "100030"
        private const val RECOMMENDATION_TAG = "100031"
        private const val GET_POINTS_CALL_TAG = "100032"
        private const val GET_BOOKING_SERVICES_CALL_TAG = "100033"
    }

}
