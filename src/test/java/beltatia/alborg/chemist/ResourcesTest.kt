/*
 * Checks on Robolectric that the login layout inflates through its generated view binding, and
 * that the ids packaged with the app resolve to the expected resource names.
 */
package beltatia.alborg.chemist

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import beltatia.alborg.chemist.databinding.FragmentLoginBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    /**
     * The application is wrapped in the app's theme so that the layout's themed attributes resolve
     * when it is inflated.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AlborgChemist)

    @Test
    fun loginLayoutInflatesThroughItsBindingFromThePackagedResources() {
        // A parent is passed with attachToRoot false, so layout params are built from it without
        // adding the view to it.
        val binding = FragmentLoginBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)
        assertNotNull(binding.included.etEmail)
        assertNotNull(binding.included.bLogin)
        // The packaged ids are the ones the checked-in R gives.
        assertEquals("beltatia.alborg.chemist:id/etEmail", context.resources.getResourceName(R.id.etEmail))
        assertEquals("beltatia.alborg.chemist:navigation/main_nav", context.resources.getResourceName(R.navigation.main_nav))
    }
}
