/*
 * Runs the services step of a multi-step visit creation flow. It fetches the service list, shows
 * it as rows that toggle selection on tap, and on confirm saves the parent visit number and
 * delivery code, then moves to the submission step. State is shared with the other steps through
 * the activity-scoped CreateVisitFlowViewModel: this fragment reuses creation options cached
 * there, or registers new ones. onCreateView binds those options and attaches the list observer
 * before onViewCreated starts the fetch. Each emission of the services option rebuilds the list
 * adapter.
 */
package beltatia.alborg.chemist.ui.createvisit

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.customView.loadingSnackBar.LoadingSnackbar
import beltatia.alborg.chemist.databinding.FragmentAddServicesBinding
import beltatia.alborg.chemist.databinding.ServiceItemBinding
import beltatia.alborg.chemist.directadapter.GenericViewHolder
import beltatia.alborg.chemist.directadapter.SingleLayoutAdapter
import beltatia.alborg.chemist.directadapter.setLinearLayoutManager
import beltatia.alborg.chemist.extensions.showSnackBar
import beltatia.alborg.chemist.extensions.toast
import beltatia.alborg.chemist.model.createVisitModel.ModelGetServices
import beltatia.alborg.chemist.model.createVisitModel.ModelServicesRequest
import beltatia.alborg.chemist.ui.chemistreport.ChemistReportActivity
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.CustomerCreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.HCServicesCreationOptions
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.ParentVisitNumberCreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.PatientTypeCreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.ResultDeliveryCreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.customerOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.hcServicesOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.parentVisitNumberOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.patTypeOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.resultDeliveryOption
import beltatia.alborg.chemist.util.COMPANY_CODE
import beltatia.alborg.chemist.util.VisitAddValidator
import beltatia.alborg.chemist.viewmodel.CreateVisitFlowViewModel
import kotlinx.coroutines.launch

class AddServicesFragment : Fragment() {
    private lateinit var binding: FragmentAddServicesBinding
    private lateinit var createVisitViewModel: CreateVisitFlowViewModel
    /**
     * Gatekeeper for selection: canAddService must approve an ID before it is selected, and
     * removeService is told about every deselection, so both must stay paired with select and
     * remove on hcServiceCreationOption.
     */
    val addVisitServiceValidator = VisitAddValidator()
    /**
     * Starts as a fresh instance but is replaced in onCreateView by the view model's cached one
     * when it exists, so selections survive leaving and re-entering this step.
     */
    var hcServiceCreationOption = HCServicesCreationOptions()
    private var parentVStNumberCreationOption = ParentVisitNumberCreationOption()
    private var resultDeliveryCreationOption = ResultDeliveryCreationOption()
    private lateinit var customerCreationOption: CustomerCreationOption
    private lateinit var patCreationOption: PatientTypeCreationOption
    /**
     * Nullable because it can only be built once the view exists, while the observer is attached
     * earlier in onCreateView; the observer's safe call skips the dismiss if an emission arrives
     * first.
     */
    private var loadingSnackbar: LoadingSnackbar? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Indefinite length, so the loading bar stays up until the observer dismisses it on a
        // non-empty list.
        loadingSnackbar = LoadingSnackbar.make(requireView(), Snackbar.LENGTH_INDEFINITE)
        doGetServicesList()
    }
    /**
     * An empty emission still rebuilds the list, with zero rows, but leaves the loading bar
     * showing; only a non-empty collection dismisses it.
     */
    private val servicesObserver = Observer<Collection<ModelGetServices>> {
        if (it.isEmpty()) {
            buildServiceListAdapter(emptyList())
        } else {
            loadingSnackbar?.dismiss()
            buildServiceListAdapter(it.toList())
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddServicesBinding.inflate(layoutInflater)
        // Scoped to the activity, not the fragment, so every step of the flow reads and writes the
        // same creation options.
        createVisitViewModel =
            ViewModelProvider(requireActivity()).get(CreateVisitFlowViewModel::class.java)
        initializeToolbar()
        initializeStepper()
        /*----------------------------
         *           INIT
        ----------------------------*/
        val cachedHcServicesCreationOption = createVisitViewModel.getCreationOption(hcServicesOption)
        val cachedParentVisitNumberCreationOption = createVisitViewModel.getCreationOption(parentVisitNumberOption)
        val cachedResultDeliveryCreationOption = createVisitViewModel.getCreationOption(resultDeliveryOption)
        // A cached option is reused and later stages are invalidated from its stage. With no
        // cached option, the fresh field instance is registered instead, so the view model always
        // holds the object this fragment edits.
        cachedHcServicesCreationOption?.let {
            hcServiceCreationOption = it as HCServicesCreationOptions
            createVisitViewModel.invalidateDownto(hcServiceCreationOption.stageId)
        } ?: createVisitViewModel.addCreationOption(hcServiceCreationOption)

        cachedParentVisitNumberCreationOption?.let {
            parentVStNumberCreationOption = it as ParentVisitNumberCreationOption
        } ?: createVisitViewModel.addCreationOption(parentVStNumberCreationOption)

        cachedResultDeliveryCreationOption?.let {
            resultDeliveryCreationOption = it as ResultDeliveryCreationOption
        } ?: createVisitViewModel.addCreationOption(resultDeliveryCreationOption)

        // True when the user came back here from a later step. The later stages are dropped, and
        // the three options owned by this step are cleared so stale values are not carried
        // forward.
        if (createVisitViewModel.hasStagesPast(hcServiceCreationOption.stageId)) {
            createVisitViewModel.invalidateDownto(hcServiceCreationOption.stageId)
            hcServiceCreationOption.invalidate()
            resultDeliveryCreationOption.invalidate()
            parentVStNumberCreationOption.invalidate()
        }
        // Precondition: the customer and patient-type steps must already have registered their
        // options, otherwise these casts fail on a null.
        customerCreationOption = createVisitViewModel.getCreationOption(customerOption) as CustomerCreationOption
        patCreationOption = createVisitViewModel.getCreationOption(patTypeOption) as PatientTypeCreationOption
        /*----------------------------
         *           OPS & UI Setters
        ----------------------------*/
        binding.ETParentVisitNumber.setText(parentVStNumberCreationOption.value)
        // Restores text from the options, which after a reset at the stage check is whatever
        // invalidate() leaves behind.
        binding.ETDeliveryCode.setText(resultDeliveryCreationOption.value)
        binding.todayReport.setOnClickListener { v ->
            Intent(requireActivity(), ChemistReportActivity::class.java).run {
                // Passes the chemist id under the key "111"; the !! throws if the view model has
                // no id set when the report is opened.
                putExtra("111", createVisitViewModel.mChemsitId!!)
                startActivity(this)
            }
        }
        binding.bConfirm.setOnClickListener {
            // Both fields are copied into their options before any check, so typed values are kept
            // even when confirm stops on an error.
            parentVStNumberCreationOption.value = binding.ETParentVisitNumber.text.toString()
            resultDeliveryCreationOption.value = binding.ETDeliveryCode.text.toString()
            val liServices = hcServiceCreationOption.selected
            // A null or empty selection blocks navigation with a toast.
            if (liServices.isNullOrEmpty())
                toast("select at least 1 service ")
            else {
                when {
                    // The delivery code is required only when a selected service has the delivery
                    // ID. For example, with IDs "12.0" and "73.0" selected and a blank code, the
                    // field shows an error and nothing navigates; with only "12.0" selected it
                    // navigates whatever the code holds.
                    liServices.firstOrNull { it.ID == DELIVERY_SERVICE } != null  -> when {
                        binding.ETDeliveryCode.text.isNullOrBlank() -> binding.ETDeliveryCode.error =
                            "this field is required !"
                        else -> {
                            findNavController().navigate(R.id.action_addServicesFragment_to_submissionFragment)
                        }
                    }
                    else -> {
                        findNavController().navigate(R.id.action_addServicesFragment_to_submissionFragment)
                    }
                }
            }
        }
        // Bound to viewLifecycleOwner so the observer is detached when the view is destroyed, even
        // if the fragment instance lives on in the back stack.
        hcServiceCreationOption.observeOptions().observe(
            viewLifecycleOwner
            , servicesObserver
        )
        return binding.root
    }

    private fun initializeToolbar() {
        // append adds to the toolbar's existing text instead of replacing it.
        binding.toolbar.toolbarTextView.apply { append("Add Service Page") }
        binding.toolbar.toolbarBack.apply {
            visibility = View.VISIBLE
            // Back closes the whole activity rather than returning to the previous step.
            setOnClickListener { requireActivity().finish() }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun initializeStepper() {
        with(binding.steppers) {
            // Earlier steps are marked done. popBackStack with inclusive=false keeps that step's
            // destination, so navigation lands on that step.
            ScheduleFragmentID.apply {
                isClickable = true
                setBackgroundResource(R.drawable.ic_baseline_check_circle_green)
                background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_baseline_check_circle_green
                )
                setOnClickListener {
                    findNavController().popBackStack(R.id.scheduleFragment2, false)
                }
            }
            AddPatientFragmentID.apply {
                isClickable = true
                setBackgroundResource(R.drawable.ic_baseline_check_circle_green)
                background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_baseline_check_circle_green
                )
                setOnClickListener {
                    findNavController().popBackStack(R.id.addPatientFragment, false)
                }
            }
            AddDoctorFragmentID.apply {
                isClickable = true
                setBackgroundResource(R.drawable.ic_baseline_check_circle_green)
                background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_baseline_check_circle_green
                )
                setOnClickListener {
                    findNavController().popBackStack(R.id.addDoctorFragment, false)
                }
            }
            AddCustomerFragmentID.apply {
                isClickable = true
                setBackgroundResource(R.drawable.ic_baseline_check_circle_green)
                background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_baseline_check_circle_green
                )
                setOnClickListener {
                    findNavController().popBackStack(R.id.addCustomerFragment, false)
                }
            }
            AddProfileFragmentID.apply {
                isClickable = true
                setBackgroundResource(R.drawable.ic_baseline_check_circle_green)
                background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_baseline_check_circle_green
                )
                setOnClickListener {
                    findNavController().popBackStack(R.id.addProfileFragment, false)
                }
            }
            AddTestFragmentID.apply {
                isClickable = true
                setBackgroundResource(R.drawable.ic_baseline_check_circle_green)
                background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_baseline_check_circle_green
                )
                setOnClickListener {
                    findNavController().popBackStack(R.id.addTestFragment, false)
                }
            }
            // The current step gets no listener and stays unclickable, so only earlier steps act
            // as shortcuts.
            AddServiceFragmentID.apply { isClickable = false }
        }
    }

    /**
     * Shows the loading bar, then runs the request on the fragment's lifecycleScope, so the
     * coroutine is cancelled if the fragment is destroyed.
     */
    private fun doGetServicesList() {
        loadingSnackbar?.show()
        lifecycleScope.launch {
            // a non-null result is the error raised by the request
            val result = createVisitViewModel.getServicesIdempotent(
                ModelServicesRequest(
                    COMPANY_CODE
                )
            )
            // Only a generic message is shown; the error object itself is not displayed or logged
            // here.
            result?.let {
                showSnackBar("Unexpected Error Please try again")
            }
        }
    }

    /**
     * Called on every emission and builds a whole new adapter, so row colours are recomputed from
     * the current selection each time. The row count passed in is data.size, and the lambda binds
     * one position.
     */
    private fun buildServiceListAdapter(data: List<ModelGetServices>) {
        val rvBinding = ServiceItemBinding.inflate(layoutInflater)
        val adapter =
            SingleLayoutAdapter(rvBinding, data.size) { holder: GenericViewHolder, position: Int ->
                with(holder.binding as ServiceItemBinding) {
                    tvTitle.text = data[position].NAME
                    tvCompany.text = ""
                    tvType.text = ""
                    root.setOnClickListener {
                        // Toggle logic, with membership decided by equality of ModelGetServices.
                        // An unselected item is added only if the validator accepts its ID; a
                        // selected one is removed from both the option and the validator.
                        if (!hcServiceCreationOption.selected.contains(data[position])) {
                            if (addVisitServiceValidator.canAddService(data[position].ID))
                                hcServiceCreationOption.select(data[position])
                        } else {
                            hcServiceCreationOption.remove(data[position])
                            addVisitServiceValidator.removeService(data[position].ID)
                        }
                        // Recolours right after the toggle: cyan when selected, white otherwise. A
                        // row the validator refused therefore stays white.
                        root.setBackgroundColor(if (hcServiceCreationOption.selected.contains(data[position])) Color.CYAN else Color.WHITE)
                    }
                    // Sets the colour at bind time, so rows bound again after a rebuild or
                    // recycling show the current selection.
                    root.setBackgroundColor(if (hcServiceCreationOption.selected.contains(data[position])) Color.CYAN else Color.WHITE)
                }
            }
        binding.rvServicesList.run {
            // The layout manager is set again on each rebuild together with the new adapter.
            setLinearLayoutManager(requireContext())
            this.adapter = adapter
        }
    }

    companion object{
        // service that needs a result delivery code before confirming
        private const val DELIVERY_SERVICE = "73.0"
    }
}
