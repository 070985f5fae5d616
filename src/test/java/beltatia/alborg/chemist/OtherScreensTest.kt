/*
 * Exercises the screens started from the home drawer, bottom bar and FAB against the test server:
 * cash-box transfers, the chemist report and its receipt download, the discount price lookup,
 * rejected documents by month, and the external document upload. Each test opens home through
 * AppTestSupport, takes the recorded start with started(), and builds that activity itself. Then
 * it drives the screen's views and checks both the shown texts and the server store. Dates are
 * picked through the latest DatePickerDialog. List rows are read from the RecyclerView's attached
 * children.
 */
package beltatia.alborg.chemist

import android.app.Activity
import android.app.DatePickerDialog
import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import beltatia.alborg.chemist.AppTestSupport.openHome
import beltatia.alborg.chemist.AppTestSupport.waitUntil
import beltatia.alborg.chemist.ui.cashbox.CashBoxActivity
import beltatia.alborg.chemist.ui.chemistreport.ChemistReportActivity
import beltatia.alborg.chemist.ui.discount.DiscountActivity
import beltatia.alborg.chemist.ui.home.HomeActivity
import beltatia.alborg.chemist.ui.rejectedDocs.RejectedDocsActivity
import beltatia.alborg.chemist.ui.uploadDocument.ExternalUploadActivity
import com.github.ixsarix.bottomnavigationcircles.BottomNavigationCircles
import com.google.android.material.navigation.NavigationView
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.time.LocalDate

/** Screens reached from the drawer, the bottom bar or the home FAB: cash box, report, prices, rejected documents, upload. */
@RunWith(RobolectricTestRunner::class)
class OtherScreensTest {

    /**
     * Re-read on each access, so it always points at the store of the server running now.
     */
    private val store get() = AppTestSupport.server.store()
    /**
     * Computed on each access from today's date, so the picked dates and the expected dates agree
     * within a test.
     */
    private val yesterday: LocalDate get() = LocalDate.now().minusDays(1)

    @After
    fun finishAppWork() = AppTestSupport.waitForAppWork()

    @Test
    fun cashBoxTransferIsCreatedRefusedWhilePendingAndCancelled() {
        val home = openHome()
        bottomBar(home, R.id.btm_cash)
        val cash = started(home, CashBoxActivity::class.java)
        // Counts the transfers already on record for that day, so the later checks work whatever
        // earlier runs left in the store.
        val before = store.cashTransfers(101).count { it["date"] == yesterday }
        // yesterday's box holds 350 and its one transfer is accepted
        cash.findViewById<View>(R.id.bSelectDate)!!.performClick()
        pickDate(yesterday)
        // The day's box must show 350.0, and the history list must show exactly the transfers
        // counted above.
        waitUntil { text(cash, R.id.cashBox_money) == "350.0" && rows(cash, R.id.historyTransfersCashBoxRecyclerView).size == before }
        assertTrue(rows(cash, R.id.historyTransfersCashBoxRecyclerView).all {
            "Accepted" in texts(it) && !it.findViewById<View>(R.id.CancelTransferRequestBtn)!!.isShown
        })

        cash.findViewById<View>(R.id.create_transfer_cash_Btn)!!.performClick()
        // The form is ready once its branch spinner holds two entries.
        waitUntil { cash.findViewById<Spinner>(R.id.sBranch)?.adapter?.count == 2 }
        cash.findViewById<EditText>(R.id.targetEmpCode)!!.setText("5001")
        cash.findViewById<View>(R.id.createTransferCashBoxBtn)!!.performClick()
        waitUntil { rows(cash, R.id.historyTransfersCashBoxRecyclerView).any { "Pending" in texts(it) } }
        // The newest transfer of account 101 is taken as the one just made; its id is compared
        // again after the cancel.
        val made = store.cashTransfers(101).last()
        assertEquals(before + 1, store.cashTransfers(101).count { it["date"] == yesterday })
        // Target employee 5001, branch 1, the picked day, the whole 350.0 and status 1 are stored;
        // the pending row also shows the branch and a target name.
        assertEquals(listOf(5001, 1, yesterday, 350.0, 1), listOf(made["target"], made["branch"], made["date"], made["cash"], made["status"]))
        assertTrue(texts(rows(cash, R.id.historyTransfersCashBoxRecyclerView).single { "Pending" in texts(it) })
            .containsAll(listOf("Smouha", "350.0", "Hany Saeed")))

        // a second transfer is refused while this one is pending
        cash.findViewById<View>(R.id.create_transfer_cash_Btn)!!.performClick()
        // With a transfer pending, the form is not shown; only the refusal text appears.
        waitUntil { "Not allowed to create new transfer request until respond on your previous transfers" in allTexts(cash) }
        assertNull(cash.findViewById<View>(R.id.createTransferCashBoxBtn))

        val pending = rows(cash, R.id.historyTransfersCashBoxRecyclerView).single { "Pending" in texts(it) }
        pending.findViewById<View>(R.id.CancelTransferRequestBtn)!!.performClick()
        // Cancelling sets status 3 on the same record instead of adding one, which the id check
        // below confirms.
        waitUntil { store.cashTransfers(101).last()["status"] == 3 }
        waitUntil { rows(cash, R.id.historyTransfersCashBoxRecyclerView).none { "Pending" in texts(it) } }
        assertEquals(made["id"], store.cashTransfers(101).last()["id"])

        // a day without a cash box has no money to transfer
        cash.findViewById<View>(R.id.bSelectDate)!!.performClick()
        // Three days before today, a day with no cash box, so the history is empty and the
        // transfer is refused for zero money.
        pickDate(yesterday.minusDays(2))
        waitUntil { rows(cash, R.id.historyTransfersCashBoxRecyclerView).isEmpty() }
        cash.findViewById<View>(R.id.create_transfer_cash_Btn)!!.performClick()
        waitUntil { "Your money is zero, you have to collect visit" in allTexts(cash) }
        assertNull(cash.findViewById<View>(R.id.createTransferCashBoxBtn))
    }

    @Test
    fun chemistReportShowsTheDaysVisitsAndDownloadsAReceipt() {
        val home = openHome()
        drawer(home, R.id.chemist_report_item)
        val report = started(home, ChemistReportActivity::class.java)
        // The from-date field starts filled; the test waits for that before opening its picker.
        waitUntil { report.findViewById<EditText>(R.id.etFromDate)!!.text.isNotEmpty() }
        report.findViewById<View>(R.id.etFromDate)!!.performClick()
        pickDate(yesterday)
        // yesterday: visit 1005 (number 240095), CBC and urine analysis, 190 paid in full
        waitUntil { rows(report, R.id.rvChemistVisits).any { "1005" in texts(it) } }
        // single() makes sure the picked day lists exactly one visit.
        val row = rows(report, R.id.rvChemistVisits).single()
        assertTrue(texts(row).containsAll(listOf("Ahmed Mohamed Hassan", "Smouha", "190.0", "0.0", "240095", "01012345678", "AH3001")))
        row.findViewById<View>(R.id.ivImageIcon)!!.performClick()
        waitUntil { rows(row, R.id.rvtestrecyclerview).size == 2 }
        // Each test row has its texts joined as they show, with a leading space and a '|' before a
        // code that is blank for the second test.
        assertEquals(listOf(" Complete Blood Count (CBC)|9801000001", " Urine Analysis|"),
            rows(row, R.id.rvtestrecyclerview).flatMap { texts(it) })

        row.findViewById<View>(R.id.bReceipt)!!.performClick()
        val manager = report.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        waitUntil { shadowOf(manager).requestCount == 1 }
        // The shadow download manager is asked for the request's id through a query, so the
        // recorded request can be looked up.
        val id = manager.query(DownloadManager.Query()).use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)) }
        val request = shadowOf(shadowOf(manager).getRequest(id))
        assertEquals("application/pdf", request.mimeType)
        assertTrue(request.destination.toString().endsWith("/Ahmed Mohamed Hassan.pdf"))
        // the link as the app built it, sent to the server the way the HTTP layer redirects the app's calls
        val link = request.uri.toString()
        // The app builds the receipt link against its own service host; the path and the vst query
        // are what matter further down.
        assertTrue(link.startsWith("https://service-one.example:89/API/Visits/visitReceipts?vst="))
        // the receipt is also handed to a PDF viewer
        val view = shadowOf(report).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, link, "application/pdf"), listOf(view.action, view.dataString, view.type))
        // Keeps the link's path and query but points it at the local test server over http, so the
        // receipt the app would fetch can be read.
        val url = link.toHttpUrl().newBuilder().scheme("http").host("127.0.0.1")
            .port(AppTestSupport.server.baseUrl().toHttpUrl().port).build()
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use {
            assertEquals(200, it.code)
            val pdf = it.body!!.string()
            // The PDF text escapes parentheses with a backslash, so the visit line is matched with
            // "\(" and "\)".
            assertTrue(pdf.startsWith("%PDF") && "Visit 1005 \\(number 240095\\)" in pdf && "Patient: Ahmed Mohamed Hassan" in pdf)
        }
    }

    @Test
    fun discountListsCompaniesTariffsAndPricesAndSumsTheChosenTests() {
        val home = openHome()
        home.findViewById<View>(R.id.fab)!!.performClick()
        val discount = started(home, DiscountActivity::class.java)
        discount.findViewById<EditText>(R.id.etSearch)!!.setText("cairo")
        discount.findViewById<View>(R.id.ivSearch)!!.performClick()
        waitUntil { rows(discount, R.id.rvSearch).isNotEmpty() }
        assertEquals(listOf(listOf("Alborg Labs", "Cairo Patients", "Normal Patient")), rows(discount, R.id.rvSearch).map { texts(it) })
        rows(discount, R.id.rvSearch).single().performClick()
        waitUntil { rows(discount, R.id.rvTariff).isNotEmpty() }
        assertEquals(listOf(listOf("Cairo Patients", "Cairo 2024")), rows(discount, R.id.rvTariff).map { texts(it) })
        rows(discount, R.id.rvTariff).single().performClick()
        // Cairo 2024 is 1.1 times the list price: CBC 132.0, TSH 198.0
        waitUntil { rows(discount, R.id.rvTestList).isNotEmpty() }
        val search = discount.findViewById<EditText>(R.id.autoCompleteTextView1)!!
        search.setText("blood count")
        waitUntil { rows(discount, R.id.rvTestList).size == 1 }
        rows(discount, R.id.rvTestList).single().performClick()
        search.setText("tsh")
        waitUntil { rows(discount, R.id.rvTestList).size == 1 && "TSH" in texts(rows(discount, R.id.rvTestList).single()) }
        rows(discount, R.id.rvTestList).single().performClick()
        rows(discount, R.id.rvTestList).single().performClick() // chosen already: not added twice
        // One CBC at 132.0 and one TSH at 198.0 give 330.0. The repeated TSH click leaves the
        // total unchanged.
        assertEquals((0.0 + 132.0 + 198.0).toString(), text(discount, R.id.totalPrice_test_list_text_view))

        // an empty search shows the chosen tests; removing one takes its amount off the total
        search.setText("")
        waitUntil { rows(discount, R.id.rvTestList).size == 2 }
        // An empty search lists only the chosen tests, in the order they were picked, each with
        // its price under the name.
        assertEquals(listOf("Complete Blood Count (CBC)\n\n132.0 LE", "TSH\n\n198.0 LE"), rows(discount, R.id.rvTestList).flatMap { texts(it) })
        rows(discount, R.id.rvTestList).first().findViewById<View>(R.id.removeItem)!!.performClick()
        waitUntil { rows(discount, R.id.rvTestList).size == 1 }
        // Removing the first row, the CBC, leaves 198.0.
        assertEquals((0.0 + 132.0 + 198.0 - 132.0).toString(), text(discount, R.id.totalPrice_test_list_text_view))
    }

    @Test
    fun rejectedDocumentsOfThePickedMonth() {
        val home = openHome()
        drawer(home, R.id.rejected_docs)
        val docs = started(home, RejectedDocsActivity::class.java)
        docs.findViewById<View>(R.id.bSelectDate)!!.performClick()
        pickDate(yesterday)
        waitUntil { rows(docs, R.id.rvSearch).isNotEmpty() }
        // The button shows year and month with no leading zero, so month 3 is shown as 3.
        assertEquals("${yesterday.year}/${yesterday.monthValue}", text(docs, R.id.bSelectDate))
        assertEquals(listOf("240095", "Smouha", "Alexandria Patients", "Ahmed Mohamed Hassan", yesterday.toString()),
            rows(docs, R.id.rvSearch).single().let { r ->
                listOf(R.id.numVal, R.id.branchVal, R.id.customerVal, R.id.patnameVal, R.id.dateVal).map { r.findViewById<TextView>(it)!!.text.toString() }
            })

        // a month without rejected documents
        docs.findViewById<View>(R.id.bSelectDate)!!.performClick()
        // Three months back the account has no rejected documents, so the empty text replaces the
        // list.
        pickDate(yesterday.minusMonths(3))
        waitUntil { docs.findViewById<View>(R.id.tvNoRejected)!!.visibility == View.VISIBLE }
        assertEquals(View.GONE, docs.findViewById<View>(R.id.rvSearch)!!.visibility)
    }

    @Test
    fun externalUploadSendsThePickedImageUnderTheCheckedVisit() {
        // A copy of visit 1007 at 17:00 gives this test its own visit, so the uploaded document
        // does not mix with other tests' data.
        val visit = store.copyVisit(1007, "17:00")
        // The number comes back as a Double; cutting it to a Long keeps ".0" out of the text typed
        // into the field.
        val number = (store.visitState(visit)!!["VISITNUMBER"] as Double).toLong()
        val home = openHome()
        drawer(home, R.id.docs)
        val upload = started(home, ExternalUploadActivity::class.java)
        upload.findViewById<EditText>(R.id.visitIdInput)!!.setText(number.toString())
        upload.findViewById<View>(R.id.getInfoBtn)!!.performClick()
        // The upload button only exists once the visit has been looked up.
        waitUntil { upload.findViewById<View>(R.id.uploadBtn) != null }
        assertEquals("Omar Khaled Fathy", text(upload, R.id.patName))

        upload.findViewById<View>(R.id.uploadDocument)!!.performClick()
        val picker = shadowOf(upload).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        assertEquals("image/*", picker.intent.type)
        val image = Uri.parse("content://test.images/picked/1")
        // The shadow content resolver serves these JPEG bytes for the URI, so the app can read the
        // picked image.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(image, jpeg().inputStream())
        shadowOf(upload).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(image))
        upload.findViewById<View>(R.id.uploadBtn)!!.performClick()
        // The screen finishes at once after the click; the upload itself goes on afterwards, hence
        // the wait for the stored document.
        assertTrue(upload.isFinishing)

        waitUntil { store.documents(visit).isNotEmpty() }
        val doc = store.documents(visit).single()
        // Only these four form fields are compared, so any other fields the upload sends do not
        // affect the test.
        assertEquals(mapOf("branchId" to "1", "userId" to "101", "companyId" to "15", "visitId" to "$visit"),
            doc.fields().filterKeys { it in setOf("branchId", "userId", "companyId", "visitId") })
        assertEquals("image/jpeg", doc.contentType())
        assertTrue(doc.bytes().isNotEmpty())
    }

    @Test
    fun externalUploadRefusesAnUnknownOrMalformedVisitNumber() {
        val home = openHome()
        drawer(home, R.id.docs)
        val upload = started(home, ExternalUploadActivity::class.java)
        val input = upload.findViewById<EditText>(R.id.visitIdInput)!!
        // A number with a letter is refused on the screen, with no server call, so the error can
        // be checked without waiting.
        input.setText("12a")
        upload.findViewById<View>(R.id.getInfoBtn)!!.performClick()
        assertEquals("Invalid visit id", input.error)
        // A well-formed but unknown number is sent to the server, whose answer shows an error and
        // leaves no upload button.
        input.setText("999999")
        upload.findViewById<View>(R.id.getInfoBtn)!!.performClick()
        waitUntil { "Error !" in allTexts(upload) }
        assertNull(upload.findViewById<View>(R.id.uploadBtn))
    }

    // ---- helpers ----

    private fun <T : Activity> started(from: Activity, type: Class<T>): T {
        // Takes the next start recorded by that activity, checks its class, and builds and sets up
        // the activity from that intent.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Fires the item without any wait; each caller then reads the start it recorded.
     */
    private fun drawer(home: HomeActivity, item: Int) {
        home.findViewById<NavigationView>(R.id.side_bar)!!.menu.performIdentifierAction(item, 0)
    }

    private fun bottomBar(home: HomeActivity, item: Int) {
        val bar = home.findViewById<BottomNavigationCircles>(R.id.bottom_bar)!!
        // The entry whose text equals the menu item's title is clicked; single() throws if no
        // entry, or more than one, matches.
        val title = bar.menu.findItem(item).title
        (0 until bar.childCount).map { bar.getChildAt(it) as TextView }.single { it.text == title }.performClick()
    }

    private fun pickDate(date: LocalDate) {
        // Assumes the click just before opened a date picker, which is then the latest dialog.
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from 0, hence the minus one: March, month 3, is passed as 2.
        dialog.datePicker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Null when the view is not in the activity's layout.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)?.text?.toString()

    /**
     * An absent list counts as no rows, which lets waits poll before the list exists.
     */
    private fun rows(activity: Activity, id: Int): List<View> =
        activity.findViewById<RecyclerView>(id)?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } } ?: emptyList()

    /**
     * Requires the list inside the row; a missing one throws.
     */
    private fun rows(parent: View, id: Int): List<View> =
        parent.findViewById<RecyclerView>(id)!!.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    /** The texts of a view and its children, shown or not. */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        else -> emptyList()
    }

    /**
     * Covers the whole window, including views that are not shown.
     */
    private fun allTexts(activity: Activity) = texts(activity.window.decorView)

    /**
     * A 40 by 30 bitmap compressed as JPEG at quality 90 gives real image bytes for the picked
     * URI.
     */
    private fun jpeg(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()
}
