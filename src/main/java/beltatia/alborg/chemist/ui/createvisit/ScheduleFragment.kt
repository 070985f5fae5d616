/*
 * Runs the schedule step of a visit-creation flow. The user picks a branch from a spinner, then a
 * date, then either a manual time or a half-hour slot, and the choice is stored in the shared view
 * model before moving to the add-patient step. Branches arrive through an observed creation
 * option. Confirming a date calls the slot service for that branch and day, sorts the 31 slot
 * codes into free, reserved and unavailable labels, and decides whether to show the slot list, the
 * manual time button, or both. Widget visibility and the flags selectedTime, selectedTimeSlot and
 * selectedSlot carry state between the pickers and the add button, and changing the branch resets
 * all of it.
 */
package beltatia.alborg.chemist.ui.createvisit

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.customView.loadingSnackBar.LoadingSnackbar
import beltatia.alborg.chemist.databinding.FragmentScheduleBinding
import beltatia.alborg.chemist.databinding.SimpleItemBinding
import beltatia.alborg.chemist.databinding.TimeSlotItemBinding
import beltatia.alborg.chemist.directadapter.SingleLayoutAdapter
import beltatia.alborg.chemist.directadapter.SpinnerBindingAdapter
import beltatia.alborg.chemist.directadapter.setLinearLayoutManager
import beltatia.alborg.chemist.extensions.showSnackBar
import beltatia.alborg.chemist.extensions.toStringWithoutFloatingPoints
import beltatia.alborg.chemist.model.createVisitModel.TimeSlotBody
import beltatia.alborg.chemist.model.createVisitModel.VisitDateAndTime
import beltatia.alborg.chemist.model.createVisitModel.VisitServiceList
import beltatia.alborg.chemist.model.login.ChemistBranch
import beltatia.alborg.chemist.model.login.GetChemistBranchesRequest
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.BranchesListCreationOptions
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.DateAndTimeCreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.branchesOptions
import beltatia.alborg.chemist.util.COMPANY_CODE
import beltatia.alborg.chemist.viewmodel.CreateVisitFlowViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import org.json.JSONException

/**
 * Keeps the screen's choices in fields that last as long as the fragment instance, while binding
 * is replaced each time onCreateView runs.
 */
class ScheduleFragment : Fragment() {

    /**
     * Reassigned in every onCreateView. The listeners and observers set up there read this
     * property, so they always act on the latest inflated view.
     */
    lateinit var binding: FragmentScheduleBinding
    /**
     * Scoped to the activity, so the creation options and chemist id are shared with the other
     * steps of the visit flow.
     */
    private lateinit var createVisitViewModel: CreateVisitFlowViewModel
    /**
     * Fixed map from the keys Time0 to Time30 to slot labels, filled by setupTimeSlots. The labels
     * are what the list shows and what the add button parses back into hours and minutes.
     */
    var timeList: HashMap<String, String>? = null
    /**
     * Same keys mapped to the codes from the last slot answer. Every key is overwritten on each
     * answer, so no code from an earlier branch or date survives.
     */
    var timeSlotsList: HashMap<String, String>? = null
    /**
     * Hour of day, 0 to 23, for the saved visit. It is set by the time dialog or by parsing a slot
     * label.
     */
    private var visitHour: Int = 0
    /**
     * Holds the minute of the visit and is written together with visitHour through setTime.
     */
    private var visitTime: Int = 0
    /**
     * Chosen day as yyyy-MM-dd. It is lateinit and is first assigned when the date dialog's Ok is
     * pressed. The time button and the slot list only appear after that, so the save paths never
     * read it before it is set.
     */
    private lateinit var date: String
    /**
     * Working copy of the chosen slot label while the add button parses it. "0" marks the case
     * where no time was chosen.
     */
    private var slot: String=""
    /**
     * Label of the last tapped row in the slot list, or null. It is cleared when the branch
     * changes.
     */
    var selectedTimeSlot: String? = null

    //RV STATE
    var slotsRvState: Parcelable? = null
    /**
     * String form of the view model's chemist id. Slot answers are matched on EmployeeID against
     * it, and it is saved with the visit.
     */
    private var mChemistId: String = ""

    /**
     * True after the date dialog's Ok and false after its Cancel.
     */
    var isOkayClicked: Boolean = false
    /**
     * True once the time dialog reports a time. It is reset when the branch changes, or when both
     * a manual time and a slot are chosen.
     */
    var selectedTime: Boolean = false
    /**
     * Recomputed at the start of each add-button click from whether selectedTimeSlot is set.
     */
    var selectedSlot: Boolean = false
    /**
     * Labels of slots with code "1" in the latest answer, kept in order from Time0 to Time30.
     */
    var emptySlots: MutableList<String> = mutableListOf()
    /**
     * Labels of slots whose code is neither "1" nor "0". They are shown as the list when there is
     * no free slot and overbook is "1".
     */
    var reservedSlots: MutableList<String> = mutableListOf()
    /**
     * Labels of slots with code "0". These are kept out of every list the user can pick from.
     */
    var unavailableSlots: MutableList<String> = mutableListOf()
    //snackbar custom
    private var loadingSnackbar: LoadingSnackbar? = null
    /**
     * Local branches option. onCreateView replaces it with the instance the view model already
     * holds, if there is one, so the selection lands on the shared object.
     */
    private var chemistBranchesCreationOptions = BranchesListCreationOptions()
    /**
     * Receives the final VisitDateAndTime before the fragment navigates on.
     */
    private var visitDateAndTimeCreationOptions = DateAndTimeCreationOption()
    /**
     * Builds the view and wires it in a fixed order. The view model and options come first, then
     * the branch request and its observer, then the static slot labels, then the button listeners.
     * Each return to this screen runs it again and clears the branch selection, so the flow
     * restarts from the branch choice.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScheduleBinding.inflate(layoutInflater)
        createVisitViewModel = ViewModelProvider(requireActivity()).get(CreateVisitFlowViewModel::class.java)
        mChemistId = createVisitViewModel.mChemsitId.toString()
        initializeToolbar()
        initializeStepper()
        createVisitViewModel.addCreationOption(chemistBranchesCreationOptions)
        createVisitViewModel.addCreationOption(visitDateAndTimeCreationOptions)

        // Asks the view model for the option kept under the branchesOptions key. If one exists it
        // replaces the local object. Otherwise the local object is registered again.
        val chemistBranchesOption: BranchesListCreationOptions? =
            createVisitViewModel.getCreationOption(branchesOptions) as BranchesListCreationOptions?
        if (chemistBranchesOption == null) {
            createVisitViewModel.addCreationOption(chemistBranchesCreationOptions)
        } else {
            chemistBranchesCreationOptions = chemistBranchesOption
        }

        // Clears any branch chosen on an earlier pass through this screen, so the date and add
        // buttons see no selection until the spinner reports one.
        chemistBranchesCreationOptions.invalidateSelection()
        // If the flow has moved past the date-and-time stage, the view model is asked to
        // invalidate back to it and the stored date and time is cleared, so a value from a
        // previous pass is not reused.
        if (createVisitViewModel.hasStagesPast(visitDateAndTimeCreationOptions.stageId)){
            createVisitViewModel.invalidateDownto(visitDateAndTimeCreationOptions.stageId)
            visitDateAndTimeCreationOptions.invalidate()
        }
        //get Chemist Branches
        lifecycleScope.launch {
            // Runs in the fragment's lifecycle scope, so it stops with the fragment. A non-null
            // result from getChemistBranches is read as an error: the user sees a message and is
            // sent back to the previous screen. The branches themselves arrive through the
            // observer below.
            val failure: Boolean = createVisitViewModel
                .getChemistBranches(GetChemistBranchesRequest(createVisitViewModel.mChemsitId.toString())) != null
            if (failure) {
                showSnackBar("Unexpected Error !")
                findNavController().popBackStack()
            }
        }

        // Fills the spinner whenever the option publishes branches. The observer is tied to the
        // view lifecycle, so a recreated view gets a fresh observer.
        chemistBranchesCreationOptions.observeOptions()
            .observe(viewLifecycleOwner, chemistBranches)

        // The labels must exist before any slot answer is sorted, because the sorting looks them
        // up by key.
        setupTimeSlots()
        //binding buttons
        binding.bSelectDate.setOnClickListener {

            // Opens the date dialog unless the chosen branch has BRANCHID 0.0. With no selection
            // the safe call gives null, which is not 0.0, so the dialog opens and the slot request
            // is skipped later.
            if (chemistBranchesCreationOptions.selected?.BRANCHID == 0.0) {
                Snackbar.make(requireView(), "Missing Selected Branch", Snackbar.LENGTH_LONG)
                    .show()
            } else {
                datePicker()
            }
        }

        // Manual time can only be reached after a date is confirmed, because this button stays
        // hidden until then.
        binding.bSelectTime.setOnClickListener {
            timerPicker()
        }

        // Checks the choices. When exactly one kind of time is set, it saves VisitDateAndTime and
        // moves to the add-patient step. Every other case shows a message, resets the form, or
        // stays here.
        binding.addScheduleBtn.setOnClickListener {
            // Set here rather than when a row is tapped, so it always matches the current
            // selectedTimeSlot.
            selectedSlot = selectedTimeSlot != null

            val selectedBranch = chemistBranchesCreationOptions.selected

            // A missing branch, or the spinner's placeholder row, ends the click before any time
            // is read.
            if (selectedBranch == null || selectedBranch.isPlaceHolder) {
                Snackbar.make(requireView(),"Missing Selected Branch",Snackbar.LENGTH_LONG).show()
                return@setOnClickListener
            }
            if (selectedBranch.BRANCHID == 0.0) {
                Snackbar.make(requireView(),"Missing Selected Branch",Snackbar.LENGTH_LONG).show()
            }
            if (binding.bSelectDate.text == "Select Date") {
                Snackbar.make(requireView(),"Missing Selected Date",Snackbar.LENGTH_LONG).show()
            }

            // Three cases follow. With a manual time only, that time is saved. With a list slot
            // only, the slot string is converted to hours and minutes. With both, the form resets
            // and asks for a single choice. selectedTime becomes true once a time is set, and the
            // button text is checked too.
            if (binding.bSelectTime.text == "Select Time" && selectedTime==false && selectedSlot==false){
                // Neither a manual time nor a slot is set, so only a message is shown and nothing
                // is saved.
                Snackbar.make(requireView(),"Missing Selected Time",Snackbar.LENGTH_LONG).show()
                slot = "0"
            } else if (binding.scheduleList.isVisible ){

                // With the slot list on screen, the time label and the two flags pick one of three
                // cases. Any other mix, such as a changed label with selectedTime false, matches
                // no case and does nothing.
                when {
                    (binding.bSelectTime.text != "Select Time"
                            && selectedTime == true && selectedSlot == false) -> {

                        // Manual time only: visitHour and visitTime already hold the dialog's
                        // values, so they are saved directly.
                        visitDateAndTimeCreationOptions.setValue(
                            VisitDateAndTime(
                                visitHour, visitTime, mChemistId, date
                            )
                        )
                        findNavController().navigate(R.id.action_scheduleFragment2_to_addPatientFragment)
                    }

                    (binding.bSelectTime.text == "Select Time"
                            && selectedTime == false && selectedSlot == true) -> {
                        slot = ""
                        // Takes the tapped label. selectedSlot being true here means
                        // selectedTimeSlot is non-null.
                        slot = if (emptySlots == null) "0" else selectedTimeSlot!!

                        if (slot == "0") {
                            Snackbar.make(requireView(),"Error",Snackbar.LENGTH_LONG).show()
                        } else {
                            // slot strings look like "hh:mm AM" / "hh:mm PM"
                            if (binding.bSelectTime.text == "Select Time") {
                                // Splits the label on the space to read AM or PM, then on the
                                // colon to get the hour and the first two characters of the
                                // minutes. Traced: "01:30 PM" gives hour 1 and minutes 30, and
                                // adding 12 gives 13:30.
                                val s = slot.split(" ").toTypedArray()
                                if (s[1] == "PM") {
                                    Log.e("TIMEEE", slot)
                                    val s2 =
                                        slot.split(":").toTypedArray()
                                    // PM hours other than 12 pass into the inner check and end up
                                    // 12 hours later. "12:00 PM" and "12:30 PM" go to the outer
                                    // else and keep hour 12.
                                    if (s2[0].toInt() != 12) {
                                        val s3 =
                                            slot.split(":").toTypedArray()
                                        val s4 =
                                            slot.split(":").toTypedArray()
                                        if (s3[0].toInt() == 12 && s4[1].substring(0, 2).toInt() == 30) {
                                            val S = s4[1].substring(0, 2)
                                            setTime(
                                                s2[0].toInt(),
                                                S.toInt()
                                            )
                                            Log.e(
                                                "SPLITTIMETrue1",
                                                s2[0].toInt().toString()
                                            )
                                            val FS =
                                                s2[1].substring(0, 2)
                                            Log.e(
                                                "SPLITTIMETRUE2",
                                                FS.toInt().toString()
                                            )

                                        } else {
                                            // "06:30 PM" reaches here and is saved as hour 18,
                                            // minute 30.
                                            val S = s4[1].substring(0, 2)
                                            setTime(
                                                s3[0].toInt() + 12,
                                                S.toInt()
                                            )
                                            Log.e(
                                                "SPLITTIMETrue3",
                                                (s3[0].toInt() + 12).toString()
                                            )
                                            val SS =
                                                s4[1].substring(0, 2)
                                            Log.e(
                                                "SPLITTIMETRUE4",
                                                SS.toInt().toString()
                                            )

                                        }

                                    } else {
                                        // "12:30 PM" is saved as 12:30, since noon is already hour
                                        // 12 in 24-hour form.
                                        setTime(
                                            s2[0].toInt(),
                                            s2[1].substring(0, 2).toInt()
                                        )
                                        Log.e(
                                            "SPLITTIMETrue1",
                                            s2[0].toInt()
                                                .toString()
                                        )
                                        val FS =
                                            s2[1].substring(0, 2)
                                        Log.e(
                                            "SPLITTIMETRUE2",
                                            FS.toInt()
                                                .toString()
                                        )
                                    }
                                } else {
                                    // AM labels keep their hour, so "9:30 AM" becomes 9:30. The
                                    // labels start at 7:00 AM, so no midnight case arises.
                                    Log.e("TIMEEE22", slot)
                                    val s8 =
                                        slot.split(":").toTypedArray()
                                    setTime(
                                        s8[0].toInt(),
                                        s8[1].substring(0, 2).toInt()
                                    )
                                    Log.e(
                                        "SPLITTIMEFalse",
                                        s8[0].toInt()
                                            .toString()
                                    )
                                    val s9 =
                                        s8[1].substring(0, 2)
                                    Log.e(
                                        "SPLITTIMEFalse2",
                                        s9.toInt()
                                            .toString()
                                    )
                                }
                            }
                        }
                        // Stores the parsed hour and minute with the chemist id and date, then
                        // navigates.
                        visitDateAndTimeCreationOptions.setValue(
                            VisitDateAndTime(
                                visitHour, visitTime, mChemistId, date
                            )
                        )
                        findNavController().navigate(R.id.action_scheduleFragment2_to_addPatientFragment)
                    }

                    (binding.bSelectTime.text != "Select Time"
                            && selectedTime==true && selectedSlot==true)->{
                        // Both a manual time and a slot are set. The date, time and list are
                        // reset, so the user picks a date again, which fetches the slots again,
                        // and then chooses only one kind of time.
                        Snackbar.make(requireView(),"Select Time manual only or your slot only",Snackbar.LENGTH_LONG).show()
                        binding.bSelectDate.text = "Select Date"
                        binding.scheduleList.visibility = View.GONE
                        binding.bSelectTime.visibility = View.GONE
                        binding.orTextView.visibility = View.GONE
                        binding.bSelectTime.setText(R.string.select_time)
                        selectedTime = false
                    }
                }


            } else {
                // With the slot list hidden, only a manual time leads on. Other cases end the
                // click without a message.
                if (binding.bSelectTime.text != "Select Time"
                    && selectedTime==true && selectedSlot==false
                ) {
                    visitDateAndTimeCreationOptions.setValue(
                        VisitDateAndTime(
                            visitHour, visitTime, mChemistId, date
                        )
                    )
                    findNavController().navigate(R.id.action_scheduleFragment2_to_addPatientFragment)
                    Log.d("test", "Clicked")
                }
            }
        }
        return binding.root
    }
    /**
     * The back arrow finishes the hosting activity rather than popping this fragment. append adds
     * to whatever text the toolbar already holds.
     */
    private fun initializeToolbar() {
        binding.toolbar.toolbarTextView.append("Schedule Page")
        binding.toolbar.toolbarBack.visibility = View.VISIBLE
        binding.toolbar.toolbarBack.setOnClickListener {
            requireActivity().finish()
        }
    }
    /**
     * Turns off clicks on all seven step indicators, so the steps can only be reached through this
     * flow's navigation.
     */
    private fun initializeStepper() {
        binding.steppers.ScheduleFragmentID.isClickable = false
        binding.steppers.AddPatientFragmentID.isClickable = false
        binding.steppers.AddDoctorFragmentID.isClickable = false
        binding.steppers.AddCustomerFragmentID.isClickable = false
        binding.steppers.AddProfileFragmentID.isClickable = false
        binding.steppers.AddTestFragmentID.isClickable = false
        binding.steppers.AddServiceFragmentID.isClickable = false
    }
    /**
     * Builds 31 half-hour labels from 7:00 AM to 10:00 PM under the keys Time0 to Time30, plus an
     * empty map for the codes. Afternoon labels carry a leading zero and most morning labels do
     * not. The add button's parser handles both, because it splits on the colon and the space.
     * Runs on each onCreateView and replaces both maps.
     */
    private fun setupTimeSlots() {
        timeList = HashMap()
        timeSlotsList = HashMap()

        timeList!!["Time0"] = "7:00 AM" //07:00
        timeList!!["Time1"] = "7:30 AM" //07:30
        timeList!!["Time2"] = "8:00 AM" //08:00
        timeList!!["Time3"] = "8:30 AM" //08:30
        timeList!!["Time4"] = "9:00 AM" //09:00
        timeList!!["Time5"] = "9:30 AM" //09:30
        timeList!!["Time6"] = "10:00 AM" //10:00
        timeList!!["Time7"] = "10:30 AM" //10:30
        timeList!!["Time8"] = "11:00 AM" //11:00
        timeList!!["Time9"] = "11:30 AM" //11:30
        timeList!!["Time10"] = "12:00 PM" //12:00
        timeList!!["Time11"] = "12:30 PM" //12:30
        timeList!!["Time12"] = "01:00 PM" //13:00
        timeList!!["Time13"] = "01:30 PM" //13:30
        timeList!!["Time14"] = "02:00 PM" //14:00
        timeList!!["Time15"] = "02:30 PM" //14:30
        timeList!!["Time16"] = "03:00 PM" //15:00
        timeList!!["Time17"] = "03:30 PM" //15:30
        timeList!!["Time18"] = "04:00 PM" //16:00
        timeList!!["Time19"] = "04:30 PM" //16:30
        timeList!!["Time20"] = "05:00 PM" //17:00
        timeList!!["Time21"] = "05:30 PM" //17:30
        timeList!!["Time22"] = "06:00 PM" //18:00
        timeList!!["Time23"] = "06:30 PM" //18:30
        timeList!!["Time24"] = "07:00 PM" //19:00
        timeList!!["Time25"] = "07:30 PM" //19:30
        timeList!!["Time26"] = "08:00 PM" //20:00
        timeList!!["Time27"] = "08:30 PM" //20:30
        timeList!!["Time28"] = "09:00 PM" //21:00
        timeList!!["Time29"] = "09:30 PM" //21:30
        timeList!!["Time30"] = "10:00 PM" //22:00

    }
    /**
     * Puts the placeholder at index 0 before the branches, so the spinner starts on it and a real
     * branch needs an explicit choice. An empty answer gives an empty spinner with no placeholder.
     */
    private val chemistBranches: Observer<Collection<ChemistBranch>> = Observer {
        if (it.isNotEmpty()) {
            val addSelect: ArrayList<ChemistBranch?> = arrayListOf()
            addSelect.add(ChemistBranch.placeHolder)
            addSelect.addAll(it)
            spinnerBranch(addSelect)
        } else {
            spinnerBranch(listOf())
        }
    }

    /**
     * Binds each row's name from allBranchesModels by position. A null entry shows no text.
     */
    private fun spinnerBranch(allBranchesModels: List<ChemistBranch?>) {
        val binding = SimpleItemBinding.inflate(layoutInflater)
        val adapter = SpinnerBindingAdapter(
            binding,
            allBranchesModels
        ) { itemBinding, position ->
            itemBinding as SimpleItemBinding
            itemBinding.itemName.text = allBranchesModels[position]?.BRANCHNAME
        }
        this@ScheduleFragment.binding.sBranch.adapter = adapter

        // Any selection, including the placeholder at startup, resets the date, time and slot
        // widgets and flags, so nothing chosen for another branch carries over. Then it records
        // the item as the selected branch.
        this@ScheduleFragment.binding.sBranch.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapter: AdapterView<*>?, v: View?, index: Int, _l: Long) {
                    //reset rest of widget
                    this@ScheduleFragment.binding.bSelectDate.text = "Select Date"
                    this@ScheduleFragment.binding.bSelectTime.setText(R.string.select_time)
                    selectedTime = false
                    selectedTimeSlot = null
                    this@ScheduleFragment.binding.bSelectTime.visibility = View.GONE
                    this@ScheduleFragment.binding.selectTimeManualTextView.visibility = View.GONE
                    this@ScheduleFragment.binding.scheduleList.visibility = View.GONE
                    this@ScheduleFragment.binding.orTextView.visibility = View.GONE

                        // The item is cast to ChemistBranch and handed to the option. The date
                        // button, the slot request and the add button all read it back through
                        // selected.
                        if (this@ScheduleFragment.binding.sBranch.selectedItem != null) {
                            chemistBranchesCreationOptions.select(
                                this@ScheduleFragment.binding.sBranch.selectedItem
                                    as ChemistBranch
                            )
                        }
                }

                override fun onNothingSelected(adapter: AdapterView<*>?) {
                }
            }
    }
    /**
     * Turns a yyyy-MM-dd string into a count of whole days since the base date below, with both
     * dates parsed as UTC midnight so the device time zone cannot shift the count. The day after
     * the base date gives 1. The input here always comes from convertLongToDate, which uses the
     * same pattern.
     */
    private fun convertToOADate(DateParam: String): Int {
        val pattern = "yyyy-MM-dd"
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        /* Simulating the COM's DateTime class Double value, and set the "base Date" ( dateOraigin) to: */
        val dateOraigin: Date = simpleDateFormat.parse("1899-12-30")
        val dateParseParam = simpleDateFormat.parse(DateParam)
        val oleAutoDate= TimeUnit.DAYS.convert(
            dateParseParam.time - dateOraigin.time,
            TimeUnit.MILLISECONDS
        ) +
                dateParseParam.hours / 24 +
                dateParseParam.minutes / (24 * 60) +
                dateParseParam.seconds / (24 * 60 * 60)
        return oleAutoDate.toInt()
    }


    /**
     * Shows an indefinite loading bar, requests slots for the selected branch and chosen day, then
     * shows the slot list, the manual time button, or both, depending on the answer. It must run
     * after date is set, because the request body is built from it.
     */
    private fun callTimeSlotsAPI() {
        loadingSnackbar = LoadingSnackbar.make(
            requireView(), Snackbar.LENGTH_INDEFINITE
        )
        loadingSnackbar?.setMessage("Waiting for time slots...")
        loadingSnackbar?.show()
        val chemistBranch = chemistBranchesCreationOptions.selected
        // Slots are requested only for a real branch. The loading snackbar is indefinite and is
        // dismissed when the request returns, when no request is made, or when the fragment is
        // destroyed.
        if (chemistBranch != null && !chemistBranch.isPlaceHolder) {
            // The body carries the branch id formatted by toStringWithoutFloatingPoints,
            // COMPANY_CODE, and the day number from convertToOADate as text.
            val timeSlotBody = TimeSlotBody(
                chemistBranch.BRANCHID.toStringWithoutFloatingPoints(),
                COMPANY_CODE,
                convertToOADate(date).toString()
            )
            lifecycleScope.launch {
                val slotsResponse =
                    createVisitViewModel.getTimeSlotsIdempotent(timeSlotBody)
                loadingSnackbar?.dismiss()
                // A null answer is read as a failed request and only a message is shown. The time
                // button made visible by the date dialog stays on screen.
                if (slotsResponse != null) {
                    try {
                        // An empty list leaves manual time as the only choice.
                        if (slotsResponse.VisitServiceList.isEmpty()) {
                            binding.bSelectTime.isVisible = true
                        } else {
                            var visitServiceList: VisitServiceList? = null
                            var flag = true
                            // Uses the first entry whose EmployeeID equals the chemist id. If none
                            // matches, the slot list stays hidden and only manual time entry is
                            // shown.
                            for (i in 0 until slotsResponse.VisitServiceList.size) {
                                if (slotsResponse.VisitServiceList[i].EmployeeID == mChemistId) {
                                    flag = false
                                    visitServiceList = slotsResponse.VisitServiceList[i]
                                    break
                                }
                            }
                            if (flag) {
                                binding.bSelectTime.isVisible = true
                                binding.selectTimeManualTextView.isVisible = true
                            } else {
                                // Copies all 31 codes for the matched employee into timeSlotsList,
                                // overwriting the previous answer key by key.
                                timeSlotsList?.set("Time0", visitServiceList!!.Time0)
                                timeSlotsList?.set("Time1", visitServiceList!!.Time1)
                                timeSlotsList?.set("Time2", visitServiceList!!.Time2)
                                timeSlotsList?.set("Time3", visitServiceList!!.Time3)
                                timeSlotsList?.set("Time4", visitServiceList!!.Time4)
                                timeSlotsList?.set("Time5", visitServiceList!!.Time5)
                                timeSlotsList?.set("Time6", visitServiceList!!.Time6)
                                timeSlotsList?.set("Time7", visitServiceList!!.Time7)
                                timeSlotsList?.set("Time8", visitServiceList!!.Time8)
                                timeSlotsList?.set("Time9", visitServiceList!!.Time9)
                                timeSlotsList?.set("Time10", visitServiceList!!.Time10)
                                timeSlotsList?.set("Time11", visitServiceList!!.Time11)
                                timeSlotsList?.set("Time12", visitServiceList!!.Time12)
                                timeSlotsList?.set("Time13", visitServiceList!!.Time13)
                                timeSlotsList?.set("Time14", visitServiceList!!.Time14)
                                timeSlotsList?.set("Time15", visitServiceList!!.Time15)
                                timeSlotsList?.set("Time16", visitServiceList!!.Time16)
                                timeSlotsList?.set("Time17", visitServiceList!!.Time17)
                                timeSlotsList?.set("Time18", visitServiceList!!.Time18)
                                timeSlotsList?.set("Time19", visitServiceList!!.Time19)
                                timeSlotsList?.set("Time20", visitServiceList!!.Time20)
                                timeSlotsList?.set("Time21", visitServiceList!!.Time21)
                                timeSlotsList?.set("Time22", visitServiceList!!.Time22)
                                timeSlotsList?.set("Time23", visitServiceList!!.Time23)
                                timeSlotsList?.set("Time24", visitServiceList!!.Time24)
                                timeSlotsList?.set("Time25", visitServiceList!!.Time25)
                                timeSlotsList?.set("Time26", visitServiceList!!.Time26)
                                timeSlotsList?.set("Time27", visitServiceList!!.Time27)
                                timeSlotsList?.set("Time28", visitServiceList!!.Time28)
                                timeSlotsList?.set("Time29", visitServiceList!!.Time29)
                                timeSlotsList?.set("Time30", visitServiceList!!.Time30)
                                emptySlots.clear()
                                reservedSlots.clear()
                                unavailableSlots.clear()
                                // Walks the keys in index order, so each of the three lists comes
                                // out in time order starting at 7:00 AM.
                                for (i in 0..30) {
                                    val strTimeSlot: String = timeSlotsList!!["Time$i"].toString()
                                    // Each slot code is read as follows: "1" is free, "0" is
                                    // unavailable, and any other value, including a missing key
                                    // printed as "null", counts as reserved. The three lists hold
                                    // this answer's slots only.
                                    when (strTimeSlot) {
                                        "1" -> {
                                            emptySlots.add(timeList!!["Time$i"]!!)
                                        }
                                        "0" -> unavailableSlots.add(timeList!!["Time$i"]!!)
                                        else -> {
                                            reservedSlots.add(timeList!!["Time$i"]!!)
                                        }
                                    }
                                }
                                // No free slot and overbook "0" gives manual entry only. No free
                                // slot and overbook "1" shows the reserved slots, since emptySlots
                                // adds nothing. Otherwise the free slots are listed next to the
                                // manual button with the "or" text; with no free slot and any
                                // other overbook value, that list is empty.
                                if (emptySlots.isEmpty() && visitServiceList!!.overbook == "0") {
                                    binding.bSelectTime.isVisible = true
                                    binding.selectTimeManualTextView.isVisible = true
                                } else if (emptySlots.isEmpty() && visitServiceList!!.overbook == "1") {
                                    val allTimeSlotsList: MutableList<String> = mutableListOf()
                                    allTimeSlotsList.addAll(emptySlots)
                                    allTimeSlotsList.addAll(reservedSlots)
                                    binding.scheduleList.isVisible = true
                                    binding.orTextView.isVisible = true
                                    buildScheduleListAdapter(allTimeSlotsList)
                                } else {
                                    binding.orTextView.isVisible = true
                                    binding.scheduleList.isVisible = true
                                    buildScheduleListAdapter(emptySlots)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                } else {
                    showSnackBar("Error Getting Slots please try again !")
                }
            }
        } else {
            // No request is made for a missing or placeholder branch, so the loading bar is
            // removed at once.
            loadingSnackbar?.dismiss()
        }
    }

    /**
     * Shows the given labels as rows. Tapping a row stores its label in selectedTimeSlot, which
     * the add button reads later. If slotsRvState holds a saved layout-manager state, it is
     * restored before the adapter is attached.
     */
    fun buildScheduleListAdapter(data: List<String>) {

        val binding = TimeSlotItemBinding.inflate(layoutInflater)
        val adapter = SingleLayoutAdapter(
            binding,
            data.size
        ) { holder, position ->
            val itemBinding = holder.binding as TimeSlotItemBinding
            itemBinding.timeSlot.text = data[position]
            itemBinding.root.setOnClickListener {
                selectedTimeSlot = data[position]
            }
        }
        this@ScheduleFragment.binding.scheduleList.setLinearLayoutManager(requireContext())
        if (slotsRvState != null) {
            this@ScheduleFragment.binding.scheduleList.layoutManager?.onRestoreInstanceState(
                slotsRvState
            )
        }
        this@ScheduleFragment.binding.scheduleList.adapter = adapter
    }

    /**
     * Formats millis as yyyy-MM-dd in the device's default time zone. This string is what date
     * holds and what convertToOADate parses as UTC.
     */
    private fun convertLongToDate(time: Long): String {
        val date = Date(time)
        return SimpleDateFormat("yyyy-MM-dd", Locale("en")).format(date)
    }

    /**
     * Formats millis as 24-hour HH:mm in the default locale and time zone.
     */
    fun convertLongToTime(time: Long): String {
        val date = Date(time)
        val format = SimpleDateFormat("HH:mm")
        return format.format(date)
    }

    /**
     * The only place where the visit hour and minute are written; both the time dialog and the
     * slot parser call it.
     */
    private fun setTime(hours: Int, minutes: Int) {
        this.visitHour = hours
        this.visitTime = minutes
    }

    /**
     * Opens a date dialog that starts on today and blocks earlier days. Ok shows the time button,
     * stores the day and starts the slot request. Cancel only clears isOkayClicked. The Boolean
     * result is always true.
     */
    private fun datePicker(): Boolean {
        // Sets the default locale for the whole process, so later SimpleDateFormat calls without
        // an explicit locale, such as convertLongToTime, use it too.
        Locale.setDefault(Locale("en"))//show numbers in this Locale instead of the device Locale
        val today = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        calendar.time = Date(today)
        val yr = calendar[Calendar.YEAR]
        val m = calendar[Calendar.MONTH]
        val d = calendar[Calendar.DAY_OF_MONTH]

        val datePickerDialog = DatePickerDialog(
            requireContext(),
            R.style.DatePickerTheme, null, yr, m, d
        )

        // minDate is the current instant, so today can still be picked while earlier days cannot.
        datePickerDialog.datePicker.minDate = today
        datePickerDialog.setButton(
            DialogInterface.BUTTON_POSITIVE, "Ok"
        ) { _, _ ->

            this.binding.bSelectTime.visibility = View.VISIBLE

            val year = datePickerDialog.datePicker.year
            val month = datePickerDialog.datePicker.month
            val day = datePickerDialog.datePicker.dayOfMonth
            // The label is year/month/day without zero padding. The picker's month is zero-based,
            // so month index 0 shows as 1.
            binding.bSelectDate.text = "$year/${month + 1}/$day"
            //set calender
            val calendar = GregorianCalendar()
            // The calendar keeps the current time of day and only its date fields change.
            // convertLongToDate drops the time, so the string is just the picked day in the device
            // zone.
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = month
            calendar[Calendar.DAY_OF_MONTH] = day
            //get time in milli seconds
            date = convertLongToDate(calendar.timeInMillis)
            Log.d("test,", date)
            // Runs after date is assigned, because the request body is built from it.
            callTimeSlotsAPI()

            //if okay clicked isOkayClicked=true
            this.isOkayClicked = true
        }

        datePickerDialog.setButton(
            DialogInterface.BUTTON_NEGATIVE, "Cancel"
        ) { _, _ ->
            this.isOkayClicked = false
            datePickerDialog.dismiss()
        }

        datePickerDialog.show()
        return true
    }

    /**
     * Opens a 24-hour time dialog that starts at the current time. On OK the listener writes the
     * label as hour:minute without padding, so 9:05 shows as 9:5, stores the values through
     * setTime and sets selectedTime. Cancel changes nothing.
     */
    private fun timerPicker() {
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = Date(System.currentTimeMillis())
        val cHour = calendar[Calendar.HOUR_OF_DAY]
        val cMinute = calendar[Calendar.MINUTE]
        val timePickerDialog = TimePickerDialog(
            requireContext(),
            R.style.DatePickerTheme,
            { _, hourOfDay, minute ->
                val visitTime = "$hourOfDay:$minute"
                binding.bSelectTime.text = visitTime
                setTime(hourOfDay, minute)
                selectedTime = true
                Log.e("TIMESLOTSSelectedTime","true")
            }, cHour, cMinute, true
        )
        // This positive-button handler passes the click on to the dialog's own handler.
        timePickerDialog.setButton(
            DialogInterface.BUTTON_POSITIVE, "OK"
        ) { dialog, which ->
            timePickerDialog.onClick(dialog, which)
        }

        timePickerDialog.setButton(
            DialogInterface.BUTTON_NEGATIVE, "Cancel"
        ) { _, _ -> timePickerDialog.dismiss() }

        timePickerDialog.show()
    }

    /**
     * The loading bar is indefinite and not tied to the request coroutine, so it is dismissed here
     * in case the fragment is destroyed while slots are still loading.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadingSnackbar?.dismiss()
    }
}
