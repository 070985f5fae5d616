package beltatia.alborg.chemist

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import beltatia.alborg.chemist.AppTestSupport.visibleTexts
import beltatia.alborg.chemist.AppTestSupport.waitUntil
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket

/** The error paths of OkHttpJsonRequest, driven through the login screen that rests on them. */
@RunWith(RobolectricTestRunner::class)
class HttpLayerTest {

    /** Each test runs as a fresh install: the app reads this test's data dir. */
    @Before
    fun freshInstall() = AppTestSupport.useThisTestsApplication()

    @After
    fun leaveNoAppBehind() = AppTestSupport.useThisTestsApplication(null)

    /** A non-2xx answer comes back as a status without data, not as a failed call. */
    @Test
    fun anErrorStatusComesBackWithoutData() {
        val main = loginScreen()
        // the server's 404 for an unknown e-mail: the forgotten-password dialog closes with an error
        main.findViewById<View>(R.id.tvForgetPassword)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etEmail)!!.setText("nobody@example.com")
        dialog.findViewById<View>(R.id.bRestPassword)!!.performClick()
        waitUntil { "Error !" in visibleTexts(main) }
        assertFalse(dialog.isShowing)
        // a 503 page at login: the answer's branch ("Error ! Please try again"), not the failure's
        onServer(503, "<html>Service Unavailable</html>") { logIn(main, "Error ! Please try again") }
    }

    /** A body Gson cannot read fails the call: the login reports the failure and can be tried again. */
    @Test
    fun anUnreadableBodyFailsTheCall() {
        val main = loginScreen()
        onServer(200, "<html>Service Unavailable</html>") { logIn(main, "Error logging in") }
    }

    /** No server: the call fails the same way. */
    @Test
    fun noServerFailsTheCall() {
        val main = loginScreen()
        val port = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        onServer("http://127.0.0.1:$port") { logIn(main, "Error logging in") }
    }

    private fun loginScreen(): Activity {
        val main = AppTestSupport.startMain()
        waitUntil { main.findViewById<View>(R.id.etEmail)?.isShown == true }
        return main
    }

    /** Logs in as Mona and waits for the error; the login screen stays and can be used again. */
    private fun logIn(main: Activity, error: String) {
        main.findViewById<EditText>(R.id.etEmail)!!.setText("mona.adel@example.com")
        main.findViewById<EditText>(R.id.etPassword)!!.setText("Mona#2024")
        main.findViewById<View>(R.id.bLogin)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(main.findViewById<View>(R.id.bLogin)!!.isEnabled)
        waitUntil { error in visibleTexts(main) && main.findViewById<View>(R.id.bLogin)!!.isEnabled }
        assertNull(shadowOf(main).nextStartedActivity)
    }

    /** Runs the test against a server that gives every request this answer. */
    private fun onServer(status: Int, body: String, test: () -> Unit) {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0).apply {
            createContext("/") { ex ->
                val bytes = body.toByteArray()
                ex.sendResponseHeaders(status, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
            start()
        }
        try {
            onServer("http://127.0.0.1:${server.address.port}", test)
        } finally {
            server.stop(0)
        }
    }

    private fun onServer(url: String, test: () -> Unit) {
        System.setProperty("chemist.server", url)
        try {
            test()
        } finally {
            System.setProperty("chemist.server", AppTestSupport.server.baseUrl())
        }
    }
}
