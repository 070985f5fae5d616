/*
 * Drives HomeActivity and the screens it reaches through Robolectric against the shared test
 * server. It covers the home screen's today list and pending-request counter, the drawer, bottom
 * bar, FAB and toolbar routes, answering pending offers, push notifications and the
 * accepted-visits list. Each test opens the home screen through AppTestSupport, waits on view
 * state with waitUntil, and checks both the views and the server store. The visit-answering test
 * logs in with its own account. The other accounts' data is left as it was, and the version test
 * restores the one list it empties.
 */
package beltatia.alborg.chemist

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import beltatia.alborg.chemist.AppTestSupport.visibleTexts
import beltatia.alborg.chemist.AppTestSupport.waitUntil
import beltatia.alborg.chemist.firebaseCloudMessaging.AppFirebaseNotificationService
import beltatia.alborg.chemist.ui.cashbox.CashBoxActivity
import beltatia.alborg.chemist.ui.changePass.ChangePasswordActivity
import beltatia.alborg.chemist.ui.chemistreport.ChemistReportActivity
import beltatia.alborg.chemist.ui.createvisit.CreateVisitActivity
import beltatia.alborg.chemist.ui.discount.DiscountActivity
import beltatia.alborg.chemist.ui.editdoctor.EditDoctorActivity
import beltatia.alborg.chemist.ui.home.HomeActivity
import beltatia.alborg.chemist.ui.notifications.NotificationActivity
import beltatia.alborg.chemist.ui.rejectedDocs.RejectedDocsActivity
import beltatia.alborg.chemist.ui.uploadDocument.ExternalUploadActivity
import beltatia.alborg.chemist.viewmodel.VisitsFlowViewModel
import com.github.ixsarix.bottomnavigationcircles.BottomNavigationCircles
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/**
 * The jobs reached from HomeActivity: today's visits, pending visit requests, push notifications, accepted visits.
 * Seed accounts of their own: Laila (103) has visits that no test changes; Youssef (104) answers his offers here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h2400dp")
class HomeTest {

    /**
     * A getter, not a stored value, so every read asks AppTestSupport for the store of the server
     * currently running.
     */
    private val store get() = AppTestSupport.server.store()

    /**
     * Runs after every test so no background work of one test reaches the next.
     */
    @After
    fun finishAppWork() = AppTestSupport.waitForAppWork()

    /**
     * Opens the home screen as the seed account whose visits no test alters, so counts like two
     * today rows and three accepted rows stay fixed.
     */
    private fun laila() = AppTestSupport.openHome("laila.hamed@example.com", "Laila#2024")

    /**
     * The nav host in R.id.container owns the fragment destinations; the tests read its current
     * destination to see which screen is showing.
     */
    private fun navController(home: HomeActivity) =
        (home.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment).navController

    /** The item views of a list, each with its visible texts. */
    private fun items(list: RecyclerView): List<Pair<View, List<String>>> =
        (0 until list.childCount).map { list.getChildAt(it) }.map { it to texts(it) }

    /**
     * Walks the tree depth-first in child order, so texts come out in layout order. Only shown,
     * non-blank TextViews count, so hidden labels do not break the exact list comparisons below.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> if (view.isShown && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
        else -> emptyList()
    }

    /**
     * single() throws if no row, or more than one row, contains the text, so each lookup proves
     * the text is unique in the list.
     */
    private fun item(list: RecyclerView, text: String) = items(list).single { text in it.second }.first

    /** The next activity of that class the app started (the started activities are recorded app-wide, in order). */
    private fun nextStarted(cls: Class<*>, action: String? = null): Intent {
        // Each nextStartedActivity call removes the start it returns, so any starts read before
        // the match are dropped for good.
        var found: Intent? = null
        waitUntil {
            // generateSequence stops at the first null, which ends a pass once the recorded starts
            // run out. waitUntil repeats the pass until a start of the wanted class, and of the
            // given action if one is given, has been recorded.
            found = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                .firstOrNull { it.component?.className == cls.name && (action == null || it.action == action) }
            found != null
        }
        // Non-null here, because waitUntil only returns once the block has found a start.
        return found!!
    }

    /**
     * Fires the menu item as if it were tapped in the side bar, without opening the drawer.
     */
    private fun clickDrawerItem(home: HomeActivity, id: Int) {
        home.findViewById<NavigationView>(R.id.side_bar)!!.menu.performIdentifierAction(id, 0)
        waitUntil { true }
    }

    /**
     * Two rows for the account, a pending counter of 1, the same greeting in both drawer headers,
     * three distinct pager images, and a tap leading to the visit's detail fragment.
     */
    @Test
    fun homeShowsTodaysVisitsAndATapOpensTheVisit() {
        val home = laila()
        val list = home.findViewById<RecyclerView>(R.id.rvTodayVisit)!!
        waitUntil { list.childCount == 2 }
        // An exact, ordered list, so any extra, missing or reordered visible text in that row
        // fails the test.
        assertEquals(listOf("132 L.E.", "132.0 L.E.", "5 Kafr Abdo St, Alexandria", "Salma Ali Youssef", "01122334455", "09:30 AM",
            "Complete Blood Count (CBC)", "Cancel"), item(list, "Salma Ali Youssef").let { texts(it) })
        assertTrue(texts(item(list, "Nour Samir Adel")).containsAll(listOf("463.0 L.E.", "31 Makram Ebeid St, Nasr City, Cairo", "01:00 PM")))
        assertFalse(home.findViewById<View>(R.id.tvNoVisit)!!.isShown)
        waitUntil { home.findViewById<TextView>(R.id.tvcount)!!.text == "1" && "Welcome Laila Hamed" in visibleTexts(home) }
        val sideBar = home.findViewById<NavigationView>(R.id.side_bar)!!
        // getHeaderView(0) is the NavigationView's own header; R.id.headerSide is a second header
        // view in the activity, and both must carry the same texts.
        for (header in listOf(sideBar.getHeaderView(0), home.findViewById(R.id.headerSide)!!)) {
            assertEquals("Welcome Laila Hamed", header.findViewById<TextView>(R.id.header_textview_email)!!.text)
            assertEquals("Version : alpha-1.4.6", header.findViewById<TextView>(R.id.header_app_version)!!.text)
        }
        // No alert is up, which sets this normal start apart from the blocking dialog of the
        // unsupported-version test.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null)

        val pager = home.findViewById<ViewPager>(R.id.viewPagerMain)!!
        val shown = mutableSetOf<Int>()
        // Moves to each page in turn and records the drawable resource of the first child of every
        // page view the pager holds at that moment. Neighbouring pages kept by the pager add to
        // the set as well.
        for (page in 0 until pager.adapter!!.count) {
            pager.currentItem = page
            waitUntil { true }
            (0 until pager.childCount).mapTo(shown) { shadowOf((pager.getChildAt(it) as ViewGroup).getChildAt(0).let { v -> v as ImageView }.drawable).createdFromResId }
        }
        // Checked as a set, so the order and any duplicates from overlapping passes do not matter,
        // but every page image must have appeared.
        assertEquals(setOf(R.drawable.page1, R.drawable.page2, R.drawable.page3), shown)

        item(list, "Salma Ali Youssef").findViewById<View>(R.id.llTodayVisit)!!.performClick()
        waitUntil { navController(home).currentDestination?.id == R.id.visitDetailsFragment &&
            home.findViewById<TextView>(R.id.tvTodayVisitName)?.text.toString() == "Salma Ali Youssef" }
        // The detail fragment reads the visit from this activity-scoped view model, so the tapped
        // row must have set selectedVisit to visit 1301.
        assertEquals("1301", ViewModelProvider(home)[VisitsFlowViewModel::class.java].selectedVisit!!.VisitCode)
    }

    @Test
    fun unsupportedVersionShowsTheBlockingDialog() {
        // Reaches by reflection into the store's private field d, then its versions list, to empty
        // that list while this test runs.
        val seed = store.javaClass.getDeclaredField("d").apply { isAccessible = true }.get(store)
        @Suppress("UNCHECKED_CAST")
        val versions = seed.javaClass.getDeclaredField("versions").apply { isAccessible = true }.get(seed) as MutableList<String>
        // toList() copies the entries before clear(), so the finally block can restore them for
        // the tests that follow on the same store.
        val supported = versions.toList()
        versions.clear()
        try {
            val home = laila()
            waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
            assertEquals("Unsupported App Version", dialog.title)
            // The dialog can't be dismissed, and the activity stays open behind it rather than
            // finishing.
            assertFalse(dialog.isCancelable)
            assertFalse(home.isFinishing)
        } finally {
            versions.addAll(supported)
        }
    }

    /**
     * Each drawer item, bottom-bar entry, the FAB and the toolbar's create button must start its
     * screen or reach its nav destination.
     */
    @Test
    fun drawerBottomBarFabAndToolbarOpenTheirScreens() {
        val home = laila()
        waitUntil { navController(home).currentDestination?.id == R.id.contentHomeFragment }
        val app = shadowOf(home)
        // Reads and throws away every start already recorded, so opened() below sees only the
        // starts caused by the clicks.
        while (app.nextStartedActivity != null) Unit // the permission prompt
        // Takes the next recorded start and checks its class. Unless the key is null, it also
        // checks that the int extra under that key is 103, the id of the logged-in account; a
        // missing extra reads as 0 and fails.
        fun opened(kind: Class<*>, extra: String? = "111") {
            val intent = app.nextStartedActivity
            assertEquals(kind.name, intent.component!!.className)
            if (extra != null) assertEquals(103, intent.getIntExtra(extra, 0))
        }
        val activities = listOf(R.id.notification_item to NotificationActivity::class.java, R.id.chemist_report_item to ChemistReportActivity::class.java,
            R.id.docs to ExternalUploadActivity::class.java, R.id.cashBox to CashBoxActivity::class.java,
            R.id.create_item to CreateVisitActivity::class.java, R.id.edit_doctor to EditDoctorActivity::class.java,
            R.id.rejected_docs to RejectedDocsActivity::class.java, R.id.change_password_item to ChangePasswordActivity::class.java)
        for ((item, kind) in activities) {
            clickDrawerItem(home, item)
            // The two document screens are started with no id extra to check; edit-doctor and
            // change-password carry the id under CHEMIST_ID, and all the rest under "111".
            opened(kind, when (item) { R.id.docs, R.id.rejected_docs -> null; R.id.edit_doctor, R.id.change_password_item -> "CHEMIST_ID"; else -> "111" })
        }
        // These items switch fragments in the nav graph instead of starting an activity, so each
        // is checked by its destination label.
        val destinations = listOf(R.id.covid_ag to "GetCovidAgTestFragment", R.id.vst_samples to "SamplesInputFragment",
            R.id.accepted_list_item to "fragment_accepted_list", R.id.para_samples to "ParaSamplesFragment")
        for ((item, label) in destinations) {
            clickDrawerItem(home, item)
            assertEquals(label, navController(home).currentDestination!!.label)
            // Pops back to the home destination and waits for it, so the next item is fired from
            // the same starting point.
            navController(home).popBackStack()
            waitUntil { navController(home).currentDestination?.id == R.id.contentHomeFragment }
        }

        val bar = home.findViewById<BottomNavigationCircles>(R.id.bottom_bar)!!
        // The bar's children are TextViews holding the item titles, so an entry is found by its
        // title instead of by its position.
        val titles = (0 until bar.childCount).map { (bar.getChildAt(it) as TextView).text.toString() }
        for ((title, kind) in listOf("Cash" to CashBoxActivity::class.java, "Edit doctor" to EditDoctorActivity::class.java,
                "Chemist reports" to ChemistReportActivity::class.java, "Create visit" to CreateVisitActivity::class.java)) {
            bar.getChildAt(titles.indexOf(title)).performClick()
            opened(kind, if (kind == EditDoctorActivity::class.java) "CHEMIST_ID" else "111")
        }
        // The activity-opening entries leave the home entry checked.
        assertTrue(bar.menu.findItem(R.id.btm_home).isChecked)
        home.findViewById<View>(R.id.fab)!!.performClick()
        opened(DiscountActivity::class.java, null)
        // The toolbar with the create button sits in the view of the nav host's first child
        // fragment, not in the activity's own layout.
        home.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.fragments[0].requireView()
            .findViewById<View>(R.id.toolbarLayout)!!.findViewById<View>(R.id.create_item)!!.performClick()
        opened(CreateVisitActivity::class.java)
    }

    /**
     * Uses the second seed account, whose two pending offers are accepted and rejected here and so
     * can only be answered once.
     */
    @Test
    fun pendingRequestsAreAcceptedAndRejectedOnTheServer() {
        val main = AppTestSupport.startMain()
        waitUntil { main.findViewById<View>(R.id.etEmail)?.isShown == true }
        main.findViewById<EditText>(R.id.etEmail)!!.setText("youssef.tarek@example.com")
        main.findViewById<EditText>(R.id.etPassword)!!.setText("Youssef#2024")
        main.findViewById<View>(R.id.bLogin)!!.performClick()
        // Robolectric only records the start that the login makes, so the test builds HomeActivity
        // itself from that recorded intent.
        val homeLife = Robolectric.buildActivity(HomeActivity::class.java, nextStarted(HomeActivity::class.java)).setup()
        val home = homeLife.get()
        // This account has no visits today yet and two requests pending, so the empty-list text is
        // shown and the counter reads 2.
        waitUntil { home.findViewById<View>(R.id.tvNoVisit)!!.isShown && home.findViewById<TextView>(R.id.tvcount)!!.text == "2" }
        assertTrue("No visits today" in visibleTexts(home))

        clickDrawerItem(home, R.id.notification_item)
        // Pausing home while the requests screen is in front lets the resume at the end replay the
        // return to the home screen.
        homeLife.pause()
        val notifications = Robolectric.buildActivity(NotificationActivity::class.java, nextStarted(NotificationActivity::class.java)).setup()
        val list = notifications.get().findViewById<RecyclerView>(R.id.rvRequests)!!
        waitUntil { list.childCount == 2 }
        // Request dates are shown in LocalDate's ISO form, so the seed offers fall on today and
        // tomorrow relative to the test's run.
        val today = LocalDate.now()
        assertTrue(texts(item(list, "Creatinine")).containsAll(listOf("22 Syria St, Roushdy, Alexandria", "60.5", "$today")))
        assertTrue(texts(item(list, "Urine Analysis")).containsAll(listOf("9 Abou Qir St, Gleem, Alexandria", "77.0", "${today.plusDays(1)}")))

        item(list, "Creatinine").findViewById<View>(R.id.bAccept)!!.performClick()
        waitUntil { list.childCount == 1 }
        // After the accept the store holds the offer with "C" and an empty reply.
        assertEquals(listOf("C", ""), store.offer(1305))

        // Rejecting opens a dialog for a reply; the typed text is what the store must keep as the
        // rejection's reply.
        item(list, "Urine Analysis").findViewById<View>(R.id.bCancel)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etReply)!!.setText("Off duty tomorrow")
        dialog.findViewById<View>(R.id.bConfirm)!!.performClick()
        waitUntil { list.childCount == 0 }
        assertEquals(listOf("R", "Off duty tomorrow"), store.offer(1306))

        // Back on the home screen: the visit accepted for today is listed, no request is pending, and it is an accepted visit.
        notifications.pause()
        homeLife.resume()
        val visits = home.findViewById<RecyclerView>(R.id.rvTodayVisit)!!
        // After the resume, the visit accepted for today appears as the only row and the counter
        // drops to 0, since both requests have been answered.
        waitUntil { visits.childCount == 1 && home.findViewById<TextView>(R.id.tvcount)!!.text == "0" }
        assertTrue(texts(visits.getChildAt(0)).containsAll(listOf("Ahmed Mohamed Hassan", "04:00 PM")))
        clickDrawerItem(home, R.id.accepted_list_item)
        waitUntil { home.findViewById<RecyclerView>(R.id.acceptedListRV)?.childCount == 1 }
        assertTrue("Creatinine" in texts(home.findViewById<RecyclerView>(R.id.acceptedListRV)!!.getChildAt(0)))
    }

    @Test
    fun pushNotificationIsShownOnlyWhenLoggedInAndOpensTheRequests() {
        // Starts the app process with no one logged in, so the first message arrives before any
        // login.
        AppTestSupport.startProcess()
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Each delivery builds a fresh service and hands it a receive intent built from a message
        // whose data has visit 1303. The message id differs between the two calls.
        fun deliver(id: String) {
            val service = Robolectric.buildService(AppFirebaseNotificationService::class.java).create().get()
            service.handleIntent(RemoteMessage.Builder("chemist@fcm.googleapis.com").setMessageId(id).addData("visit", "1303").build()
                .toIntent().setAction("com.google.android.c2dm.intent.RECEIVE"))
        }
        deliver("visit-offer-1")
        laila() // the login takes longer than the dropped message
        // The message delivered before the login left no notification.
        assertEquals(0, shadowOf(manager).allNotifications.size)
        deliver("visit-offer-2")
        waitUntil { shadowOf(manager).allNotifications.size == 1 }
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Important", shadowOf(notification).contentTitle)
        assertEquals("beltatia.alborg.chemist.firebase.notification.channel", notification.channelId)
        assertTrue(manager.getNotificationChannel(notification.channelId) != null)
        // savedIntent is the intent wrapped in the notification's PendingIntent, which is what a
        // tap would send.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals("actions_show_notification_tab", tap.action)
        assertEquals(MainActivity::class.java.name, tap.component!!.className)

        AppTestSupport.startMain(tap)
        // MainActivity passes the tap's action on to HomeActivity, so only a home start carrying
        // that action is taken. Home in turn starts the requests screen.
        Robolectric.buildActivity(HomeActivity::class.java, nextStarted(HomeActivity::class.java, tap.action)).setup()
        val notifications = Robolectric.buildActivity(NotificationActivity::class.java, nextStarted(NotificationActivity::class.java)).setup().get()
        val list = notifications.findViewById<RecyclerView>(R.id.rvRequests)!!
        waitUntil { list.childCount == 1 }
        assertTrue("Creatinine" in texts(list.getChildAt(0)))
    }

    @Test
    fun acceptedVisitsAreListedAndOpenTheirDetails() {
        val home = laila()
        clickDrawerItem(home, R.id.accepted_list_item)
        val list = home.findViewById<RecyclerView>(R.id.acceptedListRV)!!
        waitUntil { list.childCount == 3 }
        val future = LocalDate.now().plusDays(3)
        // The date and time of the visit share one TextView, joined by a line break; the date is
        // three days after today.
        assertEquals(listOf("220.0", "Salma Ali Youssef", "$future\n11:30:00", "Ferritin", "5 Kafr Abdo St, Alexandria", "View"),
            texts(item(list, "Ferritin")))
        item(list, "Ferritin").findViewById<View>(R.id.bView)!!.performClick()
        waitUntil { navController(home).currentDestination?.id == R.id.visitDetailsFragment &&
            home.findViewById<TextView>(R.id.tvTodayVisitName)?.text.toString() == "Salma Ali Youssef" }
        // The detail fragment is reached with a FromAcceptedList argument holding the same string,
        // which marks where it was opened from.
        assertEquals("FromAcceptedList", navController(home).currentBackStackEntry!!.arguments!!.getString("FromAcceptedList"))
        assertEquals("1304", ViewModelProvider(home)[VisitsFlowViewModel::class.java].selectedVisit!!.VisitCode)
    }
}
