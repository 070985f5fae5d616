package beltatia.alborg.chemist

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start: runs the backend replacement from stubs/ and launches the launcher activity under Robolectric, which
 * hosts the app here. It does the host's part only (tells the app a network is there) and prints what is on screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {

    @Test
    fun start() {
        println("backend replacement at ${AppTestSupport.server.baseUrl()}")
        val activity = AppTestSupport.startMain()
        AppTestSupport.waitUntil { activity.findViewById<android.view.View>(R.id.bLogin)?.isShown == true }
        println("On screen: " + AppTestSupport.visibleTexts(activity).joinToString(" | "))
    }
}
