/*
 * Shows one notification per file upload on an upload channel, and posts a reminder on that same
 * channel. createProgressNotification takes a new id from a shared atomic counter, posts an
 * indeterminate "uploading" notification and returns the id. The caller passes that id to
 * showSuccessNotification or showErrorNotification, which post under the same id and so replace
 * the progress notification in place. On Android 8 and later, createNotificationChannel must run
 * before any of these posts, or nothing is shown.
 */
package beltatia.alborg.chemist.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import beltatia.alborg.chemist.R

import java.util.concurrent.atomic.AtomicInteger

class UploadFilesNotification {

    companion object {

        private const val UPLOAD_NOTIFICATION_CHANNEL = "beltatia.mokhtabar.chemist.upload.files.channel"
        /**
         * Shared by every caller, so incrementAndGet gives concurrent uploads distinct ids,
         * starting at 1. The counter lives only in memory, so numbering restarts at 1 each time
         * the process starts.
         */
        private val notificationID = AtomicInteger(0)

        fun createNotificationChannel(appContext: Context) {

            val channel = NotificationChannel(UPLOAD_NOTIFICATION_CHANNEL, "Uploads Notiifcation", NotificationManager.IMPORTANCE_DEFAULT)
            val notificationManager = NotificationManagerCompat.from(appContext)
            notificationManager.createNotificationChannel(channel)

        }

        fun createProgressNotification(appContext: Context, visitId: String): Int {
            val id = notificationID.incrementAndGet()
            // Because indeterminate is true, the bar animates without a fixed position, and the
            // 100 and 70 values are not shown as a fraction.
            val notification = NotificationCompat.Builder(appContext, UPLOAD_NOTIFICATION_CHANNEL)
                .setContentTitle(visitId)
                .setContentText("Uploading file..")
                .setSmallIcon(R.drawable.ic_baseline_upgrade_24)
                .setProgress(100, 70, true)
                .build()
            val notificationManager = NotificationManagerCompat.from(appContext)
            notificationManager.notify(id, notification)
            // The caller must keep this id to update the same notification later.
            return id
        }

        fun createReminderNotification(appContext: Context, visitId: String) {
            val notification = NotificationCompat.Builder(appContext, UPLOAD_NOTIFICATION_CHANNEL)
                .setContentTitle("Reminder")
                .setContentText("you have visit right now!")
                .setSmallIcon(R.drawable.logo)
                .build()
            val notificationManager = NotificationManagerCompat.from(appContext)
            // The visitId is parsed as the id, so toInt throws on non-numeric input; the tag keeps
            // these ids apart from the counter ids.
            notificationManager.notify("reminder", visitId.toInt(), notification)
        }

        /**
         * id must be a value returned by createProgressNotification. Any other id posts a separate
         * notification instead of replacing the progress one.
         */
        fun showSuccessNotification(appContext: Context, id: Int, visitId: String) {
            val notification = NotificationCompat.Builder(appContext, UPLOAD_NOTIFICATION_CHANNEL)
                .setContentTitle(visitId)
                .setContentText("File Uploaded Success")
                .setSmallIcon(R.drawable.ic_baseline_done_outline_24)
                .build()
            val notificationManager = NotificationManagerCompat.from(appContext)
            notificationManager.notify(id, notification)
        }

        /**
         * The cause string is shown as the main text, with "Upload Failed" as the sub text. Like
         * success, this replaces the progress notification only when id matches it.
         */
        fun showErrorNotification(appContext: Context, id: Int, visitId: String, cause: String) {
            val notification = NotificationCompat.Builder(appContext, UPLOAD_NOTIFICATION_CHANNEL)
                .setContentTitle(visitId)
                .setSubText("Upload Failed")
                .setContentText(cause)
                .setSmallIcon(R.drawable.ic_baseline_error_24)
                .build()
            val notificationManager = NotificationManagerCompat.from(appContext)
            notificationManager.notify(id, notification)
        }

    }

}
