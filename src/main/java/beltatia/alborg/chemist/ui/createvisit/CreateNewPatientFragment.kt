/*
 * Collects a new patient's details for the create-visit flow, checks them, and submits them
 * through CreateVisitFlowViewModel, then moves on to the doctor step. The fragment reuses the
 * PatientCreationOption already stored in the activity-scoped flow view model, or registers its
 * own. The patient returned on creation is selected on that option. Patient titles are fetched
 * once and cached, together with the chosen title, in an activity-scoped AssociatedViewModel, so a
 * rebuilt view refills the spinner without another fetch. Birth date and gender sit in fragment
 * fields until submit checks every input in a fixed order and shows one message for the first
 * check that fails.
 */
package beltatia.alborg.chemist.ui.createvisit

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.Gson
import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.databinding.FragmentCreateNewPatientBinding
import beltatia.alborg.chemist.databinding.SimpleItemBinding
import beltatia.alborg.chemist.directadapter.SpinnerBindingAdapter
import beltatia.alborg.chemist.extensions.hideKeyboard
import beltatia.alborg.chemist.extensions.showSnackBar
import beltatia.alborg.chemist.model.createVisitModel.ModelAddNewPatientRequest
import beltatia.alborg.chemist.model.createVisitModel.ModelNewPatient
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.PatientCreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.patientOption
import beltatia.alborg.chemist.viewmodel.CreateVisitFlowViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch

/**
 * All views and listeners are set up in onCreateView, which fetches both view models before any
 * listener can read them.
 */
class CreateNewPatientFragment : Fragment() {


    /**
     * GenderID value sent on submit: "1" or "2" for the second or third entry of Genders_array. It
     * is null for any other entry, including the first, and when nothing is selected.
     */
    var mSelectedGender: String? = null
    /**
     * Birth date in the format made by convertLongToTime, set only when the picked day is before
     * today; submit refuses to send while it is null.
     */
    var mSelectedDate: String? = null
    private lateinit var createVisitViewModel: CreateVisitFlowViewModel
    private lateinit var uiViewModel: AssociatedViewModel

    lateinit var binding: FragmentCreateNewPatientBinding
    /**
     * Default option, replaced in onCreateView by one already kept in the flow view model. The
     * patient selected on it therefore stays in the flow view model after this screen is left.
     */
    private var patientCreationOption: PatientCreationOption = PatientCreationOption()


    /**
     * Convert Long to time
     *
     * @param time given long.
     *
     * @return the formatted date.
     */
    private fun convertLongToTime(time: Long): String {
        // Example: a time of 0L formats as "1970-01-01 00:00:00".
        val date = Date(time)
        // Formats in UTC, the zone of the picker's selection, with a 24-hour "HH" field; the English
        // locale keeps the digits Western.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("en"))
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(date)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        // Both view models are scoped to the activity, so their state survives this fragment's
        // view being destroyed and rebuilt.
        createVisitViewModel = ViewModelProvider(requireActivity()).get(CreateVisitFlowViewModel::class.java)
        uiViewModel = ViewModelProvider(requireActivity()).get(AssociatedViewModel::class.java)

        binding = FragmentCreateNewPatientBinding.inflate(layoutInflater)

        // On a return to this screen the stored option is reused; otherwise the fresh default is
        // registered.
        val option = createVisitViewModel.getCreationOption(patientOption)

        if (option == null) {
            createVisitViewModel.addCreationOption(patientCreationOption)

        } else {
            patientCreationOption = option as PatientCreationOption

        }

        // When the flow reports stages beyond this option's stageId, it is asked to invalidate
        // down to that stage.
        if (createVisitViewModel.hasStagesPast(patientCreationOption.stageId))
            createVisitViewModel.invalidateDownto(patientCreationOption.stageId)

        initializeToolbar()
        initializeStepper()
        // Titles are fetched only while the cache is empty; the cached list already starts with
        // the placeholder header.
        if (uiViewModel.patientTitleList == null) {
            lifecycleScope.launch {
                // The callback caches the list with the placeholder prepended. The spinner is
                // filled once the call returns, and a non-null returned error shows a message
                // instead.
                val error = createVisitViewModel.getPatientTitles {
                    uiViewModel.patientTitleList = buildTitlesSpinnerList(it.PatientTitles)
                    buildTitlesSpinnerList(uiViewModel.patientTitleList!!)
                }
                uiViewModel.patientTitleList?.let { spinnerTitles(it) }
                error?.let {
                    showSnackBar("Error getting patient titles please try again ")
                }
            }
        } else {
            buildTitlesSpinnerList(uiViewModel.patientTitleList!!)
            spinnerTitles(uiViewModel.patientTitleList!!)
        }

        // A title kept from before the view was rebuilt is reselected by its position in the
        // cached list.
        uiViewModel.selectedTitle?.let {

            binding.patientTitleSpinner.setSelection(uiViewModel.patientTitleList!!.indexOf(uiViewModel.selectedTitle!!))
        }




        binding.etPatientBirthDate.setOnClickListener {

            val picker = MaterialDatePicker.Builder.datePicker()
                .setTitleText("Select dates")
                .setTheme(R.style.MaterialDatePickerTheme)

                .build()
            picker.addOnPositiveButtonClickListener {
                requireView().hideKeyboard(requireContext())
                // only dates before today are accepted as a birthdate
                if ((picker.selection!!) < MaterialDatePicker.todayInUtcMilliseconds()) {
                    mSelectedDate = convertLongToTime(picker.selection!!)
                    binding.etPatientBirthDate.setText(convertLongToTime(picker.selection!!))
                    binding.etPatientBirthDate.error = null
                } else {
                    Toast.makeText(requireActivity(), "Please select a date before today.", Toast.LENGTH_LONG).show()
                    binding.etPatientBirthDate.error = "Wrong Date"
                }
            }
            picker.show(requireActivity().supportFragmentManager, "datePicker")

        }



        // Gender is saved as each spinner choice is made, so submit reads it without touching the
        // spinner.
        binding.pGender.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                // The choice is matched by its shown text against Genders_array, so the spinner
                // must list that array's strings in the same order.
                val selectedSpinner = binding.pGender.selectedItem as String
                val fromTheme = resources
                    .getStringArray(R.array.Genders_array)
                mSelectedGender = when (selectedSpinner) {
                    fromTheme[1] -> "1"
                    fromTheme[2] -> "2"
                    else -> null

                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                mSelectedGender = null

            }
        }




        // The title is checked first, and a title ID of null or -1.0 means the placeholder is
        // still chosen.
        binding.bSubmit.setOnClickListener {
            /**
             * if title is not chosen
             */
            if (uiViewModel.selectedTitle?.ID == null || uiViewModel.selectedTitle?.ID == -1.0) {
                /**
                 * show message to choose title
                 */
                showSnackBar("Please, Enter Patient's title")
            } else {
                // After the title, the checks run in order: all five text fields non-blank, an
                // 11-character mobile, the mobile pattern, birth date, then gender. Only the first
                // failure is reported.
                if (binding.etPatientFName.text!!.isBlank() ||
                    binding.etPatientSName.text!!.isBlank() ||
                    binding.etPatientLName.text!!.isBlank() ||
                    binding.etPatientAdress.text!!.isBlank() ||
                    binding.etPatientMobile.text!!.isBlank()
                ) {
                    showSnackBar("Please, fill in all fields")
                }
                /**
                 * if phone is invalid number
                 */
                else if (binding.etPatientMobile.text!!.length != 11) {
                    showSnackBar("Your mobile length not equal 11 digit")
                    binding.etPatientMobile.error = "Wrong Mobile"
                }
                /**
                 * if phone number is invalid number base on Egypt Country
                 */
                else if (!validateEgyptMobileNumber(binding.etPatientMobile.text!!.toString())) {
                    showSnackBar("Enter a valid mobile number")
                    binding.etPatientMobile.error = "Wrong Mobile"
                }
                /**
                 * if user don't enter his birthdate
                 */
                else if (mSelectedDate == null) {
                    showSnackBar("Please, Enter your birthdate")
                }
                /**
                 * if user don't select his gender
                 */
                else if (mSelectedGender == null) {
                    showSnackBar("Please, Enter your gender")
                } else {
                    // The request runs in the activity-scoped view model's scope, so it can finish
                    // after this view is gone. That is why navigation and the error message first
                    // check that a view still exists.
                    uiViewModel.viewModelScope.launch {
                        createVisitViewModel.addNewPatient(
                            ModelAddNewPatientRequest(
                                fristname = binding.etPatientFName.text.toString(),
                                secondname = binding.etPatientSName.text.toString(),
                                lastname = binding.etPatientLName.text.toString(),
                                adress = binding.etPatientAdress.text.toString(),
                                Mobile = binding.etPatientMobile.text.toString(),
                                BirthDate = mSelectedDate!!, GenderID = mSelectedGender!!,
                                TitleID = uiViewModel.selectedTitle!!.ID.toString(),
                                RegistrationUserID = createVisitViewModel.mChemsitId.toString()

                            )
                        ) { response ->
                            Log.d("test", "patient response\n ${Gson().toJson(response)}")
                            // The first PatientInfo entry is taken as the created patient and
                            // stored in the creation option for the later stages.
                            val patientResponse = response.PatientInfo[0]
                            patientCreationOption.select(patientResponse)

                            // Navigation happens only while the fragment still has a view.
                            if (view != null) findNavController().navigate(R.id.action_createNewPatientFragment_to_addDoctorFragment)
                        }?.takeIf { view != null }?.let {
                            // This runs only when addNewPatient returns a non-null value and the
                            // view still exists; the user is then sent back one screen.
                            showSnackBar("Error Adding Patient please try again !")
                            findNavController().popBackStack()
                        }

                    }

                }
            }
        }

        return binding.root
    }

    /**
     * Puts a placeholder with ID -1.0 first; for example, two titles give a three-item list with
     * the placeholder at index 0. Submit rejects that ID.
     */
    fun buildTitlesSpinnerList(titles: List<ModelNewPatient>): List<ModelNewPatient> {
        val list = mutableListOf<ModelNewPatient>()
        val header = listOf(ModelNewPatient(ID = -1.0, NAME = "Please, Enter patient's title", GENDERID = -1.0, DISPLAYORDER = -1.0))
        list.addAll(header)
        list.addAll(titles)
        return list
    }


    private fun initializeToolbar() {
        // The text is appended rather than set, so it is added after whatever the toolbar text
        // view already shows.
        binding.toolbar.toolbarTextView.append("New Patient Page")
        binding.toolbar.toolbarBack.visibility = View.VISIBLE
        // Back in the toolbar pops this fragment off the navigation stack.
        binding.toolbar.toolbarBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    fun initializeStepper() {
        // Marks the schedule step as done, using the green check drawable and making the step
        // clickable.
        binding.steppers.ScheduleFragmentID.isClickable = true
        binding.steppers.ScheduleFragmentID.setBackgroundResource(R.drawable.ic_baseline_check_circle_green)
        binding.steppers.ScheduleFragmentID.setBackground(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_baseline_check_circle_green
            )
        )
    }

    private fun spinnerTitles(patientTitleList: List<ModelNewPatient>) {
        val itemBinding = SimpleItemBinding.inflate(layoutInflater)
        // The adapter fills each row with the NAME of the title at that position in the given
        // list.
        val spinnerAdapter = SpinnerBindingAdapter(itemBinding, data = patientTitleList, f = { holder, position ->
            (holder as SimpleItemBinding).itemName.text = patientTitleList[position].NAME
        })
        binding.patientTitleSpinner.adapter = spinnerAdapter
        // Setting the adapter selects position 0, so selectedTitle starts as the placeholder until
        // the user picks a title, unless an earlier choice is kept.
        if (uiViewModel.selectedTitle == null)
            uiViewModel.selectedTitle = binding.patientTitleSpinner.selectedItem as ModelNewPatient
        // Every later pick replaces selectedTitle, even a pick of the placeholder again, which
        // submit then rejects.
        binding.patientTitleSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {

                uiViewModel.selectedTitle = binding.patientTitleSpinner.selectedItem as ModelNewPatient
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Accepts only text matching 01, then one digit from 0 to 5, then eight more digits. For
     * example, "01012345678" passes, while "01612345678" fails on its third digit.
     */
    fun validateEgyptMobileNumber(number: String): Boolean {
        val regex = "^(01)[0-5]{1}[0-9]{8}$".toRegex()
        if (number.length != 11) {
            if (number[0] != '0' && number[1] !in '0'..'2') return false
        }
        return number.matches(regex)
    }


    /**
     * Holds only UI state that has to outlive the fragment's view: the title list with its
     * placeholder, and the current title choice.
     */
    class AssociatedViewModel : ViewModel() {
        var patientTitleList: List<ModelNewPatient>? = null
        var selectedTitle: ModelNewPatient? = null
    }


}
