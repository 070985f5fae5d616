/*
 * Lets the user pick a customer and a patient type while creating a visit, keeping both choices in
 * option objects held by a view model shared across the flow. onCreateView reuses or registers
 * those options, wires up search, confirm and the stepper, and then observes each option's list. A
 * search asks the view model for customers. Whenever an option list emits, its observer rebuilds
 * the matching spinner. Choosing a customer records it and requests that customer's patient types,
 * and confirming moves on only when both options hold a selection.
 */
package beltatia.alborg.chemist.ui.createvisit

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.customView.loadingSnackBar.LoadingSnackbar
import beltatia.alborg.chemist.databinding.FragmentAddCustomerBinding
import beltatia.alborg.chemist.databinding.SimpleItemBinding
import beltatia.alborg.chemist.directadapter.SpinnerBindingAdapter
import beltatia.alborg.chemist.extensions.hideKeyboard
import beltatia.alborg.chemist.extensions.showSnackBar
import beltatia.alborg.chemist.model.createVisitModel.ModelCustomer
import beltatia.alborg.chemist.model.createVisitModel.ModelCustomerRequest
import beltatia.alborg.chemist.model.createVisitModel.ModelTariff
import beltatia.alborg.chemist.model.createVisitModel.ModelTariffRequest
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.CustomerCreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.PatientTypeCreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.customerOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.patTypeOption
import beltatia.alborg.chemist.util.freeSpecialRanks
import beltatia.alborg.chemist.viewmodel.CreateVisitFlowViewModel
import kotlinx.coroutines.launch

class AddCustomerFragment : Fragment() {

    private lateinit var binding: FragmentAddCustomerBinding
    private lateinit var createVisitViewModel: CreateVisitFlowViewModel
    private var loadingSnackbar: LoadingSnackbar? = null

    private var patientTypeCreationOption = PatientTypeCreationOption()
    private var customerCreationOption = CustomerCreationOption()

    /**
     * Runs on each customer list emission. An empty list clears the spinner but leaves the loading
     * snackbar up, while a non-empty list dismisses it, rebuilds the spinner and reselects the
     * stored customer by its position in the new list.
     */
    private val companiesObserver = Observer<Collection<ModelCustomer>> {
        if (it.isEmpty()) {
            spinnerCompaniesList(listOf())
        } else {
            loadingSnackbar?.dismiss()
            spinnerCompaniesList(it.toList())
            customerCreationOption.selected?.let { customer ->
                binding.sCustomerList.setSelection(it.indexOf(customer))
            }
        }
    }

    /**
     * Mirrors companiesObserver for patient types: the spinner is rebuilt on every emission, and
     * any stored patient type is reselected by its index in the incoming list.
     */
    private val patTypeObserver = Observer<Collection<ModelTariff>> {
        if (it.isEmpty()) {
            spinnerPatientTypesList(listOf())
        } else {
            loadingSnackbar?.dismiss()
            spinnerPatientTypesList(it.toList())
            patientTypeCreationOption.selected?.let { selectedType ->
                binding.sCustomerPatientType.setSelection(it.indexOf(selectedType))
            }
        }
    }

    /**
     * The snackbar is created here because requireView() only works once onCreateView has
     * returned. Until then loadingSnackbar is null, and the safe calls on it do nothing.
     */
    override fun onResume() {
        super.onResume()
        loadingSnackbar = LoadingSnackbar.make(requireView(), Snackbar.LENGTH_INDEFINITE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddCustomerBinding.inflate(layoutInflater)
        // Scoped to the activity, so every fragment in the visit flow gets the same view model and
        // the same creation options.
        createVisitViewModel =
            ViewModelProvider(requireActivity())[CreateVisitFlowViewModel::class.java]

        initializeToolbar()
        initializeStepper()

        binding.ivSearch.setOnClickListener {
            getCustomerList()
        }

        // Reuse options already stored in the shared flow view model, otherwise register new ones
        val savedOptionCustomer = createVisitViewModel.getCreationOption(customerOption)
        val savedOptionPatType = createVisitViewModel.getCreationOption(patTypeOption)

        // When options are already stored, the default instances are replaced, so earlier
        // selections come back when the user returns to this screen. The casts assume each key
        // maps to the matching option class.
        if (savedOptionCustomer == null) {
            createVisitViewModel.addCreationOption(customerCreationOption)
        } else {
            customerCreationOption = (savedOptionCustomer as CustomerCreationOption)
        }
        if (savedOptionPatType == null) {
            createVisitViewModel.addCreationOption(patientTypeCreationOption)
        } else {
            patientTypeCreationOption = (savedOptionPatType as PatientTypeCreationOption)
        }

        // Coming back here after later steps were reached asks the view model to invalidate down
        // to the patient type option's stage.
        if (createVisitViewModel.hasStagesPast(patientTypeCreationOption.stageId)) {
            createVisitViewModel.invalidateDownto(patientTypeCreationOption.stageId)
        }

        // Only the keyboard's search action is consumed (returns true); any other action returns
        // false so the default handling still runs.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                requireView().hideKeyboard(requireContext())
                getCustomerList()
                true
            } else false
        }

        // Blocks navigation unless both a customer and a patient type are selected, even though
        // the message names only the customer.
        binding.bCustomerConfirm.setOnClickListener {
            if(
                customerCreationOption.selected == null ||
                patientTypeCreationOption.selected == null
            ) {
                showSnackBar("Please select a customer")
            } else {
                val navController = findNavController()
                navController.navigate(R.id.action_addCustomerFragment_to_addProfileFragment)
            }
        }

        // Bound to viewLifecycleOwner, so the observers stop with the view and are attached again
        // on the next onCreateView without stacking up.
        customerCreationOption.observeOptions().observe(viewLifecycleOwner, companiesObserver)
        patientTypeCreationOption.observeOptions().observe(viewLifecycleOwner, patTypeObserver)

        return binding.root
    }

    private fun initializeToolbar() {
        // append adds this text after whatever the included toolbar layout already shows.
        binding.toolbar.toolbarTextView.append("Add Customer Page")
        binding.toolbar.toolbarBack.visibility = View.VISIBLE
        binding.toolbar.toolbarBack.setOnClickListener {
            requireActivity().finish()
        }
    }

    /**
     * Marks the three earlier steps as done and makes them clickable; the current step and the
     * ones after it stay unclickable.
     */
    private fun initializeStepper() {
        binding.steppers.ScheduleFragmentID.isClickable = true
        binding.steppers.ScheduleFragmentID.setBackgroundResource(R.drawable.ic_baseline_check_circle_green)
        binding.steppers.ScheduleFragmentID.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_check_circle_green)
        binding.steppers.ScheduleFragmentID.setOnClickListener {
            // With inclusive set to false only the screens above the target destination are popped.
            findNavController().popBackStack(R.id.scheduleFragment2, false)
        }

        binding.steppers.AddPatientFragmentID.isClickable = true
        binding.steppers.AddPatientFragmentID.setBackgroundResource(R.drawable.ic_baseline_check_circle_green)
        binding.steppers.AddPatientFragmentID.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_check_circle_green)
        binding.steppers.AddPatientFragmentID.setOnClickListener {
            // Passing false keeps addPatientFragment on the back stack and pops only the screens
            // above it.
            findNavController().popBackStack(R.id.addPatientFragment, false)
        }

        binding.steppers.AddDoctorFragmentID.isClickable = true
        binding.steppers.AddDoctorFragmentID.setBackgroundResource(R.drawable.ic_baseline_check_circle_green)
        binding.steppers.AddDoctorFragmentID.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_check_circle_green)
        binding.steppers.AddDoctorFragmentID.setOnClickListener {
            findNavController().popBackStack(R.id.addDoctorFragment, false)
        }

        binding.steppers.AddCustomerFragmentID.isClickable = false
        binding.steppers.AddProfileFragmentID.isClickable = false
        binding.steppers.AddTestFragmentID.isClickable = false
        binding.steppers.AddServiceFragmentID.isClickable = false
    }

    private fun getCustomerList() {

        // Confirm stays disabled after a search until a patient type is picked (see onItemSelected
        // below), not merely until the request ends.
        binding.bCustomerConfirm.isEnabled = false
        loadingSnackbar?.show()

        lifecycleScope.launch {
            // The search text is trimmed before it is sent; an empty field still sends a request
            // with an empty string.
            val req = ModelCustomerRequest(binding.etSearch.text.trim().toString())
            val error = createVisitViewModel.getCustomerDataList(req)
            // Dismissed whether the call succeeds or fails; a non-null return value is treated as
            // an error.
            loadingSnackbar?.dismiss()
            if (error != null) {
                showSnackBar("An error occurred !")
            }
        }
    }

    private fun getPatientTypeList(customerID: String) {

        lifecycleScope.launch {
            val req = ModelTariffRequest(customerID)
            // A non-null result means the request failed. On success nothing happens here, and the
            // new list reaches the spinner through patTypeObserver.
            createVisitViewModel.getPatientTypesListIdempotent(req)?.let {
                showSnackBar("Error Occurred please try again !")
            }
        }
    }

    /**
     * Each emission builds a new adapter and listener. The listener reads selectedItem, so it
     * always sees the current adapter's data.
     */
    private fun spinnerCompaniesList(companiesList: List<ModelCustomer>) {
        val companiesSimpleSpinnerAdapter =
            SpinnerBindingAdapter(SimpleItemBinding.inflate(layoutInflater), companiesList) { holder, position ->
                holder as SimpleItemBinding
                holder.itemName.text = companiesList[position].ClientName
            }

        binding.sCustomerList.adapter = companiesSimpleSpinnerAdapter
        binding.sCustomerList.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Setting an adapter on a non-empty spinner usually fires onItemSelected for
                // position 0. This selects the first customer and loads its patient types without
                // a tap from the user.
                customerCreationOption.select(binding.sCustomerList.selectedItem as ModelCustomer)
                getPatientTypeList((binding.sCustomerList.selectedItem as ModelCustomer).CenCode)
                // Some customer ranks come with a free house call
                if (freeSpecialRanks.contains((binding.sCustomerList.selectedItem as ModelCustomer).CenCode.toInt())) {
                    showSnackBar("This rank has ( Free House Call ) Service", Color.GREEN)
                }
            }

            // An empty selection leaves the previously stored customer in customerCreationOption.
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun spinnerPatientTypesList(patientTypesList: List<ModelTariff>) {
        val patientTypeSimpleSpinnerAdapter =
            SpinnerBindingAdapter(SimpleItemBinding.inflate(layoutInflater), patientTypesList) { holder, position ->
                holder as SimpleItemBinding
                holder.itemName.text = patientTypesList[position].PriceList
            }

        binding.sCustomerPatientType.adapter = patientTypeSimpleSpinnerAdapter
        binding.sCustomerPatientType.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Confirm is enabled again only here, once a patient type exists. The first one is
                // picked automatically when the spinner is filled.
                binding.bCustomerConfirm.isEnabled = true
                patientTypeCreationOption.select(binding.sCustomerPatientType.selectedItem as ModelTariff)
                Log.d("test", "selected is : ${binding.sCustomerPatientType.selectedItem as ModelTariff}")

            }

            // Leaves the last stored patient type in patientTypeCreationOption untouched.
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }
}
