/*
 * Runs the doctor step of a multi-step visit flow: the user searches doctors by name and picks
 * one. It shares the activity-scoped CreateVisitFlowViewModel with the other steps and either
 * registers its own DoctorCreationOption there or reuses the one already stored under
 * doctorOption. If later stages already exist, it invalidates them and its own option before the
 * screen is built. The list shown comes from the option's observed collection, while the search
 * call only returns an error or null. Tapping a row records the doctor on the option and then
 * moves to the customer step.
 */
package beltatia.alborg.chemist.ui.createvisit

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.customView.loadingSnackBar.LoadingSnackbar
import beltatia.alborg.chemist.databinding.DoctorItemBinding
import beltatia.alborg.chemist.databinding.FragmentAddDoctorBinding
import beltatia.alborg.chemist.directadapter.SingleLayoutAdapter
import beltatia.alborg.chemist.directadapter.setLinearLayoutManager
import beltatia.alborg.chemist.extensions.showSnackBar
import beltatia.alborg.chemist.model.createVisitModel.DoctorModelRequest
import beltatia.alborg.chemist.model.createVisitModel.ModelDoctor
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.DoctorCreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.doctorOption
import beltatia.alborg.chemist.viewmodel.CreateVisitFlowViewModel
import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.launch

class AddDoctorFragment : Fragment() {

    private lateinit var binding: FragmentAddDoctorBinding
    private lateinit var createVisitViewModel: CreateVisitFlowViewModel
    private var loadingSnackbar: LoadingSnackbar? = null

    /**
     * Default instance, kept only when the view model has nothing under doctorOption; otherwise
     * onCreateView replaces it with the stored one, so an earlier selection is seen again when the
     * view is recreated.
     */
    internal var doctorCreationOption = DoctorCreationOption()

    /**
     * An empty collection clears the list without touching the snackbar; a non-empty one also
     * dismisses the loading snackbar before the list is rebuilt.
     */
    private val doctorsObserver = Observer<Collection<ModelDoctor>> {
        if (it.isEmpty()) {
            buildDoctorListAdapter(emptyList())
        } else {
            loadingSnackbar?.dismiss()
            buildDoctorListAdapter(it.toList())
        }
    }

    /**
     * Created here rather than in onCreateView because requireView() needs a view; it is rebuilt
     * on every resume, and until then the show and dismiss calls through ?. do nothing.
     */
    override fun onResume() {
        super.onResume()
        // -2: indefinite duration
        loadingSnackbar = LoadingSnackbar.make(requireView(), Snackbar.LENGTH_INDEFINITE)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAddDoctorBinding.inflate(layoutInflater)

        createVisitViewModel =
            ViewModelProvider(requireActivity()).get(CreateVisitFlowViewModel::class.java)

        // The cast below assumes whatever is stored under doctorOption is a DoctorCreationOption;
        // any other type throws ClassCastException.
        createVisitViewModel.getCreationOption(doctorOption).let {
            if (it == null) {
                createVisitViewModel.addCreationOption(doctorCreationOption)
            } else {
                doctorCreationOption = it as DoctorCreationOption
            }
        }

        // Coming back to this step after later ones ran, the view model's stages down to this
        // stage id are invalidated and this option's own state is cleared.
        if (createVisitViewModel.hasStagesPast(doctorCreationOption.stageId)) {
            Log.d("test", "has stages after doctor")
            createVisitViewModel.invalidateDownto(doctorCreationOption.stageId)
            doctorCreationOption.invalidate()
        }

        initializeToolbar()
        initializeStepper()

        // A blank or whitespace-only name stops here with a message; otherwise the trimmed text is
        // sent.
        binding.bSearch.setOnClickListener {
            if (binding.etDoctorName.text.toString().isBlank()) {
                showSnackBar("Enter doctor name !")
                return@setOnClickListener
            }
            getDoctorList()
        }

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed, and
        // a fresh one is added each time the view is created.
        doctorCreationOption.observeOptions().observe(viewLifecycleOwner, doctorsObserver)

        return binding.root
    }

    private fun initializeToolbar() {
        binding.toolbar.toolbarTextView.append("Add Doctor Page")
        binding.toolbar.toolbarBack.visibility = View.VISIBLE
        binding.toolbar.toolbarBack.setOnClickListener {
            requireActivity().finish()
        }
    }

    private fun initializeStepper() {
        // Earlier steps (schedule, patient) get a check mark and pop back to their screen when
        // tapped; this step and the ones after it cannot be clicked.
        binding.steppers.ScheduleFragmentID.isClickable = true
        binding.steppers.ScheduleFragmentID.setBackgroundResource(R.drawable.ic_baseline_check_circle_green)
        binding.steppers.ScheduleFragmentID.background = ContextCompat
            .getDrawable(requireContext(), R.drawable.ic_baseline_check_circle_green)
        binding.steppers.ScheduleFragmentID.setOnClickListener {
            // Passing false keeps the target destination itself and pops only the screens above it.
            findNavController().popBackStack(R.id.scheduleFragment2, false)
        }
        binding.steppers.AddPatientFragmentID.isClickable = true
        binding.steppers.AddPatientFragmentID.setBackgroundResource(R.drawable.ic_baseline_check_circle_green)
        binding.steppers.AddPatientFragmentID.background = ContextCompat
            .getDrawable(requireContext(), R.drawable.ic_baseline_check_circle_green)
        binding.steppers.AddPatientFragmentID.setOnClickListener {
            findNavController().popBackStack(R.id.addPatientFragment, false)
        }
        binding.steppers.AddDoctorFragmentID.isClickable = false
        binding.steppers.AddCustomerFragmentID.isClickable = false
        binding.steppers.AddProfileFragmentID.isClickable = false
        binding.steppers.AddTestFragmentID.isClickable = false
        binding.steppers.AddServiceFragmentID.isClickable = false
    }

    /**
     * The snackbar is dismissed after the call whatever its outcome; a non-null return value means
     * the request failed.
     */
    private fun getDoctorList() {
        loadingSnackbar?.show()
        lifecycleScope.launch {
            val error = createVisitViewModel.getDoctorsIdempotent(
                DoctorModelRequest(binding.etDoctorName.text.trim().toString())
            )
            loadingSnackbar?.dismiss()
            error?.let {
                showSnackBar("Error getting data")
                return@launch
            }
        }
    }

    private fun buildDoctorListAdapter(data: List<ModelDoctor>) {
        // Each row reads data[position] from the list captured at build time, and on tap stores
        // the doctor on the option before navigating, so the option already holds it when the next
        // screen opens.
        val adapter = SingleLayoutAdapter(DoctorItemBinding.inflate(layoutInflater),
            data.size, { holder, position ->
                (holder.binding as DoctorItemBinding).apply {
                    tvDoctorID.text = data[position].ID
                    tvTitle.text = data[position].NAME

                    root.setOnClickListener {
                        doctorCreationOption.select(data[position])
                        findNavController().navigate(R.id.action_addDoctorFragment_to_addCustomerFragment)
                    }
                }
            })

        // The layout manager is set again on every rebuild, together with a new adapter.
        binding.rvSearch.setLinearLayoutManager(requireContext())
        binding.rvSearch.adapter = adapter
    }
}
