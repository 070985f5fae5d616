/*
 * Lets the user search doctors by name or ID and reassign the doctor of the visit passed in as
 * "visitId". The search button calls getDoctorList on the fragment-scoped
 * CreateVisitFlowViewModel, and doctorsObserver rebuilds the result list from the shared
 * DoctorCreationOption's LiveData. Tapping a row stores that doctor's ID and shows editField.
 * Confirming sends an UpdateDoctorRequest through the activity-scoped VisitsFlowViewModel, then
 * pops back.
 */
package beltatia.alborg.chemist.ui.home.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.customView.loadingSnackBar.LoadingSnackbar
import beltatia.alborg.chemist.databinding.DoctorItemBinding
import beltatia.alborg.chemist.databinding.FragmentEditDocBinding
import beltatia.alborg.chemist.directadapter.SingleLayoutAdapter
import beltatia.alborg.chemist.directadapter.setLinearLayoutManager
import beltatia.alborg.chemist.extensions.hideKeyboard
import beltatia.alborg.chemist.extensions.showSnackBar
import beltatia.alborg.chemist.model.createVisitModel.DoctorModelRequest
import beltatia.alborg.chemist.model.createVisitModel.ModelDoctor
import beltatia.alborg.chemist.model.login.UpdateDoctorRequest
import beltatia.alborg.chemist.ui.createvisit.abstraction.CreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.DoctorCreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.getDoctorOption
import beltatia.alborg.chemist.viewmodel.CreateVisitFlowViewModel
import beltatia.alborg.chemist.viewmodel.VisitsFlowViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EditDocFragment : Fragment() {

	private lateinit var binding: FragmentEditDocBinding
	private lateinit var visitsViewModel: VisitsFlowViewModel

	private lateinit var createVisitViewModel: CreateVisitFlowViewModel
	private var doctorCreationOption: DoctorCreationOption = DoctorCreationOption()

	private var loadingSnackbar : LoadingSnackbar? = null
	var visitId = ""

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentEditDocBinding.inflate(layoutInflater, container, false)
		// requireArguments throws if the fragment has no arguments, and !! throws if the "visitId"
		// key is absent, so the caller must supply it.
		visitId = requireArguments().getString("visitId")!!

		binding.editDocLayout.setOnClickListener {
			it.hideKeyboard(requireContext())
		}

		visitsViewModel = ViewModelProvider(requireActivity()).get(VisitsFlowViewModel::class.java)

		initCreationModel()
		initToolBar()

		binding.docSearch.setOnClickListener {
			if (binding.etDoctorName.text.toString().isNotBlank()) {
				loadingSnackbar = LoadingSnackbar.make(requireView(), Snackbar.LENGTH_INDEFINITE);
				loadingSnackbar?.setMessage("Searching For Doctor");
				loadingSnackbar?.show()
				// Clears the previous pick so an ID from an old result list cannot be confirmed
				// against a new search.
				selectedDoctor = ""
				selectedPos = -1
				binding.editField.visibility = View.GONE
				getDoctorList()
			} else {
				showSnackBar("Enter doctor name !")
			}
			it.hideKeyboard(requireContext())
		}

		binding.bConfirmEdit.setOnClickListener {
			lifecycleScope.launch {
				// Whether it succeeds or fails, a colored snackbar is shown, then a one-second
				// delay lets it be seen before the screen pops back.
				val result = visitsViewModel.updateDoctor(UpdateDoctorRequest(visitId, selectedDoctor))
				if(result!!.isSuccess)
					showSnackBar("Updated Done", Color.GREEN)
				else
					showSnackBar("Error", Color.RED)
				delay(1000)
				findNavController().popBackStack()
			}
			it.hideKeyboard(requireContext())
		}
		// Bound to viewLifecycleOwner, so the observer detaches when the view is destroyed.
		doctorCreationOption.observeOptions().observe(viewLifecycleOwner, doctorsObserver)
		return binding.root
	}

	private fun initToolBar() {
		binding.toolbar.toolbarTextView.append(getString(R.string.edit_doctor))
		binding.toolbar.toolbarBack.visibility = View.VISIBLE
		binding.toolbar.toolbarBack.setOnClickListener {
			findNavController().popBackStack()
		}
	}

	private fun initCreationModel(){
		// Scoped to this fragment, unlike visitsViewModel, which is shared with the activity.
		createVisitViewModel = ViewModelProvider(this).get(CreateVisitFlowViewModel::class.java)
		// Reuses a doctor option the view model already holds; otherwise registers this fragment's
		// own instance. Either way, the observer and the view model use the same object.
		val doctorCreationOption: CreationOption? = createVisitViewModel.getCreationOption(getDoctorOption())
		if(doctorCreationOption == null) {
			createVisitViewModel.addCreationOption(this.doctorCreationOption)
		}else{
			this.doctorCreationOption = doctorCreationOption as DoctorCreationOption
		}

		// If stages after the doctor stage exist, they are invalidated down to it and the doctor
		// option is reset.
		if (createVisitViewModel.hasStagesPast(this.doctorCreationOption.stageId)){
			Log.d("test","has stages after doctor")
			createVisitViewModel.invalidateDownto(this.doctorCreationOption.stageId)
			this.doctorCreationOption.invalidate()
		}
	}

	/**
	 * Copies the collection into a List so the adapter can read it by position. An empty
	 * collection gives an empty list.
	 */
	private val doctorsObserver = Observer<Collection<ModelDoctor>> { value ->
		buildDoctorListAdapter(if (value.isEmpty()) {
			listOf()
		} else {
			value.toList()
		})
	}

	/**
	 * Set only by a row tap or cleared by a new search. Because it is lateinit, reading it before
	 * either throws.
	 */
	lateinit var selectedDoctor: String
	var selectedPos = -1

	private fun getDoctorList() {
		lifecycleScope.launch {
			createVisitViewModel.getDoctorsIdempotent(
				DoctorModelRequest(
					DoctorNameOrdID = binding.etDoctorName.text.trim().toString()
				)
			)?.also {
				// A non-null result from getDoctorsIdempotent is treated as an error. The loading
				// snackbar is dismissed in both cases.
				showSnackBar("Error getting data")
			}
			loadingSnackbar!!.dismiss()
		}
	}

	private fun buildDoctorListAdapter(data: List<ModelDoctor>) {
		val root = DoctorItemBinding.inflate(layoutInflater)
		val adapter = SingleLayoutAdapter(root, data.size) { binding, position ->
			val doctorItem = binding.binding as DoctorItemBinding
			val doctorName = data[position]
			doctorItem.tvDoctorID.text = doctorName.ID
			doctorItem.tvTitle.text = doctorName.NAME
			doctorItem.root.setOnClickListener {
				// The ID is parsed as a double and truncated, so "123.0" becomes "123".
				selectedDoctor = data[position].ID.toDouble().toInt().toString()
				selectedPos = position
				this.binding.editField.visibility = View.VISIBLE
				// Rebinds every row so the old highlight clears and the tapped row turns cyan.
				this.binding.rvSearch.adapter?.notifyDataSetChanged()
			}
			// The color is set in both branches so a rebound row never keeps another position's
			// highlight.
			if (selectedPos == position) {
				doctorItem.root.setBackgroundColor(Color.CYAN)
			} else
				doctorItem.root.setBackgroundColor(Color.WHITE)
		}
		binding.rvSearch.setLinearLayoutManager(requireContext())
		binding.rvSearch.adapter = adapter
	}
}
