/*
 * Starts DownloadService with the showNotification action for a task made under a one-slot
 * DownloadTaskManager, then sets the task's state by hand and checks what reaches the notification
 * handler. RecordingNotifications appends every state passed to updateNotification to reported,
 * which the test reads after idling the main looper. downloadConfig and downloadManager are
 * globals set inside the test and reset to null after it.
 */
package com.calvatix.launcher.downloader.core

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import downloader.DownloadConfig
import downloader.DownloadState
import downloader.NotificationHandler
import downloads.DownloadFile
import downloads.DownloadRequest
import global.downloadConfig
import global.downloadManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taskloader.createTask
import java.io.File

/**
 * The notification of a running task: DownloadTaskManager starts the service with the task's name,
 * the task's states go to the config's notificationHandler, and a finished task's notification goes
 * away with the service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadServiceTest {
    /**
     * Filled by RecordingNotifications in the order updateNotification is called; read only after
     * the looper has been idled.
     */
    private val reported = mutableListOf<DownloadState>()

    @After
    fun forgetGlobals() {
        // the next App installs its own
        downloadConfig = null
        downloadManager = null
    }

    @Test
    fun taskStatesDriveTheNotificationUntilTheTaskFinishes() {
        val app = RuntimeEnvironment.getApplication()
        // RecordingNotifications is passed as the config's handler, so the service's updates land
        // in reported.
        downloadConfig = DownloadConfig(app, File(app.cacheDir, "Download").absolutePath, { _, _ -> }, RecordingNotifications())
        downloadManager = DownloadTaskManager(1)
        val task = createTask(DownloadRequest("com.example.notified", "", listOf(DownloadFile("http://localhost/a.apk", "a.apk"))))

        val intent = Intent(app, DownloadService::class.java)
            .setAction("action.showNotification")
            .putExtra("extra.taskName", "com.example.notified")
        // The extra carries the same name given to createTask. startCommand(0, 1) passes no flags
        // and start id 1.
        val service = Robolectric.buildService(DownloadService::class.java, intent).create().startCommand(0, 1).get()
        // Idling runs the work the service posted to the main looper before the foreground
        // notification is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(shadowOf(service).lastForegroundNotification)

        // The task is never started here, so the localhost URL is not fetched; states are set
        // directly and each is followed by an idle so the service sees it.
        task.state.value = DownloadState.Downloading()
        shadowOf(Looper.getMainLooper()).idle()
        task.state.value = DownloadState.Succeed()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(reported.first() is DownloadState.Downloading)
        assertTrue(reported.last() is DownloadState.Succeed)
        // An empty names set and isStoppedBySelf show that the succeeded task was dropped and the
        // service stopped itself.
        assertEquals(emptySet<String>(), service.names)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    private inner class RecordingNotifications : NotificationHandler {
        override fun createNotificationChannel(context: Context) = Unit

        override fun createNotificationBuilder(context: Context) =
            NotificationCompat.Builder(context, "downloads").setContentTitle("download")

        override fun updateNotification(context: Context, taskName: String, builder: NotificationCompat.Builder, state: DownloadState) {
            reported += state
        }
    }
}
