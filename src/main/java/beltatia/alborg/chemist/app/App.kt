/*
 * Application entry point: onCreate registers this instance with AppProxy, then on Android O and
 * later creates the upload, reminder and Firebase notification channels, which those versions
 * require before notifications can be posted.
 */
package beltatia.alborg.chemist.app

import android.app.Application
import android.os.Build
import beltatia.alborg.chemist.firebaseCloudMessaging.FirebaseNotification
import beltatia.alborg.chemist.notifications.ReminderNotification
import beltatia.alborg.chemist.notifications.UploadFilesNotification
import beltatia.alborg.chemist.util.model.ServerTime

class App : Application() {


    /**
     * Stays null until serverTime is assigned; reading serverTime before that throws
     * NullPointerException from the !! in its getter.
     */
    private var mServerTime: ServerTime? = null
    var serverTime: ServerTime
        get() = mServerTime!!
        set(value) {
            mServerTime = value
        }

    override fun onCreate() {
        super.onCreate()

        AppProxy.init(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            UploadFilesNotification.createNotificationChannel(applicationContext)
            ReminderNotification.createReminderChannel(applicationContext)
            FirebaseNotification.createNotificationChannel(applicationContext)
        }

    }

    companion object {

        const val APPLICATION_VERSION = "alpha-1.4.6"

    }
}
