/*
 * Lets the user pick profiles for a visit that is built over several screens. When the view is
 * created, the fragment shows an indefinite loading snackbar. It then asks the activity-scoped
 * view model for profiles, keyed by the tariff and customer chosen in earlier steps. Results come
 * back through the options object's observable rather than the call's return value. A non-empty
 * list fills the RecyclerView, and an empty one skips ahead to the test step. The options object
 * lives in the view model, so both the search filter and the row selection work against that
 * shared state.
 */
package beltatia.alborg.chemist.ui.createvisit

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.customView.loadingSnackBar.LoadingSnackbar
import beltatia.alborg.chemist.databinding.FragmentAddProfileBinding
import beltatia.alborg.chemist.databinding.ProfileItemBinding
import beltatia.alborg.chemist.directadapter.GenericViewHolder
import beltatia.alborg.chemist.directadapter.SingleLayoutAdapter
import beltatia.alborg.chemist.directadapter.setLinearLayoutManager
import beltatia.alborg.chemist.extensions.showSnackBar
import beltatia.alborg.chemist.model.createVisitModel.ModelCustomer
import beltatia.alborg.chemist.model.createVisitModel.ModelGetProfileList
import beltatia.alborg.chemist.model.createVisitModel.ModelProfileRequest
import beltatia.alborg.chemist.model.createVisitModel.ModelTariff
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.CustomerCreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.PatientTypeCreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.ProfileListCreationOptions
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.customerOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.patTypeOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.profilesOptions
import beltatia.alborg.chemist.util.COMPANY_CODE
import beltatia.alborg.chemist.viewmodel.CreateVisitFlowViewModel
import kotlinx.coroutines.launch

class AddProfileFragment : Fragment() {
    /**
     * This default instance is kept only on the first visit. In that case onCreateView registers
     * it with the view model; otherwise onCreateView swaps it for the stored one.
     */
    var profileComponentOptions: ProfileListCreationOptions = ProfileListCreationOptions()
    /**
     * Runs on every emission of the options' observable. An empty collection shows a toast and
     * navigates straight to the test step, so this screen is never usable with nothing to choose.
     */
    private val profilesObserver = Observer<Collection<ModelGetProfileList>> {
        when {
            it.isNotEmpty() -> {
                loadingSnackbar?.dismiss()
                buildProfileListAdapter(it.toList())
            }
            else -> {
                loadingSnackbar?.dismiss()
                Toast.makeText(
                    requireContext(),
                    "No Profiles Found For this Rank",
                    Toast.LENGTH_LONG
                ).show()
                findNavController().navigate(R.id.action_addProfileFragment_to_addTestFragment)
            }
        }
    }
    private lateinit var binding: FragmentAddProfileBinding
    private lateinit var createVisitViewModel: CreateVisitFlowViewModel
    private lateinit var customerCreationOption: CustomerCreationOption
    private lateinit var patCreationOption: PatientTypeCreationOption
    /**
     * Built in onViewCreated because it needs the root view. It stays null until then, which is
     * why every use goes through a safe call.
     */
    private var loadingSnackbar: LoadingSnackbar? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be created before doGetProfilesList, which shows it immediately.
        loadingSnackbar = LoadingSnackbar.make(requireView(), Snackbar.LENGTH_INDEFINITE)
        doGetProfilesList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddProfileBinding.inflate(layoutInflater)
        // Because the view model is scoped to the activity, every step of the flow reads and
        // writes the same creation options.
        createVisitViewModel = ViewModelProvider(requireActivity()).get(CreateVisitFlowViewModel::class.java)
        (createVisitViewModel.getCreationOption(profilesOptions) as ProfileListCreationOptions?).also {
            // Null means this step has not stored its options yet, so the fresh instance is
            // registered.
            if (it == null) {
                createVisitViewModel.addCreationOption(profileComponentOptions)
            } else {
                // On a return visit, the stored options are reused so earlier selections and
                // fetched profiles carry over.
                profileComponentOptions = it
                createVisitViewModel.invalidateDownto(profileComponentOptions.stageId)
            }
        }
        // Both casts expect earlier steps to have registered these options. If getCreationOption
        // returns null, casting it to a non-null type throws here.
        customerCreationOption = createVisitViewModel.getCreationOption(customerOption) as CustomerCreationOption
        patCreationOption = createVisitViewModel.getCreationOption(patTypeOption) as PatientTypeCreationOption

        when {
            // When the view model reports stages beyond this step's stageId, those stages are
            // invalidated and this step's options are reset too.
            createVisitViewModel.hasStagesPast(profileComponentOptions.stageId) -> {
                createVisitViewModel.invalidateDownto(profileComponentOptions.stageId)
                profileComponentOptions.invalidate()
            }
        }
        initializeToolbar()
        initializeStepper()
        binding.etTestNameorID.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The match is a case-sensitive substring test on either name or ID, and an empty
                // query keeps every entry. For example, typing "CBC" keeps "CBC Panel" but drops
                // "cbc panel". Each keystroke builds a new adapter.
                buildProfileListAdapter(
                    profileComponentOptions.options.filter { it.PROFILENAME.contains(binding.etTestNameorID.text.toString()) || it.PROFILEID.contains(binding.etTestNameorID.text.toString()) }
                )
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Moves on to the test step whatever the current selection holds, including nothing.
        binding.bConfirm.setOnClickListener { findNavController().navigate(R.id.action_addProfileFragment_to_addTestFragment) }
        // Tied to viewLifecycleOwner, so delivery stops when this fragment's view is destroyed.
        profileComponentOptions.observeOptions().observe(viewLifecycleOwner,profilesObserver)
        return binding.root
    }


    private fun initializeToolbar() {
        // append adds to whatever text the toolbar view already holds.
        binding.toolbar.toolbarTextView.append("Schedule Page")
        binding.toolbar.toolbarBack.visibility = View.VISIBLE
        binding.toolbar.toolbarBack.setOnClickListener {
            // Back closes the whole activity instead of stepping back one screen.
            requireActivity().finish()

        }
    }

    /**
     * The four earlier steps are shown as done and made clickable. Each one pops the back stack to
     * its destination with inclusive set to false, which leaves that destination on top. This step
     * and the later ones are not clickable.
     */
    private fun initializeStepper() {
        binding.steppers.ScheduleFragmentID.isClickable = true
        binding.steppers.ScheduleFragmentID.setBackgroundResource(R.drawable.ic_baseline_check_circle_green)
        binding.steppers.ScheduleFragmentID.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_check_circle_green)
        binding.steppers.ScheduleFragmentID.setOnClickListener {
            findNavController().popBackStack(R.id.scheduleFragment2,false)
        }
        binding.steppers.AddPatientFragmentID.isClickable = true
        binding.steppers.AddPatientFragmentID.setBackgroundResource(R.drawable.ic_baseline_check_circle_green)
        binding.steppers.AddPatientFragmentID.background =  ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_check_circle_green)
        binding.steppers.AddPatientFragmentID.setOnClickListener {
            findNavController().popBackStack(R.id.addPatientFragment,false)
        }
        binding.steppers.AddDoctorFragmentID.isClickable = true
        binding.steppers.AddDoctorFragmentID.setBackgroundResource(R.drawable.ic_baseline_check_circle_green)
        binding.steppers.AddDoctorFragmentID.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_check_circle_green)
        binding.steppers.AddDoctorFragmentID.setOnClickListener {
            findNavController().popBackStack(R.id.addDoctorFragment,false)
        }
        binding.steppers.AddCustomerFragmentID.isClickable = true
        binding.steppers.AddCustomerFragmentID.setBackgroundResource(R.drawable.ic_baseline_check_circle_green)
        binding.steppers.AddCustomerFragmentID.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_check_circle_green)
        binding.steppers.AddCustomerFragmentID.setOnClickListener {
           findNavController().popBackStack(R.id.addCustomerFragment,false)
        }
        binding.steppers.AddProfileFragmentID.isClickable = false
        binding.steppers.AddTestFragmentID.isClickable = false
        binding.steppers.AddServiceFragmentID.isClickable = false

    }

    /**
     * The loading snackbar is shown here and dismissed only by profilesObserver.
     */
    private fun doGetProfilesList() {
        loadingSnackbar?.show()
        lifecycleScope.launch {
            // The `!!` calls throw if the patient-type or customer step left no selection.
            val request = ModelProfileRequest(
                (patCreationOption.selected!! as ModelTariff).TariffCode,
                (customerCreationOption.selected!! as ModelCustomer).CenCode,
                COMPANY_CODE
            )
            // A null result is treated as success, with the data arriving later through
            // profilesObserver. Any non-null result shows an error snackbar.
            createVisitViewModel.getProfilesIdempotent(request).also {
                when (it) {
                    null -> {}
                    else -> showSnackBar("Unexpected Error Please try again")
                }
            }
        }
    }

    private fun buildProfileListAdapter(data: List<ModelGetProfileList>) {
        // A single inflated ProfileItemBinding is handed to the adapter along with the item count.
        val genericBindableViewHolder = ProfileItemBinding.inflate(layoutInflater)
        val adapter = SingleLayoutAdapter(
            genericBindableViewHolder,
            data.size
        ) { holder: GenericViewHolder, position: Int ->
            val binding = holder.binding as ProfileItemBinding

            // The bind lambda captures data, so a position always refers to the list passed into
            // this call, whether that is the filtered list or the full one.
            binding.tvTitle.text = data[position].PROFILENAME
            binding.tvCompany.text = "PatientAmount:" + data[position].PATIENTAMOUNT
            binding.tvType.text = data[position].PROFILEID
            // Highlight state comes from the shared selection, so rows chosen earlier stay cyan
            // after filtering or rebuilding.
            binding.root.setBackgroundColor(
                if (profileComponentOptions.selected.contains(data[position])) {
                    Color.CYAN
                } else {
                    Color.WHITE
                }
            )
            // Tapping toggles membership in the shared selection and updates this row's color at
            // once, without rebinding the row.
            binding.root.setOnClickListener {
                if (profileComponentOptions.selected.contains(data[position])) {
                    profileComponentOptions.remove(data[position])
                    binding.root.setBackgroundColor(Color.WHITE)
                } else {
                    profileComponentOptions.select(data[position])
                    binding.root.setBackgroundColor(Color.CYAN)
                }
            }
        }
        // A layout manager is set on each rebuild, together with the new adapter.
        binding.rvGetTestlist.setLinearLayoutManager(requireContext())
        binding.rvGetTestlist.setAdapter(adapter)
    }
}
