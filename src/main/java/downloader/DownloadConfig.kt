package downloader

import android.app.Application

/**
 * The downloader's settings, installed once as global.downloadConfig. Files go to
 * downloadDir/<task name>/<file name>; progress is published every progressInterval ms; at most
 * workerCount tasks download at once.
 */
class DownloadConfig(
    val application: Application,
    val downloadDir: String,
    @JvmField val logger: (String, Throwable?) -> Unit,
    val notificationHandler: NotificationHandler,
    val progressInterval: Long = 1000L,
    val workerCount: Int = 3,
)
