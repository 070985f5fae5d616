/*
 * Runs the patient-search step of a multi-stage visit-creation flow. The fragment shares an
 * activity-scoped CreateVisitFlowViewModel and either reuses the PatientCreationOption stage
 * already in it or registers a new one. It then observes that option's patient collection. A
 * search sends the trimmed phone text through the view model; matching patients come back through
 * the observer, which rebuilds the list, while doSearch itself handles only a failed request. Each
 * row either fetches points into a dialog or stores the patient in the option and moves on to the
 * doctor step.
 */
package beltatia.alborg.chemist.ui.createvisit

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.customView.loadingSnackBar.LoadingSnackbar
import beltatia.alborg.chemist.databinding.DialogPointsBinding
import beltatia.alborg.chemist.databinding.FragmentAddPatientBinding
import beltatia.alborg.chemist.databinding.PatientItemBinding
import beltatia.alborg.chemist.directadapter.SingleLayoutAdapter
import beltatia.alborg.chemist.directadapter.setLinearLayoutManager
import beltatia.alborg.chemist.extensions.showSnackBar
import beltatia.alborg.chemist.model.createVisitModel.ModelPatient
import beltatia.alborg.chemist.model.createVisitModel.ModelPatientRequest
import beltatia.alborg.chemist.model.login.GetPatientSummaryRequest
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.PatientCreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.patientOption
import beltatia.alborg.chemist.util.COMPANY_CODE
import beltatia.alborg.chemist.viewmodel.CreateVisitFlowViewModel
import kotlinx.coroutines.launch

class AddPatientFragment : Fragment() {
    private lateinit var binding: FragmentAddPatientBinding
    lateinit var createVisitViewModel: CreateVisitFlowViewModel
    /**
     * Default stage object, kept only when the view model has nothing registered under
     * patientOption; otherwise onCreateView replaces it with the shared instance.
     */
    var patOption = PatientCreationOption()

    private var loadingSnackbar: LoadingSnackbar? = null
    private val patDataObserver = Observer<Collection<ModelPatient>> {
        // Any result, an empty one too, dismisses the loading snackbar; an empty one clears the list.
        loadingSnackbar?.dismiss()
        if (it.isEmpty()) {
            buildPatientListAdapter(listOf<ModelPatient>())
            return@Observer
        }
        // The collection is copied to a List because the adapter binds rows by index.
        buildPatientListAdapter(it.toList())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        binding = FragmentAddPatientBinding.inflate(layoutInflater)
        // The view model is scoped to the activity, so registered stage options outlive navigation
        // between the flow's fragments.
        createVisitViewModel = ViewModelProvider(requireActivity()).get(CreateVisitFlowViewModel::class.java)
        // reuse the patient option already registered in the flow, or register a new one
        val creationOption = createVisitViewModel.getCreationOption(patientOption)
        if (creationOption == null) {
            createVisitViewModel.addCreationOption(patOption)
        } else {
            // This cast assumes that whatever is registered under patientOption is a
            // PatientCreationOption; any other type throws ClassCastException here.
            patOption = creationOption as PatientCreationOption
        }
        // coming back to this stage drops the later stages
        if (createVisitViewModel.hasStagesPast(patOption.stageId)) {
            createVisitViewModel.invalidateDownto(patOption.stageId)
            patOption.invalidate()
        }
        initializeToolbar()
        initializeStepper()
        // search button
        binding.bPatientSearch.setOnClickListener {
            doSearch()
        }
        binding.AddPatientfab.setOnClickListener {
            findNavController().navigate(R.id.action_addPatientFragment_to_createNewPatientFragment)
        }
        // Observation starts only after patOption is resolved, so it watches the shared option
        // rather than the discarded default instance.
        this.patOption.observeOptions().observe(
            viewLifecycleOwner,
            patDataObserver
        )
        return binding.root
    }


    private fun initializeToolbar() {
        binding.toolbar.toolbarTextView.append("Add Patient Page")
        binding.toolbar.toolbarBack.visibility = View.VISIBLE
        binding.toolbar.toolbarBack.setOnClickListener {
            // Back finishes the whole activity instead of popping this fragment.
            requireActivity().finish()
        }
    }

    fun initializeStepper() {
        // the schedule step stays clickable to go back to the schedule page
        binding.steppers.ScheduleFragmentID.setClickable(true)
        binding.steppers.ScheduleFragmentID.setBackgroundResource(R.drawable.ic_baseline_check_circle_green)
        binding.steppers.ScheduleFragmentID.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_check_circle_green)
        binding.steppers.ScheduleFragmentID.setOnClickListener {
            // pop back to the schedule page
            findNavController().popBackStack(R.id.scheduleFragment2, false)
        }
        // set other stepper items to not clickable
        binding.steppers.AddPatientFragmentID.setClickable(false)
        binding.steppers.AddDoctorFragmentID.setClickable(false)
        binding.steppers.AddCustomerFragmentID.setClickable(false)
        binding.steppers.AddProfileFragmentID.setClickable(false)
        binding.steppers.AddTestFragmentID.setClickable(false)
        binding.steppers.AddServiceFragmentID.setClickable(false)
    }

    private fun doSearch() {
        // loading snackbar
        loadingSnackbar = LoadingSnackbar.make(requireView(), Snackbar.LENGTH_INDEFINITE)
        loadingSnackbar?.setMessage("Searching For Patient")
        loadingSnackbar?.show()
        // The request runs in viewModelScope, so it can finish after this view is gone; that is
        // why the failure path checks isVisible before showing a message.
        createVisitViewModel.viewModelScope.launch {
            // a non-null result is the error of the request
            val pat = createVisitViewModel.getpatientDataList(
                ModelPatientRequest(
                    binding.etPhone.text.trim().toString()
                )
            )
            // Only the failure path is handled here. Otherwise the loading snackbar is dismissed
            // by patDataObserver when the list arrives.
            if (pat != null) {
                loadingSnackbar?.dismiss()
                if (isVisible) showSnackBar("Failed to get patients")
            }
        }
    }

    // build patient recycler view adapter
    private fun buildPatientListAdapter(data: List<ModelPatient>) {
        // The adapter gets the row binding, the item count data.size and a lambda that fills the
        // holder at position i from data.
        val adapter = SingleLayoutAdapter(PatientItemBinding.inflate(layoutInflater), data.size) { holder, i ->
            val bind = holder.binding as PatientItemBinding
            bind.tvTitle.text = "${data[i].FIRSTNAME} ${data[i].SECONDNAME} ${data[i].LASTNAME}\n${data[i].ID}"
            bind.tvBirthDate.text = data[i].BirthDateDT
            bind.tvMobile.text = data[i].MOBILE
            bind.tvGender.text = data[i].GENDERID
            // GENDERID is compared as the string "1.0". For example, "1.0" shows Male, while
            // "2.0", an empty string or any other value shows Female, overwriting the raw text set
            // just above.
            if (data[i].GENDERID == "1.0") bind.tvGender.text = "Male" else bind.tvGender.text = "Female"
            bind.checkPointsButton.setOnClickListener {
                lifecycleScope.launch {
                    var pointsRequest =
                        GetPatientSummaryRequest(Integer.parseInt(COMPANY_CODE), data[i].ID.toDouble().toLong())
                    val getPatPointsResult = createVisitViewModel.getPointsIdempotent(pointsRequest)
                    // A null result means the call failed, and a non-zero errorCode means there is
                    // no points data; only errorCode 0 opens the dialog.
                    if (getPatPointsResult == null)
                        showSnackBar("Failed to fetch points information")
                    else if (getPatPointsResult.errorCode != 0)
                        showSnackBar("No Points Information")
                    else {
                        // success
                        val dB = DialogPointsBinding.inflate(layoutInflater)
                        // The dialog is kept in a field so that onDestroyView can dismiss it; a
                        // second tap replaces the reference without dismissing the earlier dialog.
                        dialog = Dialog(requireContext())
                        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog!!.setContentView(dB.root)
                        dB.nameConfirmed.text = "${data[i].FIRSTNAME} ${data[i].SECONDNAME} ${data[i].LASTNAME}"
                        // The code assumes a response with errorCode 0 always carries data; a null
                        // data throws here.
                        dB.showTotalPoints.text = getPatPointsResult.data!!.totalPoints.toString()
                        dB.showTotalPoints.setEnabled(false)
                        dB.showTotalMoney.setText(getPatPointsResult.data.totalValue.toString())
                        dB.dataConfirmedButton.visibility = View.GONE
                        dB.cancelPointsDialog.text = "Ok"
                        dialog?.show()
                        dB.cancelPointsDialog.setOnClickListener {
                            dialog?.dismiss()
                        }
                    }

                }
            }
            bind.root.setOnClickListener {
                // The chosen patient is stored in the shared option before navigating, so later
                // stages can read it from the view model.
                patOption.select(data[i])
                findNavController().navigate(R.id.action_addPatientFragment_to_addDoctorFragment)
            }


        }
        binding.rvSearch.setLinearLayoutManager(requireContext())
        binding.rvSearch.adapter = adapter
    }

    var dialog: Dialog? = null

    override fun onDestroyView() {
        // Dismissing before super.onDestroyView keeps an open dialog from outliving the view, and
        // clearing the field drops the reference to it.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

}
