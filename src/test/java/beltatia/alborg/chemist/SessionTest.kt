/*
 * Drives the app's session flows end to end on Robolectric against a stub backend: each test
 * starts activities, types into views, clicks, then polls with waitUntil until the UI, the Room
 * login state or the server Store shows the outcome. The shared stub server from AppTestSupport
 * records requests as event strings and holds a clock shift, and the "chemist.server" system
 * property is the base URL the app is pointed at. Tests that change that shared state (clock
 * shift, server URL, uncaught-exception handler) restore it in a finally block, so later tests
 * still see the shared server as seeded. Every test gets a fresh application before it runs and
 * waits for pending app work after it.
 */
package beltatia.alborg.chemist

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import beltatia.alborg.chemist.AppTestSupport.visibleTexts
import beltatia.alborg.chemist.AppTestSupport.waitUntil
import beltatia.alborg.chemist.presistance.entity.state.LoginState
import beltatia.alborg.chemist.repository.state.StateRepository
import beltatia.alborg.chemist.ui.changePass.ChangePasswordActivity
import beltatia.alborg.chemist.ui.home.HomeActivity
import com.google.android.material.navigation.NavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.BackendServer
import stubs.server.Store
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

/** Session jobs: start and session check, log in, forgotten password, change password, log out. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {

    /** Each test runs as a fresh install: the app reads this test's data dir. */
    @Before
    fun freshInstall() = AppTestSupport.useThisTestsApplication()

    /**
     * Pending app work is awaited before the test's application is unset, so that no job still
     * running from this test outlives it.
     */
    @After
    fun leaveNoAppBehind() {
        AppTestSupport.waitForAppWork()
        AppTestSupport.useThisTestsApplication(null)
    }

    // ---- J1: start and session check ----

    @Test
    fun aLoginStateFromTodayOpensHomeWithTheChemistId() {
        // A timestamp of now puts the stored login on today's date, which is the case that skips
        // the login screen.
        val main = startWithLoginState(System.currentTimeMillis())
        val home = nextStarted(main, HomeActivity::class.java)
        // The "111" extra carries the chemist id; 101 is the id that startWithLoginState stores.
        assertEquals(101, home.getIntExtra("111", 0))
        // The start screen finishes once it has handed over to home.
        assertTrue(main.isFinishing)
    }

    @Test
    fun aLoginStateFromAnEarlierDayLogsOutAndShowsTheLoginScreen() {
        val before = logouts()
        // One DAY back puts the stored login on yesterday's date, so the session counts as stale.
        val main = startWithLoginState(System.currentTimeMillis() - DAY)
        // The login screen becoming visible is the sign that the logout path has run to its end.
        waitUntil { main.findViewById<View>(R.id.etEmail)?.isShown == true }
        // Counting "logout 101" events before and after shows that exactly one logout request
        // reached the server.
        assertEquals(before + 1, logouts())
        assertNull(loginState())
        // No activity was started, so the app stayed on the login screen.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    /** The device date is shifted against the server's by the server's clock setting (Store.clockShiftMillis). */
    @Test
    fun aDeviceDateOtherThanTheServersShowsTheBlockingDialog() {
        val store = AppTestSupport.server.store()
        // Shifting the server by one day makes the device date differ from the server date.
        store.clockShiftMillis = DAY
        try {
            val main = AppTestSupport.startMain()
            waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue("Device Time Error" in texts(dialog.window!!.decorView))
            // The dialog cannot be cancelled, so the user cannot get past it.
            assertFalse(shadowOf(dialog).isCancelable)
            // The login screen stays hidden behind the dialog.
            assertFalse(main.findViewById<View>(R.id.etEmail)?.isShown == true)
        } finally {
            // The store is shared by the other tests, so the shift is undone even if an assertion
            // fails.
            store.clockShiftMillis = 0
        }
    }

    // ---- J2: log in ----

    @Test
    fun logInOpensHomeCreatesTheDaysCashBoxAndStoresTheLoginState() = onOwnServer { store ->
        assertFalse(store.hasCashBox(101, LocalDate.now()))
        val main = AppTestSupport.startMain()
        // These are the seeded credentials of chemist 101.
        logIn(main, "mona.adel@example.com", "Mona#2024")
        val intent = nextStarted(main, HomeActivity::class.java)
        assertEquals(101, intent.getIntExtra("111", 0))
        assertTrue(main.isFinishing)
        // Logging in created today's cash box on the server, which was absent before.
        assertTrue(store.hasCashBox(101, LocalDate.now()))
        // The login state is written in the background, so the test polls for it instead of
        // reading it at once.
        waitUntil { loginState() != null }
        val state = loginState()!!
        assertEquals(101, state.chemistID)
        assertEquals("Mona#2024", state.chemistPass)
        // lastTimeLogin is epoch milliseconds; converted in the device's zone, it must fall on
        // today's date, which is the date the start check compares.
        assertEquals(LocalDate.now(), Instant.ofEpochMilli(state.lastTimeLogin).atZone(ZoneId.systemDefault()).toLocalDate())
        // Home is built from the intent the login started, so it receives the same chemist id.
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        waitUntil { "Welcome Mona Adel" in visibleTexts(home) }
    }

    @Test
    fun logInRefusesAnEmptyFieldBeforeAnyRequestAndAWrongPassword() {
        val main = AppTestSupport.startMain()
        // An empty password is refused with a toast, and the login button stays enabled.
        logIn(main, "mona.adel@example.com", "")
        assertEquals("Wrong email or password", ShadowToast.getTextOfLatestToast())
        assertTrue(main.findViewById<View>(R.id.bLogin)!!.isEnabled)

        // "Mona#2023" is not the seeded password "Mona#2024", so the server rejects it.
        logIn(main, "mona.adel@example.com", "Mona#2023")
        waitUntil { "Error ! Please try again" in visibleTexts(main) }
        assertTrue(main.findViewById<View>(R.id.etEmail)!!.isShown)
        assertNull(shadowOf(main).nextStartedActivity)
        assertNull(loginState())
    }

    // ---- J3: forgotten password ----

    @Test
    fun aForgottenPasswordIsResetWithTheCodeTheServerIssues() = onOwnServer { store ->
        val email = "mona.adel@example.com"
        val main = AppTestSupport.startMain()
        waitUntil { main.findViewById<View>(R.id.etEmail)?.isShown == true }
        // The forgotten-password link opens a dialog with two steps.
        main.findViewById<View>(R.id.tvForgetPassword)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etEmail)!!.setText(email)
        // The first step sends the email address; the password fields appear only once the server
        // has issued a code.
        dialog.findViewById<View>(R.id.bRestPassword)!!.performClick()
        waitUntil { dialog.findViewById<View>(R.id.etPassword)!!.isShown }
        // The code is read straight from the store, standing in for the user reading it from their
        // mail.
        val code = store.resetCode(email)!!

        // In the second step, the same email field takes the reset code.
        dialog.findViewById<EditText>(R.id.etEmail)!!.setText(code)
        dialog.findViewById<EditText>(R.id.etPassword)!!.setText("Mona#2025")
        dialog.findViewById<EditText>(R.id.etConfirmPassword)!!.setText("Mona#2025")
        dialog.findViewById<View>(R.id.bRestPassword)!!.performClick()
        waitUntil { "Password changed successfully" in visibleTexts(main) }
        dialog.dismiss()

        // After the reset, the old password is refused and only the new one opens home.
        logIn(main, email, "Mona#2024")
        waitUntil { "Error ! Please try again" in visibleTexts(main) }
        assertNull(shadowOf(main).nextStartedActivity)
        logIn(main, email, "Mona#2025")
        assertEquals(101, nextStarted(main, HomeActivity::class.java).getIntExtra("111", 0))
    }

    @Test
    fun theForgottenPasswordDialogOpenedAgainStartsAtTheFirstStep() = onOwnServer { store ->
        val email = "mona.adel@example.com"
        val main = AppTestSupport.startMain()
        waitUntil { main.findViewById<View>(R.id.etEmail)?.isShown == true }
        // The dialog is opened twice; each time its password field must be hidden, meaning it
        // starts again at the email step.
        repeat(2) {
            main.findViewById<View>(R.id.tvForgetPassword)!!.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            assertFalse(dialog.findViewById<View>(R.id.etPassword)!!.isShown)
            dialog.findViewById<EditText>(R.id.etEmail)!!.setText(email)
            dialog.findViewById<View>(R.id.bRestPassword)!!.performClick()
            waitUntil { dialog.findViewById<View>(R.id.etPassword)!!.isShown }
            dialog.cancel()
        }
        // Each round asked the server for a code, so there are two reset-code events for this
        // address.
        assertEquals(2, store.events().count { it.startsWith("reset-code $email ") })
    }

    // ---- J4: change password ----

    @Test
    fun changePasswordChecksTheOldOneAndUpdatesServerAndLoginState() = onOwnServer { store ->
        val home = AppTestSupport.openHome()
        waitUntil { loginState() != null }
        // Tapping the drawer's change-password item starts the change-password screen.
        home.findViewById<NavigationView>(R.id.side_bar)!!.menu.performIdentifierAction(R.id.change_password_item, 0)
        val intent = nextStarted(home, ChangePasswordActivity::class.java)
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java, intent).setup().get()

        // A wrong old password must be refused without the server recording any change.
        screen.findViewById<EditText>(R.id.old_password)!!.setText("Mona#2023")
        screen.findViewById<EditText>(R.id.new_password)!!.setText("Mona#2026")
        screen.findViewById<View>(R.id.confirm_change_password_button)!!.performClick()
        waitUntil { "Error, check old password!" in visibleTexts(screen) }
        assertFalse("password-changed 101" in store.events())

        screen.findViewById<EditText>(R.id.old_password)!!.setText("Mona#2024")
        screen.findViewById<EditText>(R.id.new_password)!!.setText("Mona#2026")
        screen.findViewById<View>(R.id.confirm_change_password_button)!!.performClick()
        waitUntil { "Password changed successfully" in visibleTexts(screen) }
        assertTrue("password-changed 101" in store.events())
        // The stored login password is updated in the background to the new one.
        waitUntil { loginState()?.chemistPass == "Mona#2026" }
    }

    // ---- J5: log out ----

    @Test
    fun theDrawerLogoutTellsTheServerRemovesTheLoginStateAndShowsTheLoginScreen() {
        val home = openHomeFromStart()
        val before = logouts()
        // The drawer's logout button logs out, removes the login state, starts the start screen
        // and finishes home.
        home.findViewById<View>(R.id.drawer_logout_button)!!.performClick()
        val next = nextStarted(home, MainActivity::class.java)
        assertEquals(before + 1, logouts())
        assertNull(loginState())
        assertTrue(home.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // As in startWithLoginState, network availability is signalled after the activity has been
        // set up.
        AppTestSupport.networkAvailable()
        waitUntil { main.findViewById<View>(R.id.etEmail)?.isShown == true }
    }

    /** The home screen's minute check: the server's day moves on (Store.clockShiftMillis) and the next tick logs out. */
    @Test
    fun homeLogsOutByItselfOnceTheServerDayMovesOn() {
        val home = openHomeFromStart()
        // A non-null runnable means the minute check has been scheduled.
        waitUntil { home.runnable != null }
        val before = logouts()
        val store = AppTestSupport.server.store()
        store.clockShiftMillis = DAY
        try {
            // Advancing the main looper by home.delay makes the scheduled tick run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(home.delay.toLong()))
            // The tick starts the login screen because the server's date has moved one day on.
            nextStarted(home, MainActivity::class.java)
            // the tick runs off the main thread: the home screen finishes just after it starts the login screen
            waitUntil { home.isFinishing }
            assertEquals(before + 1, logouts())
            assertNull(loginState())
            // A logout on the minute check leaves the "Server Time Out" toast.
            assertEquals("Server Time Out", ShadowToast.getTextOfLatestToast())
        } finally {
            store.clockShiftMillis = 0
        }
    }

    /** A minute tick while the server cannot be reached skips the check: no crash, the home screen stays. */
    @Test
    fun aTickWithoutTheServerKeepsTheHomeScreen() {
        val home = openHomeFromStart()
        waitUntil { home.runnable != null }
        val crashes = CopyOnWriteArrayList<Throwable>()
        // The previous handler is kept so it can be restored in the finally block.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Exceptions from any thread are collected here instead of ending the test run, so a crash
        // in the tick can be asserted on.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        // a server that hangs up on every request
        val refusing = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
        val requests = AtomicInteger()
        // Each connection is accepted and closed at once, without a reply, and counted;
        // runCatching ends the loop once the socket is closed in the finally block.
        thread(isDaemon = true) { runCatching { while (true) refusing.accept().use { requests.incrementAndGet() } } }
        // The app is pointed at the server that hangs up, for the next tick.
        System.setProperty("chemist.server", "http://127.0.0.1:${refusing.localPort}")
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(home.delay.toLong()))
            // The tick has reached the server at least once.
            waitUntil { requests.get() > 0 }
            // The wait for a crash must time out, which shows that no exception came in within two
            // seconds.
            assertFalse(runCatching { waitUntil(2_000) { crashes.isNotEmpty() } }.isSuccess)
            assertFalse(home.isFinishing)
            // No server time was recorded from the failed check.
            assertNull(home.serverTimeTemp)
        } finally {
            // The shared server, the handler and the socket are all restored or closed, whatever
            // the outcome.
            System.setProperty("chemist.server", AppTestSupport.server.baseUrl())
            Thread.setDefaultUncaughtExceptionHandler(handler)
            refusing.close()
        }
    }

    // ---- helpers ----

    private companion object {
        /**
         * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
         */
        const val DAY = 24 * 60 * 60 * 1000L
    }

    /** The host starts the app with a login state in Room, as a login on an earlier start left it (with a device token). */
    private fun startWithLoginState(lastTimeLogin: Long): MainActivity {
        // The process is started first, so that the repository is available for the write below.
        AppTestSupport.startProcess()
        // Chemist 101 with the given time, a device token and the seeded password, which is what a
        // previous login would have left behind.
        runBlocking { StateRepository.getInstance().createLoginState(101, lastTimeLogin, "device-token-101", "Mona#2024") }
        // Network availability is signalled after setup, once the activity exists to react to it.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { AppTestSupport.networkAvailable() }
    }

    private fun openHomeFromStart(): HomeActivity {
        val main = startWithLoginState(System.currentTimeMillis())
        return Robolectric.buildActivity(HomeActivity::class.java, nextStarted(main, HomeActivity::class.java)).setup().get()
    }

    /**
     * isFirstTimeLogin being true means no login state is stored, which is returned as null.
     */
    private fun loginState(): LoginState? = runBlocking {
        StateRepository.getInstance().run { if (isFirstTimeLogin()) null else getLoginState() }
    }

    /**
     * Only logouts of chemist 101 are counted, so tests compare the count before and after.
     */
    private fun logouts() = AppTestSupport.server.store().events().count { it == "logout 101" }

    private fun logIn(main: Activity, email: String, password: String) {
        // The login button is enabled only once the screen is ready, so typing waits for that.
        waitUntil { main.findViewById<View>(R.id.bLogin)?.isEnabled == true }
        main.findViewById<EditText>(R.id.etEmail)!!.setText(email)
        main.findViewById<EditText>(R.id.etPassword)!!.setText(password)
        main.findViewById<View>(R.id.bLogin)!!.performClick()
        // The main looper is idled so that work posted by the click handler runs before the caller
        // checks anything.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits for the activity to start one of that class and returns its intent. */
    private fun nextStarted(activity: Activity, cls: Class<*>): Intent {
        // Every queued started intent is pulled until the queue is empty, and the first one of the
        // wanted class is kept; intents of other classes pulled on the way are dropped. For
        // example, with a queue of [Main, Home], looking for Home consumes both and returns Home.
        var found: Intent? = null
        waitUntil {
            found = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
            found != null
        }
        return found!!
    }

    /**
     * Hidden views and their whole subtrees contribute nothing; EditTexts count, since they are
     * TextViews.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** Runs the test against a server of its own (a fresh store), then points the app back at the shared one. */
    private fun onOwnServer(test: (Store) -> Unit) {
        // The shared server is touched first so that it exists before the property is switched
        // away; the finally block reads its base URL.
        AppTestSupport.server
        // Port 0 starts the server on any free port, with a store of its own.
        val own = BackendServer.start(0)
        System.setProperty("chemist.server", own.baseUrl())
        try {
            test(own.store())
        } finally {
            System.setProperty("chemist.server", AppTestSupport.server.baseUrl())
            // The server is stopped only after the app has been pointed back at the shared one.
            own.stop()
        }
    }
}

