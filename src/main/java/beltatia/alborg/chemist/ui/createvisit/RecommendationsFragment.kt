/*
 * Shows the recommended profiles and tests for a visit being created and lets the user pick some
 * before moving on to the services screen. Recommendations are read from the activity-scoped
 * CreateVisitFlowViewModel, where the fragment also registers or reuses its
 * RecommendationsCreationOption. Selections, the current profile, the UI mode and the list scroll
 * states live in the fragment-scoped AssociatedViewModel, so they survive the view being rebuilt.
 * Observers on the mode and on the current profile rebuild the recycler views: PROFILES mode shows
 * a horizontal profile list above the tests of the current profile, and TESTS mode shows the
 * standalone tests. Confirming wraps the selected ID sets in a RecommendationsComponent and stores
 * it on the creation option.
 */
package beltatia.alborg.chemist.ui.createvisit

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.databinding.AdapterProfileRecomendationItemBinding
import beltatia.alborg.chemist.databinding.AdapterRecomendedTestBinding
import beltatia.alborg.chemist.databinding.FragmentRecommendationsBinding
import beltatia.alborg.chemist.directadapter.SingleLayoutAdapter
import beltatia.alborg.chemist.directadapter.setHorizontalLayoutManager
import beltatia.alborg.chemist.directadapter.setLinearLayoutManager
import beltatia.alborg.chemist.extensions.gone
import beltatia.alborg.chemist.extensions.visible
import beltatia.alborg.chemist.model.RecommendationResponse
import beltatia.alborg.chemist.model.RecommendedProfile
import beltatia.alborg.chemist.model.RecommendedTest
import beltatia.alborg.chemist.model.createVisitModel.TestsProfile
import beltatia.alborg.chemist.ui.createvisit.abstraction.CreationContext
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.RecommendationsComponent
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.RecommendationsCreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.recommendationsOptions
import beltatia.alborg.chemist.viewmodel.CreateVisitFlowViewModel

class RecommendationsFragment : Fragment() {

    /**
     * Keeps the screen state that must outlast the fragment's view. Selected profile and test IDs
     * are sets, so adding the same ID twice keeps one entry. It starts in PROFILES mode with no
     * current profile.
     */
    class AssociatedViewModel : ViewModel() {
        private var profilesRvState: Parcelable? = null
        private var testsRvState: Parcelable? = null
        private val _profileTests = MutableLiveData<RecommendedProfile>()
        val profileTests: LiveData<RecommendedProfile> = _profileTests
        val selectedProfiles: MutableSet<Double> = mutableSetOf()
        val selectedTests: MutableSet<Double> = mutableSetOf()
        private val _uimode = MutableLiveData(UImode.PROFILES)
        val uimode: LiveData<UImode> = _uimode

        fun updateMode(mode: UImode) {
            _uimode.value = mode
        }

        fun setCurrentProfile(profile: RecommendedProfile) {
            _profileTests.value = profile
        }

        fun saveProfileRvState(state: Parcelable?) {
            profilesRvState = state
        }

        fun saveTestsRvState(state: Parcelable?) {
            testsRvState = state
        }

        fun getProfileRvState(): Parcelable? {
            return profilesRvState
        }

        fun getTestsRvState(): Parcelable? {
            return testsRvState
        }

        /**
         * A profile becomes current through setCurrentProfile and stays current even after its
         * checkbox is cleared, because deselecting only removes its ID from selectedProfiles.
         */
        fun isAProfileSelected(): Boolean {
            return _profileTests.value != null
        }

        /**
         * Throws when no profile has been set, so callers check isAProfileSelected first.
         */
        fun getSelectedProfile(): RecommendedProfile {
            return _profileTests.value!!
        }

    }

    /**
     * Replaced in onCreateView by the option already registered in the flow view model, if there
     * is one, so a return to this screen keeps working on the same option object.
     */
    private var recommendationsCreationOption = RecommendationsCreationOption()
    private lateinit var recommendationsResponse: RecommendationResponse
    lateinit var binding: FragmentRecommendationsBinding
    lateinit var uiViewModel: AssociatedViewModel
    private lateinit var createVisitViewModel: CreateVisitFlowViewModel
    private var dialog: AlertDialog? = null

    private var visitCreationContext: CreationContext? = null

    /**
     * Updates the hint and rebuilds the lower list only in PROFILES mode; in TESTS mode the same
     * recycler view holds the standalone tests, and rebuilding it here would overwrite them.
     */
    private val profileTestsObserver = Observer<RecommendedProfile> {
        binding.selectedProfileHint.text = "Tests for ${it.NAME}"
        if (uiViewModel.uimode.value == UImode.PROFILES)
            buildProfileTestsRecyclerView(it.profiletests)
    }

    /**
     * Each switch rebuilds the adapters from recommendationsResponse. LiveData calls this only
     * once the view lifecycle is started, which happens after onCreateView has set
     * recommendationsResponse and the initial mode.
     */
    private val uiModeSwitch = Observer<UImode> {
        when(it){
            UImode.PROFILES -> {
                binding.profilesTitlesRv.visible()
                binding.selectedProfileHint.visible()
                buildRecommendedProfilesRecyclerView(recommendationsResponse.Profiles)
                // Brings back the current profile's tests in the shared lower list, or clears that
                // list, instead of leaving the standalone tests shown in TESTS mode.
                updateProfilesTestRv()
            }
            UImode.TESTS -> {
                binding.profilesTitlesRv.gone()
                binding.selectedProfileHint.gone()
                buildRecommendedTestsRecyclerView(recommendationsResponse.tests)
            }
        }
    }

    enum class UImode{
        PROFILES,
        TESTS
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRecommendationsBinding.inflate(layoutInflater)
        createVisitViewModel =
            ViewModelProvider(requireActivity()).get(CreateVisitFlowViewModel::class.java)
        // Scoped to this fragment, unlike the activity-scoped flow view model that is shared
        // across the create-visit screens.
        uiViewModel = ViewModelProvider(this).get(AssociatedViewModel::class.java)

        visitCreationContext = createVisitViewModel

        uiViewModel.uimode.observe(viewLifecycleOwner,uiModeSwitch)
        uiViewModel.profileTests.observe(viewLifecycleOwner,profileTestsObserver)

        // Throws if the flow holds no recommendations, so an earlier step must fill them before
        // this screen opens.
        recommendationsResponse = createVisitViewModel.visitRecommendations!!

        // On the first visit no option is registered under the recommendationsOptions key, so a
        // new one is added. On later visits the stored option is reused and invalidateDownto is
        // called with its stageId.
        val creationOption =
            createVisitViewModel.getCreationOption(recommendationsOptions) as RecommendationsCreationOption?
        if(creationOption == null) {
            createVisitViewModel.addCreationOption(recommendationsCreationOption)
        }else {
            recommendationsCreationOption = creationOption
            createVisitViewModel.invalidateDownto(recommendationsCreationOption.stageId)
        }
        if (createVisitViewModel.hasStagesPast(recommendationsCreationOption.stageId))
            createVisitViewModel.invalidateDownto(recommendationsCreationOption.stageId)

        // An empty list hides its tab and forces the other mode; if both lists are empty, TESTS
        // wins. If both have items, the mode stays as the view model holds it: PROFILES on first
        // creation, or the last mode after recreation.
        if (recommendationsResponse.Profiles.isEmpty()) {
            binding.profilesTag.gone()
            uiViewModel.updateMode(UImode.TESTS)
        } else if (recommendationsResponse.tests.isEmpty()) {
            binding.testsTag.gone()
            uiViewModel.updateMode(UImode.PROFILES)
        }

        // In TESTS mode the profiles list is only hidden, not rebuilt, so its layout manager still
        // holds the scroll position when it is saved after the switch.
        binding.testsTag.setOnClickListener {
            uiViewModel.updateMode(UImode.TESTS)
            // Saving the state of the profiles recycler view holding the items
            val layoutManager = binding.profilesTitlesRv.layoutManager
            uiViewModel.saveProfileRvState(layoutManager?.onSaveInstanceState())
        }

        binding.profilesTag.setOnClickListener {
            // Saving the state of the profile tests recycler view holding the items
            val layoutManager = binding.testsProfilesRv.layoutManager
            // Saved before the switch because the PROFILES branch rebuilds testsProfilesRv and
            // restores this state. The standalone tests and the profile tests share this one saved
            // state.
            uiViewModel.saveTestsRvState(layoutManager?.onSaveInstanceState())
            uiViewModel.updateMode(UImode.PROFILES)
        }

        // Skip navigates on without storing any selection on the creation option.
        binding.skipBtn.setOnClickListener {
            findNavController().navigate(R.id.action_recommendationsFragment_to_addServicesFragment)
        }

        binding.doneBtn.setOnClickListener {
            // Done needs at least one selected profile or test ID.
            if (uiViewModel.selectedProfiles.isEmpty() && uiViewModel.selectedTests.isEmpty()) {
                Toast.makeText(requireContext(), "No recommendations selected !", Toast.LENGTH_SHORT)
                    .show()
            } else {
                showConfirmationDialog()
            }
        }

        return binding.root
    }

    /**
     * Binds each profile row. The checkbox toggles selection, and a tap on the row only makes the
     * profile current without selecting it.
     */
    private fun buildRecommendedProfilesRecyclerView(profiles: List<RecommendedProfile>) {
        val adapter =  SingleLayoutAdapter(
            v = AdapterProfileRecomendationItemBinding.inflate(layoutInflater),
            count = profiles.size
        ) { h, pos ->
            val datumBinding = h.binding as AdapterProfileRecomendationItemBinding
            val currentProfile  = profiles[pos]

            datumBinding
                .selected
                .setOnClickListener {
                    // Selecting also makes the profile current, so its tests appear below.
                    // Deselecting leaves the current profile unchanged.
                    if (!uiViewModel.selectedProfiles.contains(currentProfile.ID)) {
                        uiViewModel.selectedProfiles.add(currentProfile.ID!!)
                        datumBinding.skeletonLayout
                            .setBackgroundColor(Color.parseColor("#00FFFF"))
                        uiViewModel.setCurrentProfile(currentProfile)
                    }
                    else {
                        uiViewModel.selectedProfiles.remove(currentProfile.ID!!)
                        datumBinding.skeletonLayout
                            .setBackgroundColor(Color.parseColor("#FAFAFA"))
                    }
                }
            // Rows are recycled and rebuilt on every mode switch, so the checkbox and background
            // are set again from selectedProfiles on every bind.
            if (uiViewModel.selectedProfiles.contains(currentProfile.ID)) {
                datumBinding.selected.isChecked = true
                datumBinding.skeletonLayout
                    .setBackgroundColor(Color.parseColor("#00FFFF"))
            }
            else {
                datumBinding.selected.isChecked = false
                datumBinding.skeletonLayout
                    .setBackgroundColor(Color.parseColor("#FAFAFA"))
            }
            datumBinding.profileName.text = currentProfile.NAME
            // A profile with 5 tests and PATIENTAMOUNT 300 shows "5 tests . 300 LE".
            datumBinding.profileTests.text =
                "${currentProfile.profiletests.size} tests . ${currentProfile.PATIENTAMOUNT} LE"

            datumBinding
                .root
                .setOnClickListener {

                    uiViewModel.setCurrentProfile(currentProfile)

                    // Saving the state of the profiles recycler view holding the items
                    val layoutManager = binding.profilesTitlesRv.layoutManager
                    // Saving on every row tap means a later rebuild, such as after a mode switch,
                    // restores this scroll position.
                    uiViewModel.saveProfileRvState(layoutManager?.onSaveInstanceState())
                }
        }

        // An extension function to making things easier
        binding.profilesTitlesRv.setHorizontalLayoutManager(requireContext())

        //restore recycler view position
        binding.profilesTitlesRv.layoutManager
            ?.onRestoreInstanceState(
                uiViewModel.getProfileRvState()
            )
        // The layout state is restored before the adapter is attached, so the saved position is
        // applied when the items are first laid out.
        binding.profilesTitlesRv.adapter = adapter
    }

    /**
     * Lists the tests of the current profile as read-only rows; there is no click handling, and
     * the info line is hidden.
     */
    private fun buildProfileTestsRecyclerView(
        profileTests: List<TestsProfile>
    ) {
        val adapter = SingleLayoutAdapter(
            v = AdapterRecomendedTestBinding.inflate(layoutInflater),
            count = profileTests.size
        ) {
            h,pos ->
            val datumBinding = h.binding as AdapterRecomendedTestBinding
            val currentTest  = profileTests[pos]

            // Shows the test name above its TESTID, for example "CBC" over "12".
            datumBinding.tvTestName.text = "${currentTest.NAME}\n${currentTest.TESTID}"
            datumBinding.tvTestInfo.gone()
        }

        // An extension function to making things easier
        binding.testsProfilesRv.setLinearLayoutManager(requireContext())

        //restore recycler view position
        binding.testsProfilesRv.layoutManager
            ?.onRestoreInstanceState(
                uiViewModel.getTestsRvState()
            )
        binding.testsProfilesRv.adapter = adapter
    }

    /**
     * Lists the standalone recommended tests. A tap on a row toggles its ID in selectedTests and
     * repaints the row at once.
     */
    private fun buildRecommendedTestsRecyclerView(tests: List<RecommendedTest>) {
        val adapter = SingleLayoutAdapter(
            v = AdapterRecomendedTestBinding.inflate(layoutInflater),
            count= tests.size
        ) {
            h,pos ->
            val datumBinding = h.binding as AdapterRecomendedTestBinding
            val currentTest  = tests[pos]

            datumBinding.tvTestName.text = "${currentTest.NAME}\n${currentTest.ID}"
            datumBinding.tvTestInfo.text = "${currentTest.PATIENTAMOUNT} LE."

            // The background is set from selectedTests on every bind so that recycled rows do not
            // keep another test's highlight.
            if (uiViewModel.selectedTests.contains(currentTest.ID))
                datumBinding.root.setBackgroundColor(Color.parseColor("#00FFFF"))
            else
                datumBinding.root.setBackgroundColor(Color.parseColor("#FFFFFF"))

            datumBinding.root.setOnClickListener {
                if (uiViewModel.selectedTests.contains(currentTest.ID)) {
                    uiViewModel.selectedTests.remove(currentTest.ID)
                    datumBinding.root.setBackgroundColor(Color.parseColor("#FFFFFF"))
                }
                else {
                    uiViewModel.selectedTests.add(currentTest.ID)
                    datumBinding.root.setBackgroundColor(Color.parseColor("#00FFFF"))
                }
            }
        }

        // An extension function to making things easier
        binding.testsProfilesRv.setLinearLayoutManager(requireContext())

        //restore recycler view position
        binding.testsProfilesRv.layoutManager
            ?.onRestoreInstanceState(
                uiViewModel.getTestsRvState()
            )
        binding.testsProfilesRv.adapter = adapter
    }

    /**
     * With no current profile, the lower list is emptied. Otherwise the same profile is posted
     * again, and profileTestsObserver rebuilds its tests because the mode is already PROFILES.
     */
    private fun updateProfilesTestRv() {
        if (!uiViewModel.isAProfileSelected()) {
            binding.testsProfilesRv.adapter = null
            return
        }

        val selectedProfile = uiViewModel.getSelectedProfile()

        uiViewModel.setCurrentProfile(selectedProfile)
    }

    private fun addSelectedRecommendations() {
        val reccComp = RecommendationsComponent(uiViewModel.selectedProfiles,
            uiViewModel.selectedTests)

        // Stores both selection sets on the option registered with the flow view model, which is
        // where the selections leave this screen.
        recommendationsCreationOption.setValue(reccComp)
    }

    private fun showConfirmationDialog() {
        // With 2 tests and 1 profile selected, the message reads "You will add 2  Tests" followed
        // by "1  Profiles". A section is left out when its set is empty.
        var message: StringBuilder = StringBuilder()
        message.append("You will add ")
        if (uiViewModel.selectedTests.isNotEmpty()) message.append(
            StringBuilder().append(
                uiViewModel.selectedTests.size
            ).append("  Tests\n").toString()
        )
        if (uiViewModel.selectedProfiles.isNotEmpty()) message.append(
            StringBuilder().append(
                uiViewModel.selectedProfiles.size
            ).append("  Profiles\n").toString()
        )

        dialog = AlertDialog
            .Builder(requireContext())
            .setTitle("Adding Recommendations")
            .setMessage(message)
            .setPositiveButton("Add Recommendations") { _, _ ->
                addSelectedRecommendations()

                // Navigation follows storing the selections, so the next screen sees them on the
                // creation option.
                findNavController().navigate(R.id.action_recommendationsFragment_to_addServicesFragment)
            }.setNegativeButton("Cancel"){ _: DialogInterface?, _: Int ->
                dialog?.dismiss()
            }.show()

        // The dialog's buttons exist only after show(), so they are styled afterwards.
        dialog?.getButton(AlertDialog.BUTTON_POSITIVE)
            ?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorBlack))
        dialog?.getButton(AlertDialog.BUTTON_NEGATIVE)
            ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
    }
}
