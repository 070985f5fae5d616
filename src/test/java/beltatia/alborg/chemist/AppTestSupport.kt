package beltatia.alborg.chemist

import android.app.Activity
import android.content.Context
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import beltatia.alborg.chemist.app.App
import beltatia.alborg.chemist.app.AppProxy
import beltatia.alborg.chemist.presistance.database.StateDatabase
import beltatia.alborg.chemist.repository.ChemistCallsRepository
import beltatia.alborg.chemist.repository.VisitCallsRepository
import beltatia.alborg.chemist.ui.home.HomeActivity
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import stubs.server.BackendServer
import java.time.Duration

/** Starts the backend replacement once, points the app at it, and does the host's part in the tests. */
object AppTestSupport {

    val server: BackendServer by lazy {
        BackendServer.start(0).also { System.setProperty("chemist.server", it.baseUrl()) }
    }

    /**
     * The host's part at process start: Robolectric creates no content provider of the manifest by itself (Firebase and
     * WorkManager start through theirs). Also points AppProxy at this test's App, and drops the app's database instance, its
     * repositories (their lists would show an earlier test's answers first) and ML Kit's context (its provider refuses a
     * second start) left from an earlier test's process.
     */
    fun startProcess() {
        server
        StateDatabase::class.java.getDeclaredField("database").apply { isAccessible = true }.set(null, null)
        listOf(ChemistCallsRepository::class.java, VisitCallsRepository::class.java)
            .forEach { it.getDeclaredField("instance").apply { isAccessible = true }.set(null, null) }
        MlKitContext::class.java.declaredFields.first { it.type == MlKitContext::class.java }.apply { isAccessible = true }.set(null, null)
        useThisTestsApplication()
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }

    /** Launches the app's launcher activity with a fresh local state, as a new install would have it. */
    fun startMain(intent: Intent? = null): MainActivity {
        startProcess()
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        networkAvailable()
        return activity
    }

    /** Logs in through the login screen and opens the HomeActivity that the app starts. */
    fun openHome(email: String = "mona.adel@example.com", password: String = "Mona#2024"): HomeActivity {
        val main = startMain()
        waitUntil { main.findViewById<View>(R.id.etEmail)?.isShown == true }
        main.findViewById<EditText>(R.id.etEmail)!!.setText(email)
        main.findViewById<EditText>(R.id.etPassword)!!.setText(password)
        main.findViewById<View>(R.id.bLogin)!!.performClick()
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(HomeActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /** Robolectric reports no network by itself: tell the registered callbacks that one is available. */
    fun networkAvailable() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).networkCallbacks.toList().forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
    }

    /** Runs the main looper until the condition holds; the app's HTTP calls run on background threads. */
    fun waitUntil(timeoutMillis: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        shadowOf(Looper.getMainLooper()).idle()
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms" }
            Thread.sleep(20)
            // The device's clock moves on while the test waits (animations, snackbar queues).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * Waits until the app's work that the test's actions started is done: the backend replacement has no request open, no
     * call of the app is queued or running on the IO dispatcher (it ends once its answer is posted to the main thread),
     * and the main looper has run what is due. Each class's @After calls it before Robolectric resets the looper: what an
     * answer posts later would run in the next test, on a screen whose application is gone.
     */
    fun waitForAppWork() = waitUntil {
        server.openRequests() == 0 && ioTasks() == 0 && shadowOf(Looper.getMainLooper()).isIdle
    }

    /** The coroutine scheduler behind Dispatchers.IO. */
    private val ioScheduler: Any by lazy {
        val dispatcher = Class.forName("kotlinx.coroutines.scheduling.DefaultScheduler").getField("INSTANCE").get(null)
        dispatcher.javaClass.superclass.getDeclaredField("coroutineScheduler").apply { isAccessible = true }.get(dispatcher)
    }

    /** The IO tasks of the coroutine scheduler, queued or running; it tells them only in its description. */
    private fun ioTasks(): Int = Regex("blocking tasks = (-?\\d+)").find(ioScheduler.toString())!!.groupValues[1].toInt()

    /** The texts a person would see on the activity's screen. */
    fun visibleTexts(activity: Activity): List<String> = texts(activity.window.decorView)

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString()).filter { it.isNotBlank() }
        else -> emptyList()
    }

    /**
     * App.onCreate keeps the first App of the JVM in AppProxy, so a later test's app reads the first test's data dir
     * (its login state among others): points AppProxy at this test's application, or with null clears it, so that the
     * next test's App sets its own.
     */
    fun useThisTestsApplication(app: App? = RuntimeEnvironment.getApplication() as App) {
        AppProxy::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        app?.let { AppProxy.init(it) }
    }
}
