/*
 * Walks the home screen's visit screens one fragment at a time: the helpers read the navigation
 * host's primary fragment to tell which screen is showing, poll with waitUntil, and compare what
 * is on screen with the shared stub server's Store (points, balances, samples, events).
 * toCheckPoints is the common path into a visit, and toPayment extends it by one screen.
 * scanFirstRowAndConfirm drives the barcode scanner fragment by feeding it frames through
 * ScannedFrames. Tests that copy visits give each copy its own time of day, so the row for one
 * test is never confused with another test's copy in today's list.
 */
package beltatia.alborg.chemist

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import beltatia.alborg.chemist.AppTestSupport.visibleTexts
import beltatia.alborg.chemist.AppTestSupport.waitUntil
import beltatia.alborg.chemist.home.barcode.BarcodeScannerFragment
import beltatia.alborg.chemist.ui.home.HomeActivity
import beltatia.alborg.chemist.ui.home.fragment.CheckPointsFragment
import beltatia.alborg.chemist.ui.home.fragment.ContentHomeFragment
import beltatia.alborg.chemist.ui.home.fragment.PaymentFragment
import beltatia.alborg.chemist.ui.home.fragment.SamplesFragment
import beltatia.alborg.chemist.ui.home.fragment.TestCollectionFragment
import beltatia.alborg.chemist.ui.home.fragment.UploadDocumentsFragment
import beltatia.alborg.chemist.ui.home.fragment.VisitDetailsFragment
import beltatia.alborg.chemist.ui.home.fragment.VisitPreparationFragment
import beltatia.alborg.chemist.ui.home.fragment.survey.SurveyFragment
import beltatia.alborg.chemist.ui.covidAg.AuthenticateCovidResultFragment
import beltatia.alborg.chemist.ui.covidAg.GetCovidAgTestFragment
import beltatia.alborg.chemist.ui.covidAg.SetTestAgResultsFragment
import beltatia.alborg.chemist.ui.paraSamples.ParaSamplesFragment
import beltatia.alborg.chemist.ui.paraSamples.ReassignParaSampleFragment
import beltatia.alborg.chemist.ui.samples.SamplesInputFragment
import beltatia.alborg.chemist.ui.samples.SamplesPreprintFragment
import beltatia.alborg.chemist.model.login.ChemistBranch
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.camera.ScannedFrames
import stubs.server.Store
import java.time.Duration

/**
 * The visit flow of home_navigation, part 2: points, promo code and payment SMS, points redemption, payment and sample
 * collection, reached from a visit in today's list; then the visit tasks of the drawer (preprinted barcodes, COVID-AG
 * result, para samples). The flow tests work on visits of today copied from seeded ones (Store.copyVisit, times 05:xx):
 * from 1007 where the patient's points matter (patient 3003 has a wallet), from 1002 where the visit is paid (patient
 * 3002 has none, so collecting adds no points). The drawer tests work on seeded visits collected yesterday: 1008
 * (Karim's; preprinted barcodes, COVID-AG) and 1005 (Mona's; para samples 6001 sent on, 6002 collected).
 */
@RunWith(RobolectricTestRunner::class)
class VisitFlow2Test {

    /**
     * The store is read from the shared server on each use, not cached.
     */
    private val store: Store get() = AppTestSupport.server.store()

    @Before
    fun freshInstall() = AppTestSupport.useThisTestsApplication()

    @After
    fun leaveNoAppBehind() {
        AppTestSupport.waitForAppWork()
        AppTestSupport.useThisTestsApplication(null)
    }

    @Test
    fun checkPointsShowPointsApplyAPromoCodeAndThePaymentSmsIsRefused() {
        // copyVisit returns the id of the copy; the time is unique to this test so that
        // toCheckPoints picks this row.
        val id = store.copyVisit(1007, "05:11")
        val home = AppTestSupport.openHome()
        toCheckPoints(home, "05:11")
        // The points shown match the points the store holds for patient 3003.
        waitUntil { text(home, R.id.show_total_points) == "${store.points(3003)}" }
        // The money field shows the points divided by ten, printed the same way the string
        // template prints the store's value.
        assertEquals("${store.points(3003) / 10}", text(home, R.id.total_money))

        click(home, R.id.promoCode)
        dialogInput(R.id.promoCode, "WELCOME10")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bSend)!!.performClick()
        waitUntil { shown(home, "Promo code WELCOME10 applied: discount 10.5") }
        assertEquals("WELCOME10", store.visitState(id)!!["PROMO_CODE"])
        // The discount is taken off the cost: 94.5 + 10.5 = 105 before the promo code.
        waitUntil { text(home, R.id.tvVisitDiscount) == "10.5" && text(home, R.id.tvTodayVisitCost) == "94.5" }

        click(home, R.id.bSendSMS)
        dialogInput(R.id.editPhone, "01234567890")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bSend)!!.performClick()
        // The SMS request is refused with the "Error !" toast, and the dialog stays open.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Error !" }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun burningPointsIsRefusedByTheLoyaltyService() {
        store.copyVisit(1007, "05:12")
        val home = AppTestSupport.openHome()
        toCheckPoints(home, "05:12")
        waitUntil { text(home, R.id.show_total_points) == "${store.points(3003)}" }
        // Ten of the patient's money value is entered to be redeemed.
        home.findViewById<EditText>(R.id.show_total_money)!!.setText("10")
        click(home, R.id.data_confirmed_button)
        waitUntil { shown(home, "Error! please try again") }
        // After the refusal, the app stays on the check-points screen.
        assertTrue(current(home) is CheckPointsFragment)
    }

    @Test
    fun aHybridPaymentTakesCashThenCardAndOpensTheSamples() {
        val id = store.copyVisit(1002, "05:13")
        val home = AppTestSupport.openHome()
        toPayment(home, "05:13")
        // The copied visit starts with a balance of 186.
        assertEquals(186.0, store.balance(id), 0.0)
        click(home, R.id.llhybrid)
        // 100 is paid in cash first.
        dialogInput(R.id.select_amount_pay, "100")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bConfirm)!!.performClick()
        // After the cash part, the dialog switches to the card step for the rest.
        waitUntil { dialogText(R.id.paymentTypeTxt) == "Credit Card Payment" }
        // 186 − 100 = 86 left to pay by card.
        assertEquals(86.0, store.balance(id), 0.0)
        assertEquals("86.0", dialogText(R.id.amount_to_pay))
        val branches = ShadowDialog.getLatestDialog().findViewById<Spinner>(R.id.sBranch)!!
        // Position 0 is a prompt and not a branch, so the branches start at position 1.
        assertEquals(listOf("Please Select a branch", "Smouha", "Gleem"), (0 until branches.count).map { branches.getItemAtPosition(it) })
        branches.setSelection(2)
        // A single round of waiting lets the selection be processed before the confirm click.
        waitUntil { true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bConfirm)!!.performClick()
        waitUntil { current(home) is SamplesFragment && (home.findViewById<RecyclerView>(R.id.rvTests2)?.adapter?.itemCount ?: 0) > 0 }
        assertEquals(0.0, store.balance(id), 0.0)
        // The two parts are recorded as separate payments, 100 + 86 = 186, which leaves a balance
        // of zero.
        assertTrue(store.events().containsAll(listOf("payment $id 100.0 mode 1", "payment $id 86.0 mode 3")))
    }

    @Test
    fun samplesAreCollectedAndLinkedToTypedAndScannedBarcodes() {
        val id = store.copyVisit(1002, "05:14")
        val home = AppTestSupport.openHome()
        toPayment(home, "05:14")
        // Cash pays the whole balance in one go.
        click(home, R.id.llCash)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bConfirm)!!.performClick()
        waitUntil { current(home) is SamplesFragment }
        val list = home.findViewById<RecyclerView>(R.id.rvTests2)!!
        waitUntil { list.adapter?.itemCount == 2 }
        // Paying marks the visit as collected and creates its samples.
        assertEquals(true, store.visitState(id)!!["collected"])
        val samples = store.samples(id)
        assertEquals(listOf(1, 4), samples.map { it["type"] })

        val typed = rowOf(list, 0)
        val typedId = typed.findViewById<TextView>(R.id.sampleId)!!.text.toString()
        // a refused barcode, then the corrected one
        typed.findViewById<EditText>(R.id.etPreprinteBarcodeValue)!!.setText("TY")
        typed.findViewById<View>(R.id.bConfirm)!!.performClick()
        waitUntil { shown(home, "Invalid barcode") && !typed.findViewById<View>(R.id.loadingBar)!!.isShown }
        // "TY" followed by the visit id is accepted, and the confirmed row leaves the list, taking
        // it from two rows to one.
        typed.findViewById<EditText>(R.id.etPreprinteBarcodeValue)!!.setText("TY$id")
        typed.findViewById<View>(R.id.bConfirm)!!.performClick()
        waitUntil { list.adapter?.itemCount == 1 }

        val scannedId = rowOf(list, 0).findViewById<TextView>(R.id.sampleId)!!.text.toString()
        // The remaining sample is linked through the scanner, with one row on the list when it
        // comes back.
        scanFirstRowAndConfirm(home, R.id.rvTests2, SamplesFragment::class.java, 1, "SC$id")

        // Once the last sample is confirmed, the app returns to the home content.
        waitUntil { current(home) is ContentHomeFragment }
        val barcodes = store.samples(id).associate { "${it["id"]}" to it["barcode"] }
        assertEquals(mapOf(typedId to "TY$id", scannedId to "SC$id"), barcodes)
        // The visit is gone from today's list; the non-empty check rules out a list caught
        // mid-refresh, for which todaysTimes returns empty.
        waitUntil { todaysTimes(home).isNotEmpty() && todaysTimes(home).none { it.startsWith("05:14") } }
    }

    @Test
    fun preprintedBarcodesAreLinkedToTheSamplesOfATypedVisitNumber() {
        val home = AppTestSupport.openHome("karim.nabil@example.com", "Karim#2024")
        drawer(home, R.id.vst_samples)
        waitUntil { current(home) is SamplesInputFragment }
        // The typed visit number brings up visit 1008's three samples, as the final check on
        // store.samples(1008) shows.
        home.findViewById<EditText>(R.id.visitIdInput)!!.setText("240108")
        click(home, R.id.retrieve_samples)
        waitUntil { current(home) is SamplesPreprintFragment && home.findViewById<RecyclerView>(R.id.resultsRecyclerView)?.adapter?.itemCount == 3 }
        assertEquals("Nour Samir Adel", text(home, R.id.patName))
        val list = home.findViewById<RecyclerView>(R.id.resultsRecyclerView)!!
        val typed = rowOf(list, 0)
        typed.findViewById<EditText>(R.id.etPreprinteBarcodeValue)!!.setText("PP6011")
        typed.findViewById<View>(R.id.bConfirm)!!.performClick()
        // The confirmed row leaves the list, taking it from three rows to two.
        waitUntil { list.adapter?.itemCount == 2 }

        scanFirstRowAndConfirm(home, R.id.resultsRecyclerView, SamplesPreprintFragment::class.java, 2, "PP6012")
        waitUntil { home.findViewById<RecyclerView>(R.id.resultsRecyclerView)!!.adapter?.itemCount == 1 }
        // The third sample was never confirmed, so its barcode stays empty.
        assertEquals(mapOf(6011L to "PP6011", 6012L to "PP6012", 6013L to ""), store.samples(1008).associate { it["id"] to it["barcode"] })
    }

    @Test
    fun aCovidAntigenResultIsSetThenAuthorised() {
        val home = AppTestSupport.openHome("karim.nabil@example.com", "Karim#2024")
        drawer(home, R.id.covid_ag)
        waitUntil { current(home) is GetCovidAgTestFragment }
        home.findViewById<EditText>(R.id.vstNumbInput)!!.setText("240108")
        click(home, R.id.nxtBtn)
        waitUntil { current(home) is SetTestAgResultsFragment }
        assertEquals("Nour Samir Adel", text(home, R.id.patName))
        // Choosing negative and pressing the button records the result without authorising it.
        home.findViewById<android.widget.RadioButton>(R.id.negRadioButton)!!.performClick()
        click(home, R.id.btn)
        waitUntil { current(home) is AuthenticateCovidResultFragment }
        assertEquals(listOf("Negative"), store.covidResults(1008))
        // The same button on the next screen authorises the result and goes back to the result
        // screen.
        click(home, R.id.btn)
        waitUntil { current(home) is SetTestAgResultsFragment }
        assertEquals(listOf("Negative authorised"), store.covidResults(1008))
    }

    @Test
    fun paraSamplesAreRecollectedAndReassignedToAnotherBranch() {
        val home = AppTestSupport.openHome()
        drawer(home, R.id.para_samples)
        waitUntil { current(home) is ParaSamplesFragment }
        home.findViewById<EditText>(R.id.visitIdInput)!!.setText("1005")
        click(home, R.id.retrieve_samples)
        val list = home.findViewById<RecyclerView>(R.id.rvSamples)!!
        waitUntil { list.adapter?.itemCount == 2 }
        // Rows are found by sample id, because the test does not rely on the order of the list.
        fun row(sample: String) = (0 until list.adapter!!.itemCount).map { rowOf(list, it) }
            .first { it.findViewById<TextView>(R.id.sampleId)!!.text.toString() == sample }
        assertEquals("Send_Processing_Centre", row("6001").findViewById<TextView>(R.id.sampleStatus)!!.text.toString())
        // A sample already sent to the processing centre gets no recollect button.
        assertEquals(View.GONE, row("6001").findViewById<View>(R.id.recollectBtn)!!.visibility)
        assertEquals("Collected", row("6002").findViewById<TextView>(R.id.sampleStatus)!!.text.toString())
        row("6002").findViewById<View>(R.id.recollectBtn)!!.performClick()
        // The adapter may be replaced while the list reloads, hence the null check before reading
        // the row.
        waitUntil { list.adapter != null && row("6002").findViewById<TextView>(R.id.sampleStatus)!!.text.toString() == "Recollect_Requested" }
        assertEquals(7, store.samples(1005).first { it["id"] == 6002L }["status"])

        row("6002").findViewById<View>(R.id.ed_processing)!!.performClick()
        waitUntil { current(home) is ReassignParaSampleFragment }
        val branches = home.findViewById<Spinner>(R.id.sBranch)!!
        waitUntil { branches.count == 3 }
        // The branch is looked up by name, not by position, in the spinner's ChemistBranch items.
        val gleem = (0 until branches.count).first { (branches.getItemAtPosition(it) as ChemistBranch).BRANCHNAME == "Gleem" }
        branches.setSelection(gleem)
        waitUntil { true }
        click(home, R.id.bReassign)
        val result = home.findViewById<RecyclerView>(R.id.rvSamples)!!
        // After reassigning, the list is shown again with both samples.
        waitUntil { result.visibility == View.VISIBLE && result.adapter?.itemCount == 2 }
        assertEquals(401, store.samples(1005).first { it["id"] == 6002L }["lab"])
        assertTrue((0 until 2).any { rowOf(result, it).findViewById<TextView>(R.id.processingCenter)!!.text.toString() == "Gleem" })
    }

    // ---- rules and error paths ----

    @Test
    fun anUnknownPromoCodeAndMorePointsThanThePatientHasChangeNothing() {
        val id = store.copyVisit(1007, "05:15")
        val home = AppTestSupport.openHome()
        toCheckPoints(home, "05:15")
        click(home, R.id.promoCode)
        dialogInput(R.id.promoCode, "NOPE10")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bSend)!!.performClick()
        waitUntil { shown(home, "Invalid promo code") }
        // An unknown code leaves the visit without a promo code and with a zero discount.
        assertEquals(listOf("", 0.0), store.visitState(id)!!.let { listOf(it["PROMO_CODE"], it["DISCOUNTVALUE"]) })

        waitUntil { text(home, R.id.show_total_points) == "${store.points(3003)}" }
        // One more than the patient's points is above what is available, so it is refused.
        home.findViewById<EditText>(R.id.show_total_money)!!.setText("${store.points(3003).toInt() + 1}")
        click(home, R.id.data_confirmed_button)
        waitUntil { ShadowToast.getTextOfLatestToast() == "This value is greater than available total money" }
        // 151 fits within the points but exceeds the visit cost, so it gets the other refusal.
        home.findViewById<EditText>(R.id.show_total_money)!!.setText("151")
        click(home, R.id.data_confirmed_button)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Inserted Value is greater than visit cost" }
    }

    @Test
    fun aFullyDiscountedVisitIsPaidWithZeroByItself() {
        val id = store.copyVisit(1007, "05:16")
        val home = AppTestSupport.openHome()
        toCheckPoints(home, "05:16")
        click(home, R.id.promoCode)
        dialogInput(R.id.promoCode, "FULLCARE")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bSend)!!.performClick()
        // This promo code brings the cost down to 0.0.
        waitUntil { text(home, R.id.tvTodayVisitCost) == "0.0" }
        click(home, R.id.paymentbtn)
        waitUntil { current(home) is PaymentFragment }
        // The payment screen shows a dialog, and no amount is chosen by the test.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Advancing the main looper two seconds lets the zero payment go ahead by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitUntil { current(home) is SamplesFragment }
        assertTrue(store.events().contains("payment $id 0.0 mode 1"))
    }

    @Test
    fun samplesRefuseAMissingOrInvalidBarcodeAndTheScannerAFrameWithoutOne() {
        val id = store.copyVisit(1002, "05:17")
        val home = AppTestSupport.openHome()
        toPayment(home, "05:17")
        click(home, R.id.llCash)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bConfirm)!!.performClick()
        waitUntil { current(home) is SamplesFragment && home.findViewById<RecyclerView>(R.id.rvTests2)?.adapter?.itemCount == 2 }
        val row = rowOf(home.findViewById(R.id.rvTests2)!!, 0)
        // Confirming with an empty barcode is refused before anything is saved.
        row.findViewById<View>(R.id.bConfirm)!!.performClick()
        waitUntil { shown(home, "Please provide sample barcode") }
        row.findViewById<EditText>(R.id.etPreprinteBarcodeValue)!!.setText("98-1")
        row.findViewById<View>(R.id.bConfirm)!!.performClick()
        waitUntil { shown(home, "Invalid barcode") }
        // Neither refusal wrote a barcode to the store.
        assertEquals(listOf("", ""), store.samples(id).map { it["barcode"] })

        row.findViewById<View>(R.id.bCapture)!!.performClick()
        waitUntil { current(home) is BarcodeScannerFragment }
        // A frame with no barcode is fed to the scanner.
        ScannedFrames.scan(home, null)
        click(home, R.id.btnScan)
        // The scanner refuses with a toast and stays on its screen.
        assertEquals("No detections !", ShadowToast.getTextOfLatestToast())
        assertTrue(current(home) is BarcodeScannerFragment)
    }

    @Test
    fun aVisitWithoutAntigenTestIsRefusedAndTheNextNumberTypedIsLookedUp() {
        val home = AppTestSupport.openHome("karim.nabil@example.com", "Karim#2024")
        drawer(home, R.id.covid_ag)
        waitUntil { current(home) is GetCovidAgTestFragment }
        // This visit has no antigen test, so it is refused and the screen stays.
        home.findViewById<EditText>(R.id.vstNumbInput)!!.setText("240095")
        click(home, R.id.nxtBtn)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Error" }
        assertTrue(current(home) is GetCovidAgTestFragment)
        // A second number typed on the same screen is looked up again.
        home.findViewById<EditText>(R.id.vstNumbInput)!!.setText("240106")
        click(home, R.id.nxtBtn)
        waitUntil { current(home) is SetTestAgResultsFragment }
        assertEquals("Nour Samir Adel", text(home, R.id.patName))
    }

    @Test
    fun aSampleAlreadySentToItsProcessingCentreIsNotReassigned() {
        val home = AppTestSupport.openHome()
        drawer(home, R.id.para_samples)
        waitUntil { current(home) is ParaSamplesFragment }
        home.findViewById<EditText>(R.id.visitIdInput)!!.setText("1005")
        click(home, R.id.retrieve_samples)
        val list = home.findViewById<RecyclerView>(R.id.rvSamples)!!
        waitUntil { list.adapter?.itemCount == 2 }
        (0 until 2).map { rowOf(list, it) }.first { it.findViewById<TextView>(R.id.sampleId)!!.text.toString() == "6001" }
            .findViewById<View>(R.id.ed_processing)!!.performClick()
        waitUntil { current(home) is ReassignParaSampleFragment }
        val branches = home.findViewById<Spinner>(R.id.sBranch)!!
        waitUntil { branches.count == 3 }
        branches.setSelection((0 until branches.count).first { (branches.getItemAtPosition(it) as ChemistBranch).BRANCHNAME == "Gleem" })
        waitUntil { true }
        click(home, R.id.bReassign)
        waitUntil { shown(home, "Error!!") }
        // The refusal leaves the sample's lab unchanged at 1.
        assertEquals(1, store.samples(1005).first { it["id"] == 6001L }["lab"])
    }

    // ---- helpers ----

    private fun current(home: HomeActivity): Fragment {
        // The container holds the NavHostFragment, and its primary navigation fragment is the
        // destination currently shown.
        val host = home.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * Returns null when the view is not in the current layout.
     */
    private fun text(home: HomeActivity, id: Int) = home.findViewById<TextView>(id)?.text?.toString()

    /**
     * Matches a substring of any visible text, so longer messages still match.
     */
    private fun shown(home: HomeActivity, text: String) = visibleTexts(home).any { it.contains(text) }

    private fun click(home: HomeActivity, id: Int) = home.findViewById<View>(id)!!.performClick()

    /**
     * Always acts on the most recently shown dialog.
     */
    private fun dialogInput(id: Int, text: String) = ShadowDialog.getLatestDialog().findViewById<EditText>(id)!!.setText(text)

    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id)?.text?.toString()

    private fun drawer(home: HomeActivity, item: Int) {
        // Performs the menu item as a tap on the drawer entry would.
        home.findViewById<NavigationView>(R.id.side_bar)!!.menu.performIdentifierAction(item, 0)
    }

    /** The times of the rows of today's list; empty while the list is being replaced (a row gone meanwhile). */
    private fun todaysTimes(home: HomeActivity): List<String> {
        // Before the list exists, there are no times.
        val list = home.findViewById<RecyclerView>(R.id.rvTodayVisit) ?: return listOf()
        return try {
            (0 until (list.adapter?.itemCount ?: 0)).map { rowOf(list, it, 2_000).findViewById<TextView>(R.id.tvTodayVisitTime)!!.text.toString() }
        } catch (e: IllegalStateException) {
            listOf()
        }
    }

    /**
     * The first row of list [listId] is scanned as [barcode]; back on [screen] with [rows] rows, the row shows it and is
     * confirmed.
     */
    private fun scanFirstRowAndConfirm(home: HomeActivity, listId: Int, screen: Class<out Fragment>, rows: Int, barcode: String) {
        rowOf(home.findViewById(listId)!!, 0).findViewById<View>(R.id.bCapture)!!.performClick()
        waitUntil { current(home) is BarcodeScannerFragment }
        ScannedFrames.scan(home, barcode)
        // The scanner shows the decoded value before it is accepted.
        waitUntil { text(home, R.id.scannedItemID) == barcode }
        click(home, R.id.btnScan)
        // Returning to the list screen with the expected number of rows means the scan has been
        // applied.
        waitUntil { screen.isInstance(current(home)) && home.findViewById<RecyclerView>(listId)?.adapter?.itemCount == rows }
        val back = rowOf(home.findViewById(listId)!!, 0)
        // The scanned value has been filled into the row's barcode field.
        assertEquals(barcode, back.findViewById<EditText>(R.id.etPreprinteBarcodeValue)!!.text.toString())
        back.findViewById<View>(R.id.bConfirm)!!.performClick()
    }

    private fun rowOf(list: RecyclerView, i: Int, timeoutMillis: Long = 20_000): View {
        // RecyclerView binds only rows near the visible area, so scrolling first makes the row get
        // a view holder.
        list.scrollToPosition(i)
        waitUntil(timeoutMillis) { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Taps the row of today's list whose time is hhmm, then goes through arrival, documents (skipped), preparation
     *  (fasting "yes", others "no"), the survey (skipped) and the tests (all) to the check-points screen. */
    private fun toCheckPoints(home: HomeActivity, hhmm: String) {
        val list = home.findViewById<RecyclerView>(R.id.rvTodayVisit)!!
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // The row is chosen by the start of its time, so only this test's copied visit matches.
        val row = (0 until list.adapter!!.itemCount).map { rowOf(list, it) }
            .first { it.findViewById<TextView>(R.id.tvTodayVisitTime)!!.text.startsWith(hhmm) }
        row.findViewById<View>(R.id.llTodayVisit)!!.performClick()
        waitUntil { current(home) is VisitDetailsFragment && !text(home, R.id.tvTodayVisitName).isNullOrEmpty() }
        // Marking arrival asks for confirmation in a dialog.
        click(home, R.id.ArrivedFlag)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.data_confirmed_button)!!.performClick()
        waitUntil { current(home) is UploadDocumentsFragment }
        click(home, R.id.skipBtn)
        waitUntil { current(home) is VisitPreparationFragment }
        val questions = home.findViewById<RecyclerView>(R.id.rvTests2)!!
        // Each confirmed question leaves the list; the loop ends when the app moves past the
        // preparation screen.
        while (true) {
            waitUntil { current(home) !is VisitPreparationFragment || (questions.adapter?.itemCount ?: 0) > 0 }
            if (current(home) !is VisitPreparationFragment) break
            val count = questions.adapter!!.itemCount
            val q = rowOf(questions, 0)
            // Blank answers get "no", and prefilled answers are kept as they are.
            q.findViewById<EditText>(R.id.etPreprinteBarcodeValue)!!.apply { if (text.isBlank()) setText("no") }
            q.findViewById<View>(R.id.bConfirm)!!.performClick()
            // Waiting for the count to drop ensures the next pass reads the new first row, not the
            // one just confirmed.
            waitUntil { current(home) !is VisitPreparationFragment || questions.adapter!!.itemCount < count }
        }
        waitUntil { current(home) is SurveyFragment }
        // The survey is skipped with its confirm button.
        click(home, R.id.bConfirm)
        waitUntil { current(home) is TestCollectionFragment }
        // The tests list must have rows before payment is opened.
        waitUntil { (home.findViewById<RecyclerView>(R.id.content)!!.adapter?.itemCount ?: 0) > 0 }
        click(home, R.id.paymentbtn)
        // The cost being filled shows the check-points screen has its details.
        waitUntil { current(home) is CheckPointsFragment && !text(home, R.id.tvTodayVisitCost).isNullOrEmpty() }
        // the screen shows the details held before its own fetch of them is back; while that fetch is out, the app skips
        // the fetch that it starts after a promo code or a payment, and the balance stays the one before it
        AppTestSupport.waitForAppWork()
    }

    private fun toPayment(home: HomeActivity, hhmm: String) {
        // toPayment continues from the check-points screen straight to payment.
        toCheckPoints(home, hhmm)
        click(home, R.id.paymentbtn)
        waitUntil { current(home) is PaymentFragment }
        // App work is awaited so the payment screen's loading has settled before tests read
        // balances or press buttons.
        AppTestSupport.waitForAppWork()
    }
}
