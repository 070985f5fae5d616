/*
 * Final step of a multi-step visit-creation flow. It reads every option the earlier steps stored
 * in the shared CreateVisitFlowViewModel and builds one ModelTotalVisit request from them. Before
 * sending, it checks the chosen home-care services against the tests, profiles, branch and
 * customer. The booking-number and insurance-number options belong to this page: they are
 * registered in the view model the first time the page is shown and reused after that, so typed
 * values survive moving between steps. On success all options are cleared and the activity
 * finishes; on failure an error snackbar appears and the user stays on the page.
 */
package beltatia.alborg.chemist.ui.createvisit

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.customView.loadingSnackBar.LoadingSnackbar
import beltatia.alborg.chemist.databinding.FragmentSubmissionBinding
import beltatia.alborg.chemist.extensions.showSnackBar
import beltatia.alborg.chemist.model.createVisitModel.ModelCustomer
import beltatia.alborg.chemist.model.createVisitModel.ModelDoctor
import beltatia.alborg.chemist.model.createVisitModel.ModelGetProfileList
import beltatia.alborg.chemist.model.createVisitModel.ModelGetServices
import beltatia.alborg.chemist.model.createVisitModel.ModelGetTestList
import beltatia.alborg.chemist.model.createVisitModel.ModelTariff
import beltatia.alborg.chemist.model.createVisitModel.ModelTotalVisit
import beltatia.alborg.chemist.model.createVisitModel.VisitDateAndTime
import beltatia.alborg.chemist.model.login.ChemistBranch
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.BookingNumberCreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.BranchesListCreationOptions
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.CustomerCreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.DateAndTimeCreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.DoctorCreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.HCServicesCreationOptions
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.InsuranceNumberCreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.ParentVisitNumberCreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.PatientCreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.PatientTypeCreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.ProfileListCreationOptions
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.RecommendationsCreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.ResultDeliveryCreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.TestsListCreationOptions
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.bookingOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.branchesOptions
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.customerOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.doctorOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.hcServicesOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.insuranceOptions
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.parentVisitNumberOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.patTypeOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.patientOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.profilesOptions
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.recommendationsOptions
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.resultDeliveryOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.testsOptions
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.toDefaultModelPatientTotalVisit
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.visitDateAndTimeOption
import beltatia.alborg.chemist.ui.home.HomeActivity
import beltatia.alborg.chemist.util.freeBranches
import beltatia.alborg.chemist.util.freeSpecialRanks
import beltatia.alborg.chemist.util.groupABProfilesIds
import beltatia.alborg.chemist.util.groupATestIds
import beltatia.alborg.chemist.util.groupBTestIds
import beltatia.alborg.chemist.viewmodel.CreateVisitFlowViewModel
import java.io.Serializable
import kotlinx.coroutines.launch

class SubmissionFragment : Fragment() {

    /**
     * Assigned in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSubmissionBinding
    /**
     * Scoped to the activity through ViewModelProvider(requireActivity()), so every step fragment
     * in this activity reads and writes the same instance and its stored options.
     */
    private lateinit var createVisitViewModel: CreateVisitFlowViewModel

    /**
     * Nullable because it can only be built once a view exists; every use goes through ?. so calls
     * are skipped while it is still null.
     */
    private var loadingSnackbar: LoadingSnackbar? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LENGTH_INDEFINITE keeps the loading bar visible until createVisitAPI dismisses it
        // explicitly on either outcome of the request.
        loadingSnackbar =
            LoadingSnackbar.make(requireView(), Snackbar.LENGTH_INDEFINITE)
    }

    /**
     * Fresh defaults that onCreateView replaces with the view model's instance when one already
     * exists, so this field and the view model end up pointing at one object.
     */
    private var bookingNumberCreationOption = BookingNumberCreationOption()
    private var insuranceNumberCreationOption = InsuranceNumberCreationOption()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        binding = FragmentSubmissionBinding.inflate(layoutInflater)
        createVisitViewModel =
            ViewModelProvider(requireActivity())[CreateVisitFlowViewModel::class.java]

        // A null result means this page has not registered the option yet in the current flow.
        val existingBookingOption = createVisitViewModel.getCreationOption(bookingOption)
        val existingInsuranceOption = createVisitViewModel.getCreationOption(insuranceOptions)

        // On first display this fragment's own instance is handed to the view model, so the values
        // written in createVisitAPI are visible to it without another add call; on later displays
        // the stored instance is adopted, and the cast throws if that key holds some other type.
        if (existingBookingOption == null) {
            createVisitViewModel.addCreationOption(bookingNumberCreationOption)
        } else {
            bookingNumberCreationOption =
                existingBookingOption as BookingNumberCreationOption
        }


        if (existingInsuranceOption == null) {
            createVisitViewModel.addCreationOption(insuranceNumberCreationOption)
        } else {
            insuranceNumberCreationOption =
                existingInsuranceOption as InsuranceNumberCreationOption
        }

        // Restores text typed on an earlier visit to this page; a null value leaves the field
        // empty.
        binding.ETOldBookingNumber.setText(bookingNumberCreationOption.value)
        binding.ETinsurancenumber.setText(insuranceNumberCreationOption.value)

        initializeToolbar()
        initializeStepper()
        binding.bAddVisit.setOnClickListener {
            createVisitAPI()
        }
        return binding.root
    }

    private fun initializeToolbar() {
        // append adds after any text the toolbar layout already holds instead of replacing it.
        binding.toolbar.toolbarTextView.append("Submission Page")
        binding.toolbar.toolbarBack.visibility = View.VISIBLE
        binding.toolbar.toolbarBack.setOnClickListener {
            // Finishes the whole activity rather than stepping back, which also ends the
            // activity-scoped view model and every option it stores.
            requireActivity().finish()
        }
    }

    /**
     * Marks each earlier step as done with a green check and makes it clickable; every step except
     * services returns by popping the back stack to that step's existing destination.
     */
    private fun initializeStepper() {

        binding.steppers.ScheduleFragmentID.isClickable = true
        binding.steppers.ScheduleFragmentID.setBackgroundResource(R.drawable.ic_baseline_check_circle_green)
        binding.steppers.ScheduleFragmentID.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_check_circle_green)
        // popBackStack with inclusive false pops up to, but not including, that step's destination.
        binding.steppers.ScheduleFragmentID.setOnClickListener {
            findNavController().popBackStack(R.id.scheduleFragment2, false)
        }

        binding.steppers.AddPatientFragmentID.isClickable = true
        binding.steppers.AddPatientFragmentID.setBackgroundResource(R.drawable.ic_baseline_check_circle_green)
        binding.steppers.AddPatientFragmentID.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_check_circle_green)
        binding.steppers.AddPatientFragmentID.setOnClickListener {
            findNavController().popBackStack(R.id.addPatientFragment, false)
        }

        binding.steppers.AddDoctorFragmentID.isClickable = true
        binding.steppers.AddDoctorFragmentID.setBackgroundResource(R.drawable.ic_baseline_check_circle_green)
        binding.steppers.AddDoctorFragmentID.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_check_circle_green)
        binding.steppers.AddDoctorFragmentID.setOnClickListener {
            findNavController().popBackStack(R.id.addDoctorFragment, false)
        }

        binding.steppers.AddCustomerFragmentID.isClickable = true
        binding.steppers.AddCustomerFragmentID.setBackgroundResource(R.drawable.ic_baseline_check_circle_green)
        binding.steppers.AddCustomerFragmentID.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_check_circle_green)
        binding.steppers.AddCustomerFragmentID.setOnClickListener {
            findNavController().popBackStack(R.id.addCustomerFragment, false)
        }

        binding.steppers.AddProfileFragmentID.isClickable = true
        binding.steppers.AddProfileFragmentID.setBackgroundResource(R.drawable.ic_baseline_check_circle_green)
        binding.steppers.AddProfileFragmentID.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_check_circle_green)
        binding.steppers.AddProfileFragmentID.setOnClickListener {
            findNavController().popBackStack(R.id.addProfileFragment, false)
        }

        binding.steppers.AddTestFragmentID.isClickable = true
        binding.steppers.AddTestFragmentID.setBackgroundResource(R.drawable.ic_baseline_check_circle_green)
        binding.steppers.AddTestFragmentID.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_check_circle_green)
        binding.steppers.AddTestFragmentID.setOnClickListener {
            findNavController().popBackStack(R.id.addTestFragment, false)
        }

        binding.steppers.AddServiceFragmentID.isClickable = true
        binding.steppers.AddServiceFragmentID.setBackgroundResource(R.drawable.ic_baseline_check_circle_green)
        binding.steppers.AddServiceFragmentID.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_check_circle_green)
        binding.steppers.AddServiceFragmentID.setOnClickListener {
            // Services uses navigate instead of popBackStack, so it pushes a new
            // addServicesFragment on top of this page rather than returning to an earlier entry.
            findNavController().navigate(R.id.addServicesFragment)
        }
    }

    /**
     * Each option lookup is cast to a non-null type, so this assumes the earlier steps have
     * registered every option; a null result fails the cast and throws.
     */
    private fun createVisitAPI() {
        val mTestsListCreationOption =
            createVisitViewModel.getCreationOption(testsOptions) as TestsListCreationOptions

        val mProfileListCreationOption =
            createVisitViewModel.getCreationOption(profilesOptions) as ProfileListCreationOptions

        val mBranchesListCreationOptions =
            createVisitViewModel.getCreationOption(branchesOptions) as BranchesListCreationOptions

        val mVisitDateAndTimeOption =
            createVisitViewModel.getCreationOption(visitDateAndTimeOption) as DateAndTimeCreationOption

        val mPatientCreationOption =
            createVisitViewModel.getCreationOption(patientOption) as PatientCreationOption

        val mPatientTypeCreationOption =
            createVisitViewModel.getCreationOption(patTypeOption) as PatientTypeCreationOption

        val mDoctorCreationOption =
            createVisitViewModel.getCreationOption(doctorOption) as DoctorCreationOption

        val mCustomerCreationOption =
            createVisitViewModel.getCreationOption(customerOption) as CustomerCreationOption

        val mHCServicesCreationOption =
            createVisitViewModel.getCreationOption(hcServicesOption) as HCServicesCreationOptions

        // selected!! throws if no customer was chosen; the flag is true only for an exact match
        // with NORMAL_PAT.
        val isNormalCustomer =
            (mCustomerCreationOption.selected!! as ModelCustomer).Type == NORMAL_PAT

        val mParentVisitNumberCreationOption = createVisitViewModel.getCreationOption(
            parentVisitNumberOption
        ) as ParentVisitNumberCreationOption

        val mResultsDeliveryCreationOption = createVisitViewModel.getCreationOption(
            resultDeliveryOption
        ) as ResultDeliveryCreationOption

        // Only this option is cast to a nullable type, so a flow without a recommendation step
        // falls through with recommendation null.
        val mRecommendantionCreationOption =
            createVisitViewModel.getCreationOption(recommendationsOptions) as RecommendationsCreationOption?

        val recommendation = mRecommendantionCreationOption?.value
        if (recommendation != null) {

            if (recommendation.profiles.isNotEmpty()) {
                mTestsListCreationOption.invalidateSelections()

                recommendation.profiles.forEach { id ->
                    val pId = id.toDouble()
                    mProfileListCreationOption.selectWhere { it.PROFILEID == pId.toString() }
                }
            }

            // Recommended tests are added on top of the existing selection; tests were cleared
            // only if profiles were recommended. Ids are matched in the same "12.0" form.
            if (recommendation.tests.isNotEmpty()) {
                recommendation.tests.forEach { id ->
                    val tId = id.toDouble()
                    mTestsListCreationOption.selectWhere { it.TESTID == tId.toString() }
                }
            }
        }

        // Copies the edit-text contents into the shared options before the request is built; an
        // empty field stores "" rather than null.
        insuranceNumberCreationOption.value = binding.ETinsurancenumber.text.toString()
        bookingNumberCreationOption.value = binding.ETOldBookingNumber.text.toString()

        // Built before validation, so the request exists even when check2HServices rejects it.
        // Every selected!! and value!! throws if its step left nothing chosen.
        val visitRequest = ModelTotalVisit(
            PatientInfo = mPatientCreationOption.toDefaultModelPatientTotalVisit(),
            mVisitBranch = mBranchesListCreationOptions.selected!! as ChemistBranch,
            mVisitDoctor = mDoctorCreationOption.selected!! as ModelDoctor,
            mCustomer = (mCustomerCreationOption.selected!! as ModelCustomer),
            mPatientType = mPatientTypeCreationOption.selected!! as ModelTariff,
            mNormalPatient = isNormalCustomer,
            mVisittests = mTestsListCreationOption.selected.toList(),
            mVisitservices = mHCServicesCreationOption.selected.toList(),
            mVisitprofile = mProfileListCreationOption.selected.toList(),
            mVisitTimeH = (mVisitDateAndTimeOption.value!! as VisitDateAndTime).mVisitTimeH,
            mVisitTimeMM = (mVisitDateAndTimeOption.value!! as VisitDateAndTime).mVisitTimeMM,
            chemistid = (mVisitDateAndTimeOption.value!! as VisitDateAndTime).chemistid,
            mVisitDate = (mVisitDateAndTimeOption.value!! as VisitDateAndTime).mVisitDate,
            parentvisitnumber = mParentVisitNumberCreationOption.value ?: "",
            resultdeliveryemployeecode = mResultsDeliveryCreationOption.value ?: "",
            linkbookingid = bookingNumberCreationOption.value ?: "",
            insurnancenumberid = insuranceNumberCreationOption.value ?: ""
        )
        Log.d("test", visitRequest.toString())

        // The same selections are pulled again and passed to the service check.
        val mHCServices = mHCServicesCreationOption.selected.toList()
        val mTestsList = mTestsListCreationOption.selected.toList()
        val mProfile = mProfileListCreationOption.selected.toList()
        val mBranchesList = mBranchesListCreationOptions.selected!! as ChemistBranch
        val mCustomer = mCustomerCreationOption.selected!! as ModelCustomer
        // When the check fails, a red snackbar is shown and nothing is sent; the user can change
        // the selections and press again.
        if (check2HServices(
                mHCServices,
                mTestsList,
                mProfile,
                mBranchesList,
                mCustomer
            ).not()
        ) {
            showSnackBar("This Services is not valid for this Tests", Color.RED)
        } else {
            loadingSnackbar?.show()
            // lifecycleScope cancels this coroutine when the fragment's lifecycle is destroyed, so
            // a result that arrives after that is not handled.
            lifecycleScope.launch {
                // A non-null result is treated as the failure: the loading bar is dismissed, its
                // message (or a default) is shown, and return@launch skips the success path,
                // leaving every option in place for a retry.
                createVisitViewModel.addVisitIdempotent(visitRequest)?.let { throwable ->
                    loadingSnackbar?.dismiss()
                    this@SubmissionFragment.showSnackBar(
                        throwable.message ?: "Failed To create Visit"
                    )
                    return@launch
                }
                loadingSnackbar?.dismiss()
                val intent = Intent(requireContext(), HomeActivity::class.java)
                intent.putExtra("111", createVisitViewModel.mChemsitId as Serializable)

                // Clears the stored options after a successful submission, before the activity
                // finishes.
                createVisitViewModel.invalidateAllOptions()

                requireActivity().finish()
            }
        }

        // Runs right after the coroutine is launched, not after it completes, so the request is
        // serialized and logged whether validation passed or the call later fails.
        val res = Gson().toJson(visitRequest)
        Log.d("VSTREQUEST", res)
    }

    // Restricted services need both group A and group B tests or a group AB profile,
    // and some are only allowed for free branches or free special ranks.
    private fun check2HServices(
        mServices: List<ModelGetServices>,
        mTests: List<ModelGetTestList>,
        mProfiles: List<ModelGetProfileList>,
        mBranch: ChemistBranch,
        mCustomer: ModelCustomer
    ): Boolean {
        val servicesId = mServices.map { it.ID }
        val testsId = mTests.map { it.TESTID }
        // A PROFILEID of "12.0" becomes 12.0 and then 12; a non-numeric id throws
        // NumberFormatException here.
        val profilesId = mProfiles.map { it.PROFILEID.toDouble().toInt() }
        if (servicesId.contains("404.0") ||
            servicesId.contains("405.0") ||
            servicesId.contains("406.0") ||
            servicesId.contains("416.0") ||
            servicesId.contains("231.0") ||
            servicesId.contains("232.0")
        ) {

            // These two ids are decided by the branch alone and return before the test and profile
            // rules are checked, even if other restricted ids are also selected.
            if (servicesId.contains("231.0") ||
                servicesId.contains("232.0")
            ) {
                return freeBranches.contains(mBranch.BRANCHID.toInt())
            }

            val atTestRRService = testsId.any { testId: String ->
                groupATestIds.contains(testId)
            }

            val btTestRRService = testsId.any { testId: String ->
                groupBTestIds.contains(testId)
            }

            // Both group A and group B tests present is enough. Otherwise at least one group AB
            // profile is required. For example, group A tests only with no AB profile returns
            // false.
            if (atTestRRService.not() || btTestRRService.not()) {
                val abProfileRRServivce = profilesId.any { profileId: Int ->
                    groupABProfilesIds.contains(profileId)
                }
                if (abProfileRRServivce.not()) {
                    return false
                }
            }

            // Checked before 416.0, so when both are selected only the customer's CenCode decides.
            if (servicesId.contains("405.0")) {
                return freeSpecialRanks.contains(mCustomer.CenCode.toInt())
            }

            if (servicesId.contains("416.0")) {
                return freeBranches.contains(mBranch.BRANCHID.toInt())
            }
        } else return true
        // Reached when 404.0 or 406.0 passed the group check without 405.0 or 416.0 present.
        return true
    }

    companion object {
        /**
         * Compared against ModelCustomer.Type to set mNormalPatient in the request.
         */
        const val NORMAL_PAT = "Normal Patient"
    }
}
