/*
 * Receives push messages, checks the stored first-time-login state, and shows each message as a
 * notification that opens MainActivity with a fixed action. handleIntent runs the base handling,
 * which dispatches to onMessageReceived, only when isFirstTimeLogin reports false.
 * FirebaseNotification builds and posts the notification, and only when the user has notifications
 * enabled.
 */
package beltatia.alborg.chemist.firebaseCloudMessaging

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import beltatia.alborg.chemist.MainActivity
import beltatia.alborg.chemist.app.AppProxy
import beltatia.alborg.chemist.repository.state.StateRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AppFirebaseNotificationService :FirebaseMessagingService() {
    /**
     * handleIntent returns before the login check finishes, because the base handling runs later
     * from this main-dispatcher scope.
     */
    private val serviceMainScope = CoroutineScope(Dispatchers.Main+Job())
    private val loginRep = StateRepository.getInstance()

    // Incoming messages are only handled once the user is past the first-time login.
    override fun handleIntent(intent: Intent) {
        serviceMainScope.launch {
            loginRep.isFirstTimeLogin().also {
                Log.d("test", "Login state : $it")
                if (!it) super.handleIntent(intent)
            }
        }
    }

    override fun onNewToken(token: String) {
    }


    override fun onMessageReceived(message: RemoteMessage) {
        val intend = Intent(applicationContext,MainActivity::class.java).apply {
            action = "actions_show_notification_tab"
        }
        // FLAG_IMMUTABLE is only available from API 23, so older versions pass no flags. Request
        // code 0 and an equal intent resolve every message to the same PendingIntent.
        val pendingIntent : PendingIntent = if (Build.VERSION.SDK_INT >= 23)
           PendingIntent.getActivity(AppProxy.get().passApplicationContext(),0, intend,PendingIntent.FLAG_IMMUTABLE)
            else PendingIntent.getActivity(AppProxy.get().passApplicationContext(),0, intend,0)

        // When notifications are disabled, the message is dropped and no notification id is used
        // up.
        val areNotificationsEnabled = NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()
        if (areNotificationsEnabled){
            FirebaseNotification.createVisitNotification(applicationContext,message,pendingIntent)
        }
    }
}
