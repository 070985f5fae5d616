/*
 * Drives the create-visit wizard end to end under Robolectric against the test backend. Each test
 * logs in through AppTestSupport.openHome, opens CreateVisitActivity from the home screen and
 * walks the steps. It finds shown views by id, types text, selects spinner entries and taps list
 * rows. Every helper waits on the main looper through waitUntil, because the app's calls answer
 * from background threads. Outcomes are checked both on screen and in the server's store. The
 * @After hook drains outstanding app work so nothing runs on in the next test.
 */
package beltatia.alborg.chemist

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import beltatia.alborg.chemist.AppTestSupport.visibleTexts
import beltatia.alborg.chemist.AppTestSupport.waitUntil
import beltatia.alborg.chemist.ui.createvisit.AddDoctorFragment
import beltatia.alborg.chemist.ui.createvisit.AddServicesFragment
import beltatia.alborg.chemist.ui.createvisit.CreateVisitActivity
import beltatia.alborg.chemist.ui.createvisit.RecommendationsFragment
import beltatia.alborg.chemist.ui.createvisit.SubmissionFragment
import beltatia.alborg.chemist.ui.home.HomeActivity
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.R as MaterialR
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.Store

/**
 * Create a visit (CreateVisitActivity, nav_create_visit), reached from the home toolbar's create item, as chemist 101
 * (branches Smouha and Gleem). Each test books on a day of its own a few days ahead, so no other test takes its slots.
 */
@RunWith(RobolectricTestRunner::class)
class CreateVisitTest {

    /**
     * A getter, so each read asks the running server for its store instead of keeping one from an
     * earlier test.
     */
    private val store: Store get() = AppTestSupport.server.store()

    /**
     * JUnit runs this after failed tests too, so a test that stops midway still lets its open
     * calls finish.
     */
    @After
    fun finishAppWork() = AppTestSupport.waitForAppWork()

    @Test
    fun booksAVisitThroughEveryStep() {
        val day = LocalDate.now().plusDays(5)
        val home = AppTestSupport.openHome()
        val a = openCreateVisit(home)
        schedule(a, "Smouha", day, "10:00 AM")
        patient(a, "01012345678", "Ahmed Mohamed Hassan")
        doctor(a, "Heba", "Dr. Heba Mansour")
        customer(a, "Alexandria Patients", "Alexandria 2024")
        clickRow(a, R.id.rvGetTestlist, "Liver & Kidney")
        click(a, R.id.bConfirm)
        clickRow(a, R.id.rvGetTestlist, "Fasting Blood Sugar")
        clickRow(a, R.id.rvGetTestlist, "TSH")
        click(a, R.id.bConfirm)
        // the server recommends the Diabetes Check profile and HbA1c for these tests
        waitUntil { screen(a) is RecommendationsFragment }
        assertTrue(visibleTexts(a).contains("Diabetes Check"))
        click(a, R.id.testsTag)
        clickRow(a, R.id.testsProfilesRv, "HbA1c")
        click(a, R.id.doneBtn)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        clickRow(a, R.id.rvServicesList, "Home visit")
        clickRow(a, R.id.rvServicesList, "Results delivery by courier")
        type(a, R.id.ETDeliveryCode, "5001")
        type(a, R.id.ETParentVisitNumber, "240101")
        click(a, R.id.bConfirm)
        type(a, R.id.ETOldBookingNumber, "55101")
        type(a, R.id.ETinsurancenumber, "INS-7")
        click(a, R.id.bAddVisit)
        waitUntil { a.isFinishing }

        // single fails when the day holds no visit at 10:00 or more than one, so this also proves
        // the booking was stored exactly once.
        val visit = store.visitsOn(101, day).single { it["time"] == "10:00" }
        // These are list comparisons, so the order of the stored ids is part of what is checked.
        assertEquals(listOf(89, 175, 90, 116, 150), visit["tests"])
        assertEquals(listOf(4, 73), visit["services"])
        // Eight stored fields are compared as one list, so a failure reports all of them together
        // instead of stopping at the first mismatch.
        assertEquals(listOf("3001", 12, 1.0, 6300.0, 26994.0, "240101", "5001", "INS-7"),
            listOf(visit["VSTPATCODE"], visit["doctor"], visit["BRANCHID"], visit["CUSTOMERID"], visit["PATIENTTYPEID"],
                visit["parent"], visit["delivery"], visit["INSURANCENUMBER"]))
        // the slot is taken now, and the visit is among the chemist's accepted visits
        val again = openCreateVisit(home)
        // A second CreateVisitActivity is opened from the same home screen, now with the slot
        // already booked.
        select(again, R.id.sBranch, "Smouha")
        pickDate(again, day)
        // Waiting for 10:30 AM first proves the slots of this date have arrived; otherwise the
        // absence of 10:00 AM could come from a list that is not filled yet.
        waitUntil { listed(again, R.id.schedule_list).contains("10:30 AM") }
        assertFalse(listed(again, R.id.schedule_list).contains("10:00 AM"))
        // Runs the drawer's accepted-list item as a tap would. row then waits until a row shows
        // the ISO date and the time joined by a newline.
        home.findViewById<NavigationView>(R.id.side_bar)!!.menu.performIdentifierAction(R.id.accepted_list_item, 0)
        row(home, R.id.acceptedListRV, "$day\n10:00:00")
    }

    @Test
    fun theStepperGoesBackToAStepKeepingTheChoicesBeforeIt() {
        val day = LocalDate.now().plusDays(6)
        val a = openCreateVisit(AppTestSupport.openHome())
        // Kept only for an identity comparison after going back to this step.
        val branches = (view(a, R.id.sBranch) as Spinner).adapter.getItem(1)
        schedule(a, "Smouha", day, "9:00 AM")
        // back to the schedule: it is shown again, fetches the branches anew and asks for the slot anew
        click(a, R.id.ScheduleFragmentID)
        // count > 1 matches the wait in openCreateVisit. !== on the item proves the spinner was
        // refilled with new objects instead of still showing the old ones.
        waitUntil { (shownView(a, R.id.sBranch) as Spinner?)?.adapter?.let { it.count > 1 && it.getItem(1) !== branches } == true }
        // The slot is changed from 9:00 to 11:00 on the second pass; the last assertion checks
        // that 9:00 was never submitted.
        schedule(a, "Smouha", day, "11:00 AM")
        patient(a, "01122334455", "Salma Ali Youssef")
        doctor(a, "Samir", "Dr. Samir Fahmy")
        // on the customer step, back to the doctor step: the patient and the slot stay chosen
        click(a, R.id.AddDoctorFragmentID)
        waitUntil { screen(a) is AddDoctorFragment }
        // Replaces the doctor chosen before going back; the stored doctor code 13 below is the one
        // this test and the new-patient test tie to Dr. Tarek Ezzat.
        doctor(a, "Tarek", "Dr. Tarek Ezzat")
        customer(a, "Government Employees", "Government 2024")
        click(a, R.id.bConfirm)
        clickRow(a, R.id.rvGetTestlist, "Creatinine")
        click(a, R.id.bConfirm)
        // nothing to recommend for Creatinine: straight on to the services
        waitUntil { screen(a) is AddServicesFragment }
        clickRow(a, R.id.rvServicesList, "Home visit")
        click(a, R.id.bConfirm)
        click(a, R.id.bAddVisit)
        waitUntil { a.isFinishing }
        val visit = store.visitsOn(101, day).single { it["time"] == "11:00" }
        // 3002 and 13 show that the patient kept from before going back and the doctor chosen
        // afterwards were the ones submitted.
        assertEquals(listOf("3002", 13, listOf(150), 6307.0),
            listOf(visit["VSTPATCODE"], visit["doctor"], visit["tests"], visit["CUSTOMERID"]))
        assertTrue(store.visitsOn(101, day).none { it["time"] == "09:00" })
    }

    @Test
    fun theScheduleOffersTheFreeSlotsOfTheChosenBranchAndDate() {
        val a = openCreateVisit(AppTestSupport.openHome())
        click(a, R.id.add_schedule_Btn)
        // Confirming with no branch chosen keeps the user on the schedule step with this message.
        shows(a, "Missing Selected Branch")
        select(a, R.id.sBranch, "Smouha")
        pickDate(a, LocalDate.now().plusDays(3))
        waitUntil { listed(a, R.id.schedule_list).contains("8:30 AM") }
        // the chemist's seeded visit 1007 takes 08:30 two days ahead: another date lists its own free slots only
        val earlier = (view(a, R.id.schedule_list) as RecyclerView).adapter
        pickDate(a, LocalDate.now().plusDays(2))
        // the earlier date's slots stay on screen until the new date's answer comes with a list of its own
        waitUntil { (shownView(a, R.id.schedule_list) as RecyclerView?)?.adapter.let { it != null && it !== earlier } }
        // Checking for exactly one 8:00 AM row also catches rows of the earlier date that were
        // left in the list or shown twice.
        assertEquals(1, listed(a, R.id.schedule_list).count { it == "8:00 AM" })
        assertFalse(listed(a, R.id.schedule_list).contains("8:30 AM"))
        // a time picker closed without a time leaves the slot as the choice
        click(a, R.id.bSelectTime)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        clickRow(a, R.id.schedule_list, "8:00 AM")
        click(a, R.id.add_schedule_Btn)
        // etPhone appearing is the sign that the wizard moved on to the patient step.
        waitUntil { shownView(a, R.id.etPhone) != null }
    }

    @Test
    fun aNewPatientIsRegisteredOnTheServerAndBooked() {
        val day = LocalDate.now().plusDays(7)
        val a = openCreateVisit(AppTestSupport.openHome())
        schedule(a, "Gleem", day, "02:00 PM")
        click(a, R.id.AddPatientfab)
        click(a, R.id.bSubmit)
        shows(a, "Please, Enter Patient's title")
        select(a, R.id.patientTitleSpinner, "Mrs")
        type(a, R.id.etPatientFName, "Hala")
        type(a, R.id.etPatientSName, "Mahmoud")
        type(a, R.id.etPatientLName, "Saber")
        type(a, R.id.etPatientAdress, "12 Port Said St, Alexandria")
        // This mobile number is refused; the test then types one that the app accepts.
        type(a, R.id.etPatientMobile, "01612345678")
        click(a, R.id.bSubmit)
        shows(a, "Enter a valid mobile number")
        type(a, R.id.etPatientMobile, "01598765432")
        // Typed as 4/12/1990 and expected back as 1990-04-12, so the picker must read it month
        // first.
        pickBirthDate(a, "4/12/1990")
        select(a, R.id.pGender, "Female")
        click(a, R.id.bSubmit)
        waitUntil { screen(a) is AddDoctorFragment }
        val stored = store.patientByMobile("01598765432")!!
        // The title 2 and GENDERID "2.0" are the stored forms asserted for Mrs and Female; seven
        // fields are compared as one list.
        assertEquals(listOf("Hala", "Mahmoud", "Saber", 2, "2.0", "12 Port Said St, Alexandria", "1990-04-12"),
            listOf(stored["FIRSTNAME"], stored["SECONDNAME"], stored["LASTNAME"], stored["title"], stored["GENDERID"],
                stored["address"], stored["BirthDateDT"]))
        // the new patient is the one the visit is booked for
        doctor(a, "13", "Dr. Tarek Ezzat")
        customer(a, "Alexandria Patients", "Alexandria 2024")
        click(a, R.id.bConfirm)
        clickRow(a, R.id.rvGetTestlist, "Creatinine")
        click(a, R.id.bConfirm)
        clickRow(a, R.id.rvServicesList, "Home visit")
        click(a, R.id.bConfirm)
        click(a, R.id.bAddVisit)
        waitUntil { a.isFinishing }
        // The booked visit's VSTPATCODE must equal the ID the server gave the newly registered
        // patient.
        assertEquals(stored["ID"], store.visitsOn(101, day).single { it["time"] == "14:00" }["VSTPATCODE"])
    }

    @Test
    fun thePatientsLoyaltyPointsShowWhereTheServerHasAWallet() {
        val a = openCreateVisit(AppTestSupport.openHome())
        schedule(a, "Smouha", LocalDate.now().plusDays(8), "7:00 AM")
        type(a, R.id.etPhone, "01012345678")
        click(a, R.id.bPatientSearch)
        row(a, R.id.rvSearch, "Ahmed Mohamed Hassan").findViewById<View>(R.id.check_points_button)!!.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // The expected numbers come from the store, not from constants: the dialog must show the
        // total and that total divided by ten.
        val points = store.points(3001)
        assertEquals(listOf("$points", "${points / 10}"), listOf(dialog.findViewById<TextView>(R.id.show_total_points)!!.text.toString(),
            dialog.findViewById<TextView>(R.id.show_total_money)!!.text.toString()))
        dialog.findViewById<View>(R.id.cancel_points_dialog)!!.performClick()
        type(a, R.id.etPhone, "01122334455")
        click(a, R.id.bPatientSearch)
        row(a, R.id.rvSearch, "Salma Ali Youssef").findViewById<View>(R.id.check_points_button)!!.performClick()
        // The server has no wallet for this patient, so the same button shows a message instead of
        // the dialog.
        shows(a, "No Points Information")
    }

    @Test
    fun testsAreRequiredAndContradictingTestsAreRefused() {
        val a = openCreateVisit(AppTestSupport.openHome())
        schedule(a, "Smouha", LocalDate.now().plusDays(8), "7:30 AM")
        patient(a, "01234567890", "Omar Khaled Fathy")
        doctor(a, "Samir", "Dr. Samir Fahmy")
        // Confirming before any customer search keeps the step open with a prompt.
        click(a, R.id.bCustomerConfirm)
        shows(a, "Please select a customer")
        type(a, R.id.etSearch, "Nile")
        searchCustomers(a)
        // The search for Nile fills the customer at once, and this rank's notice is shown before
        // any price list is picked.
        shows(a, "This rank has ( Free House Call ) Service")
        select(a, R.id.sCustomerPatientType, "Nile Insurance 80%")
        click(a, R.id.bCustomerConfirm)
        click(a, R.id.bConfirm)
        click(a, R.id.bConfirm)
        // Going on with no test or profile chosen is refused with this message.
        shows(a, "please, You must select tests or profiles")
        // urine analysis and fasting blood sugar contradict each other
        clickRow(a, R.id.rvGetTestlist, "Fasting Blood Sugar")
        clickRow(a, R.id.rvGetTestlist, "Urine Analysis")
        assertEquals("Contradiciting Tests", ShadowToast.getTextOfLatestToast())
        assertFalse(chosen(row(a, R.id.rvGetTestlist, "Urine Analysis")))
        // Tapping Fasting Blood Sugar again unchooses it, which clears the conflict so Urine
        // Analysis can be chosen next.
        clickRow(a, R.id.rvGetTestlist, "Fasting Blood Sugar")
        clickRow(a, R.id.rvGetTestlist, "Urine Analysis")
        assertTrue(chosen(row(a, R.id.rvGetTestlist, "Urine Analysis")))
        assertFalse(chosen(row(a, R.id.rvGetTestlist, "Fasting Blood Sugar")))
    }

    @Test
    fun servicesAreCheckedAgainstEachOtherAndAgainstTheTests() {
        val day = LocalDate.now().plusDays(9)
        val a = openCreateVisit(AppTestSupport.openHome())
        schedule(a, "Smouha", day, "8:00 AM")
        patient(a, "01234567890", "Omar Khaled Fathy")
        doctor(a, "Samir", "Dr. Samir Fahmy")
        customer(a, "Alexandria Patients", "Alexandria 2024")
        click(a, R.id.bConfirm)
        clickRow(a, R.id.rvGetTestlist, "Complete Blood Count")
        click(a, R.id.bConfirm)
        // Skips the recommendations step.
        click(a, R.id.skipBtn)
        click(a, R.id.bConfirm)
        // The expected toast text ends with a space, and the comparison is exact.
        waitUntil { ShadowToast.getTextOfLatestToast() == "select at least 1 service " }
        // a home visit and an urgent home visit exclude each other
        clickRow(a, R.id.rvServicesList, "Home visit")
        // Chosen after Home visit, the urgent one is refused and its row stays unchosen.
        clickRow(a, R.id.rvServicesList, "Urgent home visit")
        assertFalse(chosen(row(a, R.id.rvServicesList, "Urgent home visit")))
        // results delivery needs the delivery employee's code
        clickRow(a, R.id.rvServicesList, "Results delivery by courier")
        click(a, R.id.bConfirm)
        // The error is set on the field itself, and confirming does not leave the services step.
        assertEquals("this field is required !", (view(a, R.id.ETDeliveryCode) as EditText).error)
        // Tapping the courier row again unchooses it, so the empty delivery code no longer blocks
        // the next confirm.
        clickRow(a, R.id.rvServicesList, "Results delivery by courier")
        // results in 2 hours needs a group A and a group B test (or a group AB profile): CBC alone is refused
        clickRow(a, R.id.rvServicesList, "Results in 2 hours")
        // This service passes the services step; it is only refused at submission, where the
        // chosen tests are checked.
        click(a, R.id.bConfirm)
        click(a, R.id.bAddVisit)
        shows(a, "This Services is not valid for this Tests")
        // After the refusal the wizard stays on submission, and no visit is stored for the test's
        // day.
        assertTrue(screen(a) is SubmissionFragment)
        assertTrue(store.visitsOn(101, day).isEmpty())
    }

    @Test
    fun theDrawerAndTheBottomBarOpenItForTheChemist() {
        val home = AppTestSupport.openHome()
        home.findViewById<NavigationView>(R.id.side_bar)!!.menu.performIdentifierAction(R.id.create_item, 0)
        val fromDrawer = shadowOf(home).nextStartedActivity
        val bottomBar = view(home, R.id.bottom_bar) as ViewGroup
        (0 until bottomBar.childCount).map { bottomBar.getChildAt(it) as TextView }.single { it.text == "Create visit" }.performClick()
        val fromBottomBar = shadowOf(home).nextStartedActivity
        for (intent in listOf(fromDrawer, fromBottomBar)) {
            assertEquals(CreateVisitActivity::class.java.name, intent.component!!.className)
            // Both entry points must put the chemist's id 101 under the same extra key.
            assertEquals(101, intent.getIntExtra("111", 0))
        }
    }

    // ---- helpers ----

    /** The texts of all the rows of a list (laid out as on a tall screen). */
    private fun listed(a: Activity, id: Int): List<String> {
        // Returns an empty list while the list is not shown, so callers keep waiting instead of
        // failing.
        val list = shownView(a, id) as RecyclerView? ?: return emptyList()
        // Lays the list out before reading its children, because a RecyclerView only binds rows
        // that fit in its laid-out height.
        layOut(list)
        return (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
    }

    private fun layOut(list: RecyclerView) {
        // 1000 px wide exactly and up to 20000 px tall, so every row of these short lists is bound
        // as a child.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        // Uses the measured height, so the list is exactly as tall as its rows need.
        list.layout(0, 0, 1000, list.measuredHeight)
    }

    /** Waits until the screen shows [text], letting time pass so that snackbars come and go as on a device. */
    private fun shows(a: Activity, text: String) =
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); visibleTexts(a).contains(text) }

    /** Whether a list row shows as chosen (the lists colour chosen rows cyan). */
    private fun chosen(row: View) = (row.background as ColorDrawable).color == Color.CYAN

    /** Types the birth date into the date picker's text field and confirms it. */
    private fun pickBirthDate(a: CreateVisitActivity, date: String) {
        click(a, R.id.etPatientBirthDate)
        // The picker's dialog window exists only once the fragment has started, so the views below
        // are looked up after it is resumed.
        waitUntil { a.supportFragmentManager.findFragmentByTag("datePicker")?.isResumed == true }
        val picker = a.supportFragmentManager.findFragmentByTag("datePicker") as MaterialDatePicker<*>
        val root = picker.requireDialog().window!!.decorView
        // The header toggle switches the picker from the calendar to text input, where a date can
        // be typed.
        root.findViewById<View>(MaterialR.id.mtrl_picker_header_toggle)!!.performClick()
        waitUntil { root.findViewById<TextInputLayout>(MaterialR.id.mtrl_picker_text_input_date)?.isShown == true }
        root.findViewById<TextInputLayout>(MaterialR.id.mtrl_picker_text_input_date)!!.editText!!.setText(date)
        root.findViewById<View>(MaterialR.id.confirm_button)!!.performClick()
        // The field filling in confirms that the picker passed the date back to the form.
        waitUntil { (view(a, R.id.etPatientBirthDate) as EditText).text.isNotEmpty() }
    }

    /**
     * Searches by mobile number and taps the result row that shows the name.
     */
    private fun patient(a: Activity, mobile: String, name: String) {
        type(a, R.id.etPhone, mobile)
        click(a, R.id.bPatientSearch)
        clickRow(a, R.id.rvSearch, name)
    }

    /**
     * search may be a name part or a code; the row is still picked by the full name.
     */
    private fun doctor(a: Activity, search: String, name: String) {
        type(a, R.id.etDoctorName, search)
        click(a, R.id.bSearch)
        clickRow(a, R.id.rvSearch, name)
    }

    /** Lists the customers; the first is chosen at once and its price lists come (a later request meanwhile is ignored). */
    private fun searchCustomers(a: Activity) {
        // The wait is on the price-list spinner, which fills only after the first customer is
        // chosen and its price lists come back.
        click(a, R.id.ivSearch)
        waitUntil { ((shownView(a, R.id.sCustomerPatientType) as Spinner?)?.adapter?.count ?: 0) > 0 }
    }

    private fun customer(a: Activity, name: String, priceList: String) {
        searchCustomers(a)
        // The customer is selected before the price list, because selecting a customer reloads its
        // price lists.
        select(a, R.id.sCustomerList, name)
        select(a, R.id.sCustomerPatientType, priceList)
        click(a, R.id.bCustomerConfirm)
    }

    private fun openCreateVisit(home: HomeActivity): CreateVisitActivity {
        // The create item can show only after login finishes building the home screen.
        waitUntil { shownView(home, R.id.create_item) != null }
        shownView(home, R.id.create_item)!!.performClick()
        val a = Robolectric.buildActivity(CreateVisitActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // More than one branch entry means the branches from the server have arrived.
        waitUntil { ((shownView(a, R.id.sBranch) as Spinner?)?.adapter?.count ?: 0) > 1 }
        return a
    }

    private fun screen(a: CreateVisitActivity): Fragment {
        // The current wizard step is the NavHost's primary navigation fragment; !! fails if no
        // step is shown.
        val host = a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun pickDate(a: Activity, day: LocalDate) {
        click(a, R.id.bSelectDate)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from zero, so April (monthValue 4) is passed as 3.
        picker.datePicker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * One full schedule step: branch, then date, then slot, then confirm, in the order the screen
     * asks for them.
     */
    private fun schedule(a: Activity, branch: String, day: LocalDate, slot: String) {
        select(a, R.id.sBranch, branch)
        pickDate(a, day)
        clickRow(a, R.id.schedule_list, slot)
        click(a, R.id.add_schedule_Btn)
    }

    /**
     * A depth-first walk returning the first matching view that is shown. isShown is false under
     * hidden parents, so views with the same id on a hidden step are skipped.
     */
    private fun shownView(a: Activity, id: Int): View? {
        fun walk(v: View): View? {
            if (v.id == id && v.isShown) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        return walk(a.window.decorView)
    }

    private fun view(a: Activity, id: Int): View {
        // Waits for the view to appear and then looks it up again, since waitUntil returns
        // nothing.
        waitUntil { shownView(a, id) != null }
        return shownView(a, id)!!
    }

    /**
     * waitUntil { true } idles the main looper once before it checks, so whatever the tap posted
     * has run when click returns.
     */
    private fun click(a: Activity, id: Int) { view(a, id).performClick(); waitUntil { true } }

    private fun type(a: Activity, id: Int, text: String) { (view(a, id) as EditText).setText(text) }

    /**
     * Unlike visibleTexts in AppTestSupport, this includes hidden views and empty texts and never
     * falls back to hints.
     */
    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /** Selects the spinner entry whose shown text contains [text]. */
    private fun select(a: Activity, id: Int, text: String) {
        val spinner = view(a, id) as Spinner
        // Recomputed on every poll, because the spinner's adapter can be replaced while the test
        // waits.
        var index = -1
        waitUntil {
            val adapter = spinner.adapter
            // getView with no recycled view builds a fresh row for each entry to read its text.
            // The first entry whose text contains the wanted text wins, so a partial match is
            // enough.
            index = if (adapter == null) -1 else (0 until adapter.count).firstOrNull { i ->
                texts(adapter.getView(i, null, spinner)).any { it.contains(text) } } ?: -1
            index >= 0
        }
        // as a tap on the entry does: the spinner lays itself out and then tells its listener
        spinner.setSelection(index, false)
        // Laying out the spinner makes it report the new selection to its listener, as a real tap
        // would.
        spinner.layout(spinner.left, spinner.top, spinner.right, spinner.bottom)
        waitUntil { spinner.selectedItemPosition == index }
    }

    /** Taps the row of the list whose texts contain [text]. */
    private fun clickRow(a: Activity, id: Int, text: String) { row(a, id, text).performClick(); waitUntil { true } }

    /** The row of the list whose texts contain [text] (all rows laid out, as on a tall screen). */
    private fun row(a: Activity, id: Int, text: String): View {
        // Reset on each poll only when the list is shown; the list is laid out again each time so
        // that rows added since the last poll are bound.
        var found: View? = null
        waitUntil {
            val list = shownView(a, id) as RecyclerView?
            if (list != null) {
                layOut(list)
                found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r -> texts(r).any { it.contains(text) } }
            }
            found != null
        }
        // Non-null here, because waitUntil throws on timeout instead of returning.
        return found!!
    }
}
