/*
 * Checks on Robolectric that a first start, with nothing stored, ends on the login screen with its
 * email field, login button and forgotten-password link, and waits for pending app work after each
 * test.
 */
package beltatia.alborg.chemist

import beltatia.alborg.chemist.AppTestSupport.waitUntil
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun finishAppWork() = AppTestSupport.waitForAppWork()

    @Test
    fun firstStartShowsTheLoginScreen() {
        val activity = AppTestSupport.startMain()
        waitUntil { activity.findViewById<android.view.View>(R.id.etEmail)?.isShown == true }
        assertNotNull(activity.findViewById(R.id.bLogin))
        assertNotNull(activity.findViewById(R.id.tvForgetPassword))
    }
}
