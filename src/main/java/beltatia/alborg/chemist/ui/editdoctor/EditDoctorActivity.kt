/*
 * Lets the user search doctors by name, pick one from a list, and reassign that doctor to a visit
 * entered by id. The search goes through CreateVisitFlowViewModel.getDoctorsIdempotent, but the
 * results are not used from its return value; they arrive through the LiveData of
 * doctorCreationOption, whose observer rebuilds the RecyclerView adapter. Tapping a row stores the
 * doctor id in selectedDoctor and the row in selectedPos, then reveals the edit field. Confirming
 * sends an UpdateDoctorRequest through VisitsFlowViewModel. initCreationModel runs before the
 * observer is registered because it may swap doctorCreationOption for the instance the view model
 * already holds.
 */
package beltatia.alborg.chemist.ui.editdoctor

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.customView.loadingSnackBar.LoadingSnackbar
import beltatia.alborg.chemist.databinding.ActivityEditDoctorBinding
import beltatia.alborg.chemist.databinding.DoctorItemBinding
import beltatia.alborg.chemist.directadapter.SingleLayoutAdapter
import beltatia.alborg.chemist.directadapter.setLinearLayoutManager
import beltatia.alborg.chemist.extensions.hideKeyboard
import beltatia.alborg.chemist.extensions.showSnackBar
import beltatia.alborg.chemist.model.createVisitModel.DoctorModelRequest
import beltatia.alborg.chemist.model.createVisitModel.ModelDoctor
import beltatia.alborg.chemist.model.login.UpdateDoctorRequest
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.DoctorCreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.doctorOption
import beltatia.alborg.chemist.viewmodel.CreateVisitFlowViewModel
import beltatia.alborg.chemist.viewmodel.VisitsFlowViewModel
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch

class EditDoctorActivity : AppCompatActivity() {

    lateinit var visitsViewModel: VisitsFlowViewModel
    lateinit var binding: ActivityEditDoctorBinding
    private lateinit var createVisitViewModel: CreateVisitFlowViewModel
    private var doctorCreationOption = DoctorCreationOption()

    /**
     * -1 means no row is selected; each bound row compares its position with this value to pick a
     * cyan or white background.
     */
    var selectedPos = -1

    private var loadingSnackbar: LoadingSnackbar? = null
    /**
     * Set to "" at the start of each search and to the tapped doctor's id when a row is chosen.
     */
    lateinit var selectedDoctor: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditDoctorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent?.extras?.apply {
            getInt("CHEMIST_ID")
        }

        binding.editDocLayout.setOnClickListener {
            it.hideKeyboard(this)
        }

        visitsViewModel =
                ViewModelProvider(this).get(VisitsFlowViewModel::class.java)

        // init creation model and stage
        initCreationModel()
        initToolBar()

        binding.docSearch.setOnClickListener {
            if (binding.etDoctorName.text.toString().isBlank()) {
                showSnackBar(findViewById(R.id.activity_edit_doctor)!!, "Enter doctor name !")
            }else{
                // An indefinite snackbar stays visible until the coroutine in getDoctorList
                // dismisses it.
                loadingSnackbar = LoadingSnackbar.make(findViewById(android.R.id.content)!!, Snackbar.LENGTH_INDEFINITE)
                loadingSnackbar?.setMessage("Searching For Doctor")
                loadingSnackbar?.show()
                // Clearing the selection means the new list shows no highlight, and the edit field
                // stays hidden until a row is tapped.
                selectedDoctor = ""
                selectedPos = -1
                binding.editField.visibility = View.GONE
                getDoctorList()
            }
            it.hideKeyboard(this)
        }

        binding.bConfirmEdit.setOnClickListener {
            if (binding.visitId.text.toString().isBlank()) {
                showSnackBar(findViewById(R.id.activity_edit_doctor)!!, "Enter Visit id !")
            }else{
                lifecycleScope.launch {
                    val request = UpdateDoctorRequest(binding.visitId.text.toString(),selectedDoctor)
                    val response = visitsViewModel.updateDoctor(request)
                    // A successful response shows a green snackbar, and any other response shows a
                    // red one.
                    if (response!!.isSuccess){
                        this@EditDoctorActivity.showSnackBar(findViewById(R.id.activity_edit_doctor)!!,"Updated Done",Color.GREEN)
                    }else{
                        this@EditDoctorActivity.showSnackBar(findViewById(R.id.activity_edit_doctor)!!,"Error",Color.RED)
                    }
                }
            }
            it.hideKeyboard(this)
        }

        doctorCreationOption.observeOptions().observe(this, doctorsObserver)
    }

    private fun initToolBar() {
        binding.toolbar.toolbarTextView.append(getString(R.string.edit_doctor))
        binding.toolbar.toolbarBack.visibility = View.VISIBLE
        binding.toolbar.toolbarBack.setOnClickListener { finish() }
    }

    private fun initCreationModel() {
        createVisitViewModel =
            ViewModelProvider(this).get(CreateVisitFlowViewModel::class.java)
        // If the view model already holds a doctor stage, that instance is reused, so its observed
        // list is the one shown here; otherwise this activity's new option is registered.
        val optionStage = createVisitViewModel.getCreationOption(doctorOption)
        if (optionStage == null)
            createVisitViewModel.addCreationOption(doctorCreationOption)
        else doctorCreationOption = (optionStage as DoctorCreationOption)

        // When stages after the doctor stage exist, the view model invalidates down to the doctor
        // stage and the doctor option is reset as well.
        if (createVisitViewModel.hasStagesPast(doctorCreationOption.stageId)) {
            Log.d("test", "has stages after doctor")
            createVisitViewModel.invalidateDownto(doctorCreationOption.stageId)
            doctorCreationOption.invalidate()
        }
    }

    private fun getDoctorList() {
        lifecycleScope.launch {
            val doctorsData = createVisitViewModel.getDoctorsIdempotent(
                DoctorModelRequest(
                    binding.etDoctorName.text.trim().toString()
                )
            )
            // The returned value is only checked for being an Exception; on success the list
            // reaches the screen through doctorsObserver. The loading snackbar is dismissed in
            // both cases.
            if (doctorsData is Exception) {
                this@EditDoctorActivity.showSnackBar(findViewById(R.id.activity_edit_doctor)!!,"Error getting data")
            }
            loadingSnackbar?.dismiss()
        }
    }

    private val doctorsObserver = Observer<Collection<ModelDoctor>> {
        // An empty collection builds a zero-item adapter, which clears the previous results from
        // the list.
        if(it.isEmpty()) buildDoctorListAdapter(kotlin.collections.emptyList())
        else buildDoctorListAdapter(it.toList())
    }

    private fun buildDoctorListAdapter(data: List<ModelDoctor>) {
        val adapter =
            SingleLayoutAdapter(DoctorItemBinding.inflate(layoutInflater), data.size) { vh, i ->
                (vh.binding as DoctorItemBinding).apply {
                    tvDoctorID.setText(data[i].ID)
                    tvTitle.setText(data[i].NAME)
                    root.setOnClickListener {
                        // The ID goes through Double first, so an id such as "12.0" becomes "12".
                        selectedDoctor = data[i].ID.toDouble().toInt().toString()
                        selectedPos = i
                        binding.editField.visibility = View.VISIBLE
                        // A full rebind repaints every row, so the previously highlighted row
                        // turns white and the tapped row turns cyan.
                        binding.rvSearch.adapter?.notifyDataSetChanged()
                    }
                    if (selectedPos == i) {
                        root.setBackgroundColor(Color.CYAN)
                    } else
                        root.setBackgroundColor(Color.WHITE)
                }
            }
        // The layout manager is set again each time the adapter is rebuilt.
        binding.rvSearch.setLinearLayoutManager(this)
        binding.rvSearch.adapter = adapter
    }
}
