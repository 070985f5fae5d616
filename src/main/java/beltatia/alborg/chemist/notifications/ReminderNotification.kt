/*
 * Posts a fixed "visit now" reminder for one visit on its own notification channel. On Android 8
 * and later, createReminderChannel must run before createReminderNotification, because a
 * notification posted to a channel that does not exist is not shown.
 */
package beltatia.alborg.chemist.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import beltatia.alborg.chemist.R

class ReminderNotification {

    companion object {

        private const val REMINDER_CHANNEL = "beltatia.alborg.chemist.reminder.channel"

        fun createReminderChannel(appContext: Context) {

            // Registering an existing channel id again does not make a duplicate. The system keeps
            // the channel and may only update its name.
            val channel = NotificationChannel(REMINDER_CHANNEL, "Uploads Notiifcation", NotificationManager.IMPORTANCE_DEFAULT)
            val notificationManager = NotificationManagerCompat.from(appContext)
            notificationManager.createNotificationChannel(channel)

        }

        fun createReminderNotification(appContext: Context, visitId: String) {
            val notification = NotificationCompat.Builder(appContext, REMINDER_CHANNEL)
                .setContentTitle("Reminder")
                .setContentText("you have visit right now!")
                .setSmallIcon(R.drawable.logo)
                .build()
            val notificationManager = NotificationManagerCompat.from(appContext)
            // The visit id doubles as the notification id, so toInt throws NumberFormatException
            // for a non-numeric id. A second reminder for the same visit replaces the first; for
            // example, visit "42" always posts as id 42.
            notificationManager.notify(visitId.toInt(), notification)
        }

    }

}
