/*
 * Drives the home screen's visit flow end to end under Robolectric, against a stub server whose
 * Store both seeds and records each visit's state. Each test copies a seeded visit, logs in, opens
 * that copy from today's list, works the screens, then asserts what the UI shows and what the
 * Store recorded. The private helpers chain in order: openDetails, then arrive, then toUpload,
 * toPreparation and toSurvey, each waiting for the next navigation destination before returning.
 * Finding views relies on current, which reads the NavHostFragment's primary fragment, so every
 * lookup only sees the screen on top.
 */
package beltatia.alborg.chemist

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import beltatia.alborg.chemist.AppTestSupport.visibleTexts
import beltatia.alborg.chemist.AppTestSupport.waitUntil
import beltatia.alborg.chemist.home.fragment.AddBookingServicesFragment
import beltatia.alborg.chemist.home.fragment.AddTestsFragment
import beltatia.alborg.chemist.ui.editdoctor.EditDoctorActivity
import beltatia.alborg.chemist.ui.home.HomeActivity
import beltatia.alborg.chemist.ui.home.fragment.CheckPointsFragment
import beltatia.alborg.chemist.ui.home.fragment.EditDocFragment
import beltatia.alborg.chemist.ui.home.fragment.TestCollectionFragment
import beltatia.alborg.chemist.ui.home.fragment.TestsListFragment
import beltatia.alborg.chemist.ui.home.fragment.UploadDocumentsFragment
import beltatia.alborg.chemist.ui.home.fragment.VisitDetailsFragment
import beltatia.alborg.chemist.ui.home.fragment.VisitPreparationFragment
import beltatia.alborg.chemist.ui.home.fragment.survey.SurveyFragment
import beltatia.alborg.chemist.viewmodel.VisitsFlowViewModel
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import stubs.server.Store
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.time.LocalDate
import javax.imageio.ImageIO

/**
 * The visit flow of home_navigation, part 1: from a visit in today's list to its details, arrival, documents,
 * preparation questions, survey, test collection, and the side actions (tests, services, doctor). Each test works on a
 * visit of today that it copies from a seeded one (Store.copyVisit) at a time of its own, so no other test touches it.
 */
@RunWith(RobolectricTestRunner::class)
class VisitFlowTest {

    /**
     * A getter, so every access asks the shared server for its Store rather than keeping one.
     */
    private val store: Store get() = AppTestSupport.server.store()

    /**
     * Waits for the app's background work after each test, so requests a test started don't land
     * during the next one.
     */
    @After
    fun finishAppWork() = AppTestSupport.waitForAppWork()

    @Test
    fun visitDetailsShowTheVisitFromTheServer() {
        // The time passed here is also used to pick the row in today's list, so it must be unique
        // to this test.
        val id = store.copyVisit(1001, "06:01")
        val home = openDetails(id, "06:01")
        val state = store.visitState(id)
        val shows = mapOf(R.id.get_visitId_text_view to "$id", R.id.tvTodayVisitName to "Ahmed Mohamed Hassan",
            R.id.tvTodayVisitLocation to "22 Syria St, Roushdy, Alexandria", R.id.tvTodayVisitPhone to "01012345678",
            R.id.get_chemist_name to "Dr. Samir Fahmy", R.id.tvTodayVisitcompanyName to "Alexandria Patients",
            R.id.branch_TotalVisit_text_view to "Smouha", R.id.totalVisitValue to "${state["TOTALVALUE"]}",
            R.id.paidValue to "${state["PAIDVALUE"]}", R.id.tvTodayVisitCost to "${state["VSTBALANCE"]}")
        // Compares the whole map at once, so a failure lists every field that differs. The money
        // fields are read from the Store rather than fixed, because earlier edits to the seed may
        // change them.
        assertEquals(shows, shows.mapValues { home.find<TextView>(it.key).text.toString() })
    }

    @Test
    fun arrivalIsStoredAndThePatientLocationSent() {
        // Arrival moves the flow to document upload, and this wait also confirms the Store was
        // already updated before the location is checked.
        val id = store.copyVisit(1002, "06:02")
        val home = openDetails(id, "06:02")
        arrive(home)
        waitUntil { current(home) is UploadDocumentsFragment }
        assertEquals(true, store.visitState(id)["arrived"])
        // Feeds a GPS fix through the shadowed LocationManager. Location permission was granted in
        // openDetails, so the app can receive it.
        val device = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(device).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 31.2156; longitude = 29.9553; time = System.currentTimeMillis()
        })
        // The Store keeps the location as "lat,long" text, so 31.2156 and 29.9553 must come back
        // as "31.2156,29.9553".
        waitUntil { store.visitState(id)["location"] == "31.2156,29.9553" }
    }

    @Test
    fun arrivalIsRefusedWhileACashBoxTransferIsPending() {
        // Day count for the request: today's epoch day minus that of 1899-12-30, so 1899-12-31
        // would give 1.
        val id = store.copyVisit(1006, "06:03")
        // Chemist 102 has a pending transfer today: the seed's, or this one if another test settled that one.
        post("/API/Payment/DoAddusercashtranferreq", """{"useridin":102,"bRANCHIDIN":2,"tARGETUSERCODE":5002,
            "dAYDATEIN":"${LocalDate.now().toEpochDay() - LocalDate.of(1899, 12, 30).toEpochDay()}","cASHVALUEIN":1,"sTATUSIN":1}""")
        // Logs in as the chemist the transfer was posted for, not the default user, so the pending
        // transfer applies to this visit.
        val home = openDetails(id, "06:03", "karim.nabil@example.com", "Karim#2024")
        arrive(home)
        // The refusal is checked three ways: the message shows, the screen stays on details, and
        // the Store never marks the visit arrived.
        waitUntil { shown(home, "Cannot Continue:You have pending Cash box transfers") }
        assertTrue(current(home) is VisitDetailsFragment)
        assertEquals(false, store.visitState(id)["arrived"])
    }

    @Test
    fun pickedImagesAreAllUploadedToTheVisit() {
        val id = store.copyVisit(1001, "06:04")
        val home = toUpload(id, "06:04")
        // Copies of visit 1001 need a document, so skipping is not offered. toPreparation depends
        // on the skip button and therefore works only for visits without a mandatory document.
        assertFalse("a mandatory document cannot be skipped", home.find<View>(R.id.skipBtn).isShown)
        val images = listOf("prescription", "referral").map { Uri.parse("content://beltatia.test.pictures/$it.jpg") }
        // A real 64x48 JPEG is encoded once, and each URI gets a fresh stream over those bytes,
        // because a stream can be read only once.
        val jpeg = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        images.forEach { shadowOf(home.contentResolver).registerInputStreamSupplier(it) { ByteArrayInputStream(jpeg.toByteArray()) } }
        home.find<View>(R.id.uploadDocument).performClick()
        // The upload button must start a GET_CONTENT picker for a result; that intent is then
        // answered below.
        val picker = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        // Both picked in one go, as the picker hands several over.
        val picked = ClipData.newRawUri(null, images[0]).apply { addItem(ClipData.Item(images[1])) }
        // Sends the picked images back as ClipData rather than a single data URI, so the app's
        // path for several items is the one tested.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, Intent().apply { clipData = picked })
        home.find<View>(R.id.uploadBtn).performClick()
        waitUntil { current(home) is VisitPreparationFragment }
        val notifications = shadowOf(home.getSystemService(NotificationManager::class.java))
        // Each upload posts a notification titled with the visit id. The wait ends once both have
        // moved past "Uploading file..", so a failed upload shows in the next assertion rather
        // than as a timeout.
        waitUntil {
            notifications.allNotifications.count { shadowOf(it).contentTitle == "$id" && shadowOf(it).contentText != "Uploading file.." } == 2
        }
        assertEquals(listOf("File Uploaded Success", "File Uploaded Success"),
            notifications.allNotifications.filter { shadowOf(it).contentTitle == "$id" }.map { shadowOf(it).contentText })
        val docs = store.documents(id)
        assertEquals(listOf("image/jpeg", "image/jpeg"), docs.map { it.contentType() })
        // Each stored document must be a JPEG part whose form field visitId names this visit.
        assertEquals(listOf("$id", "$id"), docs.map { it.fields()["visitId"] })
    }

    @Test
    fun aPreparationAnswerIsSentAndStored() {
        val id = store.copyVisit(1002, "06:05")
        val home = toPreparation(id, "06:05")
        // The question text must match a row's text exactly, since row compares whole texts.
        val question = row(list(home, R.id.rvTests2), "هل يتناول المريض أدوية سيولة؟")
        question.findViewById<EditText>(R.id.etPreprinteBarcodeValue)!!.setText("No, none")
        question.findViewById<View>(R.id.bConfirm)!!.performClick()
        waitUntil { current(home) is SurveyFragment && (list(home, R.id.rvQuestions).adapter?.itemCount ?: 0) > 0 }
        // The Store keys answers by question number. "No, none" is stored as "No none" because the
        // comma is dropped.
        assertEquals("the answer loses its special characters", mapOf(12 to "No none"), store.visitState(id)["prepAnswers"])
    }

    @Test
    fun theFastingQuestionTakesOnlyYes() {
        val id = store.copyVisit(1007, "06:13")
        val home = toPreparation(id, "06:13")
        val question = row(list(home, R.id.rvTests2), "هل المريض صائم من 8 إلى 12 ساعة؟")
        val answer = question.findViewById<EditText>(R.id.etPreprinteBarcodeValue)!!
        // The answer field comes prefilled with "yes".
        assertEquals("yes", answer.text.toString())
        answer.setText("no")
        question.findViewById<View>(R.id.bConfirm)!!.performClick()
        // "no" is rejected for its value, and "y" next is rejected for its length, so the two
        // checks are met one after the other.
        waitUntil { shown(home, "answer must be yes") }
        answer.setText("y")
        question.findViewById<View>(R.id.bConfirm)!!.performClick()
        waitUntil { shown(home, "2 letters at least") }
        assertTrue(current(home) is VisitPreparationFragment)
        // Neither rejected answer reaches the server, so the Store still holds an empty map and
        // the flow stays on preparation.
        assertEquals(emptyMap<Int, String>(), store.visitState(id)["prepAnswers"])
    }

    @Test
    @Config(qualifiers = "h1200dp") // a screen that shows the four questions (the list sits in a ScrollView)
    fun surveyAnswersAreSentAndStored() {
        val id = store.copyVisit(1002, "06:06")
        val home = toSurvey(id, "06:06")
        val questions = list(home, R.id.rvQuestions)
        // Three kinds of answer: a true/false radio, a radio inside a nested choice list, and
        // checkboxes inside their own list, each reached through row.
        row(questions, "Was the patient ready on time?").findViewById<View>(R.id.radio_true)!!.performClick()
        row(row(questions, "How did the patient hear about us?").findViewById(R.id.multiple_Choice)!!, "A friend")
            .findViewById<View>(R.id.radio)!!.performClick()
        val matters = row(questions, "What matters to the patient?").findViewById<RecyclerView>(R.id.check_list)!!
        row(matters, "Price").findViewById<View>(R.id.checkbox)!!.performClick()
        row(matters, "Accuracy").findViewById<View>(R.id.checkbox)!!.performClick()
        row(questions, "Remarks").findViewById<EditText>(R.id.writeAnswer)!!.setText("Quiet patient")
        home.find<View>(R.id.bConfirm).performClick() // straight after typing
        waitUntil { current(home) is TestCollectionFragment && (home.findViewById<RecyclerView>(R.id.content)?.adapter?.itemCount ?: 0) > 0 }
        // The Store keeps every answer as text keyed by question number. The two checked options
        // are joined by a comma, and the remark is kept as typed.
        assertEquals(mapOf(1 to "0", 2 to "22", 3 to "31,33", 4 to "Quiet patient"), store.visitState(id)["surveyAnswers"])
    }

    @Test
    fun theTestsChosenForCollectionCarryOnToPoints() {
        val id = store.copyVisit(1002, "06:07")
        val home = toSurvey(id, "06:07")
        home.find<View>(R.id.bConfirm).performClick()
        waitUntil { current(home) is TestCollectionFragment }
        val tests = list(home, R.id.content)
        // These clicks toggle the three rows. The message that follows shows they leave no test
        // chosen for collection.
        for (test in listOf("Vitamin D (25-OH)", "TSH", "COVID-19 Antigen (rapid)"))
            row(tests, test).findViewById<View>(R.id.collectionCheckBox)!!.performClick()
        home.find<View>(R.id.paymentbtn).performClick()
        waitUntil { shown(home, "You need to collect at least one test") }
        assertTrue(current(home) is TestCollectionFragment)
        // Checking two of them again gives a valid choice. The view model then lists their ids as
        // strings.
        for (test in listOf("Vitamin D (25-OH)", "COVID-19 Antigen (rapid)"))
            row(tests, test).findViewById<View>(R.id.collectionCheckBox)!!.performClick()
        home.find<View>(R.id.paymentbtn).performClick()
        waitUntil { current(home) is CheckPointsFragment && home.find<TextView>(R.id.tvTodayVisitCost).text.isNotEmpty() }
        // Only after CheckPointsFragment has filled in its cost is the view model's collection
        // list read, so it reflects the confirmed choice.
        assertEquals(listOf("2241", "33"), ViewModelProvider(home)[VisitsFlowViewModel::class.java].getCollectionTests())
    }

    @Test
    fun aCancelledTestLeavesTheVisitAndItsAmount() {
        val id = store.copyVisit(1002, "06:08")
        val home = openDetails(id, "06:08")
        // Read before cancelling, so the drop in the total can be measured after returning.
        val before = store.visitState(id)["TOTALVALUE"]
        home.find<View>(R.id.PreprintedBarcode).performClick()
        waitUntil { current(home) is TestsListFragment }
        val vitaminD = row(list(home, R.id.content), "Vitamin D (25-OH)")
        vitaminD.findViewById<View>(R.id.cancel)!!.performClick()
        waitUntil { vitaminD.findViewById<View>(R.id.cancelledLine)!!.isShown }
        // Cancelling removes the test from the visit's tests at once: three tests become [175,
        // 33].
        assertEquals(listOf(175, 33), store.visitState(id)["tests"])
        home.onBackPressedDispatcher.onBackPressed()
        // Going back waits until details shows the new total, so the value read from the Store
        // below matches the screen.
        waitUntil { current(home) is VisitDetailsFragment && shown(home, "${store.visitState(id)["TOTALVALUE"]}") }
        // The total falls by exactly the cancelled test's amount, 450.
        assertEquals(450.0, before as Double - store.visitState(id)["TOTALVALUE"] as Double, 0.001)
    }

    @Test
    fun theLastTestOfAVisitIsNotCancelled() {
        val id = store.copyVisit(1001, "06:14")
        val home = openDetails(id, "06:14")
        home.find<View>(R.id.PreprintedBarcode).performClick()
        waitUntil { current(home) is TestsListFragment }
        val cbc = row(list(home, R.id.content), "Complete Blood Count (CBC)")
        // A 1001 copy starts with two tests. The first cancel succeeds and leaves one.
        cbc.findViewById<View>(R.id.cancel)!!.performClick()
        waitUntil { cbc.findViewById<View>(R.id.cancelledLine)!!.isShown }
        row(list(home, R.id.content), "Fasting Blood Sugar").findViewById<View>(R.id.cancel)!!.performClick()
        // The second cancel is refused, and the Store keeps the single remaining test.
        waitUntil { shown(home, "At Least one test must remain in the visit") }
        assertEquals(listOf(89), store.visitState(id)["tests"])
    }

    @Test
    fun testsAddedFromThePriceListShowInTheVisit() {
        val id = store.copyVisit(1002, "06:09")
        val home = openDetails(id, "06:09")
        popupItem(home, R.id.btm_addTests)
        waitUntil { current(home) is AddTestsFragment }
        // Tapping a price-list row selects it. The info line gives the count and the summed price.
        row(list(home, R.id.testsRecyclerView), "Ferritin").performClick()
        assertEquals("1 tests  - 40.0 LE", home.find<TextView>(R.id.info).text.toString())
        home.find<View>(R.id.doneBtn).performClick()
        waitUntil { current(home) is VisitDetailsFragment }
        // The added test is appended after the visit's existing ones.
        assertEquals(listOf(2241, 175, 33, 873), store.visitState(id)["tests"])
        home.find<View>(R.id.PreprintedBarcode).performClick()
        waitUntil { current(home) is TestsListFragment }
        row(list(home, R.id.content), "Ferritin")
    }

    @Test
    fun servicesAreAddedAfterBooking() {
        val id = store.copyVisit(1002, "06:10")
        val home = openDetails(id, "06:10")
        popupItem(home, R.id.btm_addServices)
        waitUntil { current(home) is AddBookingServicesFragment }
        row(list(home, R.id.rvServices), "Urgent home visit").performClick()
        home.find<View>(R.id.bConfirmAdd).performClick()
        waitUntil { current(home) is VisitDetailsFragment }
        // Only after confirming does the Store hold the booked service.
        assertEquals(listOf(70), store.visitState(id)["services"])
    }

    @Test
    fun aServiceThatExcludesTheVisitsHomeVisitIsRefused() {
        val id = store.copyVisit(1001, "06:15")
        val home = openDetails(id, "06:15")
        popupItem(home, R.id.btm_addServices)
        waitUntil { current(home) is AddBookingServicesFragment }
        // The same service that succeeds on a 1002 copy is refused on a 1001 copy. The screen
        // stays put and the visit keeps its one service.
        row(list(home, R.id.rvServices), "Urgent home visit").performClick()
        home.find<View>(R.id.bConfirmAdd).performClick()
        waitUntil { shown(home, "Error") }
        assertTrue(current(home) is AddBookingServicesFragment)
        assertEquals(listOf(4), store.visitState(id)["services"])
    }

    @Test
    fun theReferringDoctorIsChangedFromTheVisit() {
        val id = store.copyVisit(1002, "06:11")
        val home = openDetails(id, "06:11")
        home.find<View>(R.id.ed_chemist).performClick()
        waitUntil { current(home) is EditDocFragment }
        home.find<EditText>(R.id.etDoctorName).setText("tarek")
        home.find<View>(R.id.docSearch).performClick()
        // Searches by part of the name, then picks the exact row among the results.
        row(list(home, R.id.rvSearch), "Dr. Tarek Ezzat").performClick()
        home.find<View>(R.id.bConfirmEdit).performClick()
        waitUntil { shown(home, "Updated Done") }
        assertEquals(13, store.visitState(id)["doctor"])
        // Moves the main looper's clock forward a second, so work the app posts with a delay after
        // the message can run before the wait for details.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitUntil { current(home) is VisitDetailsFragment && shown(home, "Dr. Tarek Ezzat") }
    }

    @Test
    fun theReferringDoctorIsChangedFromTheDrawer() {
        val id = store.copyVisit(1002, "06:12")
        val home = AppTestSupport.openHome()
        // Fires the drawer item as if tapped. The activity it starts is not run by Robolectric on
        // its own.
        home.findViewById<NavigationView>(R.id.side_bar)!!.menu.performIdentifierAction(R.id.edit_doctor, 0)
        // The recorded start intent is used to build and set up EditDoctorActivity by hand, so it
        // gets the extras the app sent.
        val edit = Robolectric.buildActivity(EditDoctorActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // From the drawer there is no visit in context, so the id is typed in.
        edit.findViewById<EditText>(R.id.visitId)!!.setText("$id")
        edit.findViewById<EditText>(R.id.etDoctorName)!!.setText("Heba")
        edit.findViewById<View>(R.id.docSearch)!!.performClick()
        row(edit.findViewById(R.id.rvSearch)!!, "Dr. Heba Mansour").performClick()
        edit.findViewById<View>(R.id.bConfirmEdit)!!.performClick()
        waitUntil { visibleTexts(edit).contains("Updated Done") }
        assertEquals(12, store.visitState(id)["doctor"])
    }

    // ---- helpers ----

    private fun current(home: HomeActivity): Fragment {
        // The primary navigation fragment is the destination on top. The !! throws if the host has
        // none yet.
        val host = home.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * Substring match over every visible text, so a short text can also match longer messages.
     */
    private fun shown(activity: Activity, text: String) = visibleTexts(activity).any { it.contains(text) }

    /**
     * Looks only inside the current destination's view.
     */
    private fun list(home: HomeActivity, id: Int) = home.find<RecyclerView>(id)

    /** A view of the screen shown in the home navigation. */
    private inline fun <reified T : View> HomeActivity.find(id: Int): T = current(this).requireView().findViewById<T>(id)!!

    /** The row of the list that holds a text view with that text, scrolled into view, once there is one. */
    private fun row(list: RecyclerView, text: String): View {
        // Reassigned inside the wait, because the list may fill or rebind between polls.
        var found: View? = null
        waitUntil {
            // Scans every adapter position on each poll and stops at the first match, so with
            // duplicate texts the earliest row wins.
            found = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { i ->
                list.scrollToPosition(i)
                // Idling the main looper after scrolling lets the RecyclerView lay out and bind
                // the row, otherwise its holder is null.
                shadowOf(Looper.getMainLooper()).idle()
                // Equality against each collected text, not a substring test.
                list.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { texts(it).contains(text) }
            }
            found != null
        }
        return found!!
    }

    /**
     * Walks the view tree depth first. EditText is a TextView, so typed and hint-less field text
     * is included too.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Logs in with location permission granted (as a person would at the app's request) and opens the visit's details. */
    private fun openDetails(id: Long, hhmm: String, email: String = "mona.adel@example.com", password: String = "Mona#2024"): HomeActivity {
        // Granted before login, so the app never asks for permission and can read location once
        // the visit is marked arrived.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = AppTestSupport.openHome(email, password)
        openVisit(home, hhmm)
        // the details of the visit opened before show until this visit's arrive (its booking id)
        val booking = (store.visitState(id)["BOOKINGID"] as Double).toLong().toString()
        waitUntil { current(home).view?.findViewById<TextView>(R.id.get_book_id_TotalVisit_text_view)?.text?.toString() == booking }
        return home
    }

    /** Taps the row of today's list whose time is hhmm (as the list shows it, e.g. "06:01 AM"). */
    private fun openVisit(home: HomeActivity, hhmm: String) {
        val list = list(home, R.id.rvTodayVisit)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            waitUntil { list.findViewHolderForAdapterPosition(i) != null }
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            // Prefix match, because the row shows the time with a suffix after hhmm.
            if (row.findViewById<TextView>(R.id.tvTodayVisitTime)!!.text.startsWith(hhmm)) {
                row.findViewById<View>(R.id.llTodayVisit)!!.performClick()
                waitUntil { current(home) is VisitDetailsFragment }
                return
            }
        }
        // Reached only when no row's time starts with hhmm, for example if the copied visit is not
        // in today's list.
        error("no visit at $hhmm in today's list")
    }

    /** Arrived, then the arrival dialog's confirmation. */
    private fun arrive(home: HomeActivity) {
        home.find<View>(R.id.ArrivedFlag).performClick()
        // The flag click opens a confirmation dialog, and the latest dialog is taken to be that
        // one. Nothing is stored until it is confirmed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.data_confirmed_button)!!.performClick()
    }

    /**
     * Ends on the upload screen with arrival already stored.
     */
    private fun toUpload(id: Long, hhmm: String): HomeActivity {
        val home = openDetails(id, hhmm)
        arrive(home)
        waitUntil { current(home) is UploadDocumentsFragment }
        return home
    }

    private fun toPreparation(id: Long, hhmm: String): HomeActivity {
        val home = toUpload(id, hhmm)
        // Skipping is what moves a visit without a mandatory document on to preparation.
        home.find<View>(R.id.skipBtn).performClick()
        waitUntil { current(home) is VisitPreparationFragment }
        return home
    }

    /** Through the preparation question of the visits copied from 1002 (blood thinners). */
    private fun toSurvey(id: Long, hhmm: String): HomeActivity {
        val home = toPreparation(id, hhmm)
        val question = row(list(home, R.id.rvTests2), "هل يتناول المريض أدوية سيولة؟")
        question.findViewById<EditText>(R.id.etPreprinteBarcodeValue)!!.setText("No")
        question.findViewById<View>(R.id.bConfirm)!!.performClick()
        waitUntil { current(home) is SurveyFragment }
        return home
    }

    /** An item of the details' adding menu (the toolbar's add button). */
    private fun popupItem(home: HomeActivity, item: Int) {
        // Calls the popup's listener directly with the chosen item rather than clicking in the
        // popup's own views.
        home.find<View>(R.id.create_item).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The item id must exist in the popup's menu, or findItem returns null.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    }

    private fun post(path: String, json: String): String {
        // Talks to the stub server directly, outside the app, to set up state a test needs.
        val c = URL(AppTestSupport.server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
        // Returns the response body. HttpURLConnection throws here on an error status, so a
        // rejected setup request fails the test at this point.
        return c.inputStream.bufferedReader().readText()
    }
}
