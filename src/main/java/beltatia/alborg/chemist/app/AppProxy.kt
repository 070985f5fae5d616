/*
 * Process-wide access point to the App instance: App.onCreate calls init once, after which get
 * returns the same proxy anywhere, forwarding server time, the application context and the content
 * resolver to App. Calling get before init throws IllegalStateException.
 */
package beltatia.alborg.chemist.app

import android.content.ContentResolver
import android.content.Context
import beltatia.alborg.chemist.util.model.ServerTime

class AppProxy private constructor(private val application: App) {


    var serverTime: ServerTime
        get() = application.serverTime
        set(value) {
            application.serverTime = value
        }


    fun passApplicationContext(): Context = application.applicationContext

    fun passContentResolver(): ContentResolver = application.contentResolver

    companion object {

        const val ACTION_OPEN_APP_NOTIFICATION_TAB = "actions_show_notification_tab"

        private var INSTANCE: AppProxy? = null

        /**
         * Initialize AppPass
         */
        fun init(application: App): AppProxy {
            // Locking on the class lets only one of several concurrent init calls create the
            // proxy; later calls keep the first application and ignore their argument.
            synchronized(AppProxy::class.java) {
                if (INSTANCE == null) {
                    INSTANCE = AppProxy(application)
                }
                return INSTANCE!!
            }
        }

        /**
         * @return instance of AppPass
         * @throws IllegalStateException if AppProxy was not initialized before trying to get instance
         */
        fun get(): AppProxy =
            if (INSTANCE == null) {
                throw IllegalStateException("Uninitialized AppPass")
            } else {
                INSTANCE!!
            }

        fun appVersion(): String = App.APPLICATION_VERSION


    }


}
