/*
 * Posts push messages as system notifications on a single fixed channel. createNotificationChannel
 * must have run before notifications on that channel can appear on Android 8 and later.
 * createVisitNotification uses the message's notification title and body, or generic text when the
 * message has none. It posts the result under a fresh id from a counter shared by all callers.
 */
package beltatia.alborg.chemist.firebaseCloudMessaging

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.RemoteMessage
import beltatia.alborg.chemist.R
import java.util.concurrent.atomic.AtomicInteger

class FirebaseNotification {
    companion object{
        /**
         * The ids run 1, 2, 3 and so on, and stay distinct within one process. The counter
         * restarts at 0 with the process, so a later id can match an older notification that is
         * still shown and replace it.
         */
        private val notificationID = AtomicInteger(0)
        private const val FIREBASE_NOTIFICATION_CHANNEL = "beltatia.alborg.chemist.firebase.notification.channel"

        fun createNotificationChannel(appContext: Context){
            // Calling this again with the same channel id is allowed, so repeated calls do not
            // create duplicate channels.
            val channel = NotificationChannel(FIREBASE_NOTIFICATION_CHANNEL,"Firebase Notification", NotificationManager.IMPORTANCE_DEFAULT)
            NotificationManagerCompat.from(appContext).createNotificationChannel(channel)
        }

        /**
         * Returns the posted id so a caller can update or cancel the notification. With a null
         * action, tapping the notification opens nothing.
         */
        fun createVisitNotification(appContext: Context,message: RemoteMessage,action:PendingIntent? = null):Int{
            val notificationId = notificationID.incrementAndGet()
            val notification = message.notification
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // notification is null for data-only messages, and those get the fixed fallback title
            // and text.
            if (notification == null){
                val builder = NotificationCompat.Builder(appContext, FIREBASE_NOTIFICATION_CHANNEL)
                    .setContentTitle("Important")
                    .setContentText("Please Check Chemist Application !")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setColor(Color.RED)
                    .setSound(soundUri)
                action?.let {
                    builder.setContentIntent(it)
                }
                NotificationManagerCompat.from(appContext).notify(notificationId,builder.build())
            } else {
                val builder = NotificationCompat.Builder(appContext, FIREBASE_NOTIFICATION_CHANNEL)
                    .setContentTitle(notification.title)
                    .setContentText(notification.body)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setColor(Color.RED)
                    .setSound(soundUri)
                action?.let {
                    builder.setContentIntent(it)
                }
                NotificationManagerCompat.from(appContext).notify(notificationId,builder.build())
            }
            return notificationId
        }
    }
}
