package downloader

import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * Supplies DownloadService's notification: the channel, one builder per task, and the update made
 * on each reported state before the notification is posted again.
 */
interface NotificationHandler {
    fun createNotificationChannel(context: Context)

    fun createNotificationBuilder(context: Context): NotificationCompat.Builder

    fun updateNotification(context: Context, taskName: String, builder: NotificationCompat.Builder, state: DownloadState)
}
