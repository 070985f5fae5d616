/*
 * Backs the create-visit flow. Each suspend method forwards a request to one of two repositories,
 * and most pass a callback that looks up a registered option by name, casts it to its concrete
 * type and fills it with the returned list. Options are kept as SequentialOption entries, each
 * with a stageId. The context methods at the bottom read the current stage and invalidate or drop
 * options around a given stage. An option must be registered through addCreationOption before its
 * loader's callback runs, since each callback casts the lookup result to a non-null type.
 */
package beltatia.alborg.chemist.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import beltatia.alborg.chemist.model.RecommendationResponse
import beltatia.alborg.chemist.model.RecommendationsRequest
import beltatia.alborg.chemist.model.createVisitModel.DoctorModelRequest
import beltatia.alborg.chemist.model.createVisitModel.ModelAddNewPatientRequest
import beltatia.alborg.chemist.model.createVisitModel.ModelCustomerRequest
import beltatia.alborg.chemist.model.createVisitModel.ModelGetProfileList
import beltatia.alborg.chemist.model.createVisitModel.ModelNewPatientResponse
import beltatia.alborg.chemist.model.createVisitModel.ModelPatientRequest
import beltatia.alborg.chemist.model.createVisitModel.ModelPatientTitlesResponse
import beltatia.alborg.chemist.model.createVisitModel.ModelProfileRequest
import beltatia.alborg.chemist.model.createVisitModel.ModelServicesRequest
import beltatia.alborg.chemist.model.createVisitModel.ModelTariffRequest
import beltatia.alborg.chemist.model.createVisitModel.ModelTestRequest
import beltatia.alborg.chemist.model.createVisitModel.ModelTotalVisit
import beltatia.alborg.chemist.model.createVisitModel.TestOffersRequest
import beltatia.alborg.chemist.model.createVisitModel.TimeSlotBody
import beltatia.alborg.chemist.model.createVisitModel.TimeSlotResponse
import beltatia.alborg.chemist.model.login.CheckPointResponse
import beltatia.alborg.chemist.model.login.GetChemistBranchesRequest
import beltatia.alborg.chemist.model.login.GetPatientSummaryRequest
import beltatia.alborg.chemist.repository.ChemistCallsRepository
import beltatia.alborg.chemist.repository.CreateVisitCallsRepository
import beltatia.alborg.chemist.ui.createvisit.abstraction.CreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.OptionName
import beltatia.alborg.chemist.ui.createvisit.abstraction.SequenceBasedCreationContext
import beltatia.alborg.chemist.ui.createvisit.abstraction.SequentialOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.BranchesListCreationOptions
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.CustomerCreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.DoctorCreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.HCServicesCreationOptions
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.PatientCreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.PatientTypeCreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.ProfileListCreationOptions
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.TestsListCreationOptions
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.getBranchesOptions
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.getCustomerOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.getDoctorOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.getHcServicesOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.getPatTypeOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.getPatientOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.getProfilesOptions
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.getTestsOptions

class CreateVisitFlowViewModel: ViewModel(),
    SequenceBasedCreationContext  {
    var mChemsitId : Int? = null
    var visitRecommendations : RecommendationResponse? = null

    /**
     * A fresh visit repository is created per view model, while chemist calls go through the
     * shared instance returned by getInstance.
     */
    private var createVisitsRepo: CreateVisitCallsRepository = CreateVisitCallsRepository()
    private var repo = ChemistCallsRepository.getInstance()

    /**
     * mutableSetOf keeps insertion order, so a lookup by name returns the earliest added match,
     * and an option equal to one already present is not added again.
     */
    private val creationOptions =  mutableSetOf<SequentialOption>()

    /**
     * Fills the branches option from the response; data must be non-null, because the !! throws
     * otherwise.
     */
    suspend fun getChemistBranches(request: GetChemistBranchesRequest) = repo.getChemistBranches(request) { response ->
        val options = getCreationOption(getBranchesOptions()) as BranchesListCreationOptions
        options.populate(response.data!!.ChemistBranches)
    }


     /**
      * Returns whatever the callback stored by the time the repository call returns, or null if
      * the callback has not run by then.
      */
     suspend fun getTimeSlotsIdempotent(request: TimeSlotBody): TimeSlotResponse? {
         var result: TimeSlotResponse? = null
         createVisitsRepo.getTimeSlotsIdempotent(request) {
            result = it
         }
         return result
     }


    /**
     * Fills the patient option with PatientInfo; the doctor, customer, tariff, profile and test
     * loaders below follow the same lookup, cast and populate steps.
     */
    suspend fun getpatientDataList(request: ModelPatientRequest) =
        createVisitsRepo.getPatientsIdempotent(request) {
            val options = getCreationOption(getPatientOption())
            (options as PatientCreationOption).populate(it.PatientInfo)
        }

    /**
     * Same capture pattern as getTimeSlotsIdempotent: the result stays null unless the callback
     * ran before the repository call returned.
     */
    suspend fun getPointsIdempotent(request: GetPatientSummaryRequest): CheckPointResponse? {
        var resultResponse: CheckPointResponse? = null

        createVisitsRepo.getPointsIdempotent(request){

            resultResponse = it
        }
        return resultResponse
    }

    suspend fun getDoctorsIdempotent(request: DoctorModelRequest) =
        createVisitsRepo.getDoctorsIdempotent(request) {
            val options = getCreationOption(getDoctorOption())
            (options as DoctorCreationOption).populate(it.Doctors)
        }

    suspend fun getCustomerDataList(request: ModelCustomerRequest) =
        createVisitsRepo.getCompaniesIdempotent(request) {
            val options = getCreationOption(getCustomerOption())
            (options as CustomerCreationOption).populate(it.AllCompanies)
        }

    suspend fun getPatientTypesListIdempotent(request: ModelTariffRequest) =
        createVisitsRepo.getTariffInfoIdempotent(request) {
            val options = getCreationOption(getPatTypeOption())
            (options as PatientTypeCreationOption).populate(it.AllTariffes)
        }


    /**
     * Passes onSuccess straight to the repository, so the caller handles the titles response and
     * no option is populated.
     */
    suspend fun getPatientTitles(onSuccess: (ModelPatientTitlesResponse) -> Unit) = createVisitsRepo.getPatientsTitleIdempotent(onSuccess)


    /**
     * Passes onSuccess straight through, so the caller handles the new patient response itself.
     */
    suspend fun addNewPatient(request: ModelAddNewPatientRequest, onSuccess: (ModelNewPatientResponse) -> Unit) = createVisitsRepo.addNewPatientIdempotent(request, onSuccess)




    suspend fun getProfilesIdempotent(request: ModelProfileRequest) =
        createVisitsRepo.getProfilesIdempotent(request) {
            val options = getCreationOption(getProfilesOptions())
            (options as ProfileListCreationOptions).populate(it.ProfileList)
        }

    suspend fun getTestsIdempotent(request: ModelTestRequest) =
        createVisitsRepo.getTestsIdempotent(request) {
            val options = getCreationOption(getTestsOptions())
            (options as TestsListCreationOptions).populate(it.TestList)
        }


    /**
     * Shares the HC services option with getBookingServicesIdempotent, so whichever of the two
     * responses is handled last is the last one populated into it.
     */
    suspend fun getServicesIdempotent(request: ModelServicesRequest) =
        createVisitsRepo.getServicesIdempotent(request) {
            val options = getCreationOption(getHcServicesOption())
            (options as HCServicesCreationOptions).populate(it.ServicesList)
        }

    suspend fun getBookingServicesIdempotent(request: ModelServicesRequest) =
        createVisitsRepo.getBookingServicesIdempotent(request) {
            val options = getCreationOption(getHcServicesOption())
            (options as HCServicesCreationOptions).populate(it.ServicesList)
        }


    /**
     * The empty callback ignores the response here; the caller gets only what the repository call
     * itself returns.
     */
    suspend fun addVisitIdempotent(request: ModelTotalVisit) =
        createVisitsRepo.addVisitIdempotent(request) {

        }


   @Deprecated(message = "", replaceWith = ReplaceWith("getRecommendedTestsAndProfiles"))
    suspend fun getTestsOffers(request: TestOffersRequest) = createVisitsRepo.getTestOffers(request)


    /**
     * Returns the repository result directly and populates no option.
     */
    suspend fun getRecommendedTestsAndProfiles(request: RecommendationsRequest) = createVisitsRepo.getRecommendationsBasedOnTests(request)




    /**
     * The nullable cast lets a missing name come back as null instead of throwing.
     */
    override fun getCreationOption(optionName: OptionName): CreationOption? {
        return creationOptions.find { it.optionName == optionName  } as CreationOption?
    }


    override fun addCreationOption(creationOption: CreationOption) {
        // Only SequentialOption entries carry the stageId that the stage methods read, so any
        // other option is rejected with IllegalStateException.
        if(creationOption !is SequentialOption){
            throw IllegalStateException("Create visit context element must be SequentialOption")
        }
        creationOptions.add(creationOption)
    }

    override fun invalidateAllOptions() {
        // Invalidates every option but leaves them all registered, unlike invalidateDownto, which
        // also removes them.
        creationOptions.forEach { it.invalidate() }
    }

    /**
     * Takes the greatest option under SequentialOption's own ordering and reports its stageId; an
     * empty set gives 0.
     */
    override fun getCurrentCreationStage() = creationOptions.maxOrNull()?.stageId ?: 0

    /**
     * Invalidates only stages strictly below upTo and keeps them registered; with stages 1, 2 and
     * 3 and upTo 3, stages 1 and 2 are invalidated and 3 is untouched.
     */
    override fun invalidateUpto(upTo: Int) {
        creationOptions.forEach {
            if(it.stageId < upTo)
                it.invalidate()
        }
    }

    // Invalidates and drops every stage above downTo, starting from the highest one
    override fun invalidateDownto(downTo: Int) {
        val set = mutableListOf<SequentialOption>()
        // The loop stops at the first option at or below downTo, so it relies on the descending
        // order following stageId; with stages 1 to 4 and downTo 2, stages 4 and 3 are invalidated
        // and removed, while 2 and 1 stay.
        for (option in creationOptions.sortedDescending()) {
            if (option.stageId <= downTo)
                break
            option.invalidate()
            set.add(option)
            Log.d("test", "Invalidated stage: ${option.stageId}")
        }
        // The removal runs once after the loop, using the list of options gathered during it.
        creationOptions.removeAll(set)
    }

    /**
     * Forwards to the interface's default implementation unchanged.
     */
    override fun hasStagesPast(maxStage: Int) = super.hasStagesPast(maxStage)



    @Deprecated("")
    fun addOfferTOVisit(offers: ModelGetProfileList) {
    }


}
