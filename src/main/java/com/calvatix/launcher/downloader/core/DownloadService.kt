package com.calvatix.launcher.downloader.core

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.calvatix.launcher.downloader.repo.DownloadTaskRepo
import downloader.DownloadState
import global.config
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Foreground service with one notification per running task. DownloadTaskManager starts it with
 * "action.showNotification" and the task's name in "extra.taskName"; the task's states then update
 * that notification through the config's notificationHandler, and a terminal state removes it
 * (collectTaskStates). The service stops when no notification is left.
 */
class DownloadService : Service() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Names of the tasks whose states are being collected. */
    val names = mutableSetOf<String>()

    /** The collecting job of each task. */
    val continuations = mutableMapOf<String, Job>()

    /** The notification id of each task. */
    val ids = mutableMapOf<String, Int>()

    private val builders = mutableMapOf<Int, NotificationCompat.Builder>()
    private var nextId = 1

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val taskName = intent?.getStringExtra("extra.taskName")
        if (intent?.action == "action.showNotification" && taskName != null) {
            showNotification(taskName)
        }
        return START_NOT_STICKY
    }

    private fun showNotification(taskName: String) {
        val handler = config.notificationHandler
        handler.createNotificationChannel(this)
        val id = ids.getOrPut(taskName) { nextId++ }
        val builder = builders.getOrPut(id) { handler.createNotificationBuilder(this) }
        // Started with startForegroundService, so it must go to the foreground on every start.
        startForeground(id, builder.build())
        val task = DownloadTaskRepo.tasks[taskName]
        if (task == null) {
            // Not a loaded task: no state will come to remove the notification.
            ids.remove(taskName)
            cancelNotification(id)
        } else if (names.add(taskName)) {
            continuations[taskName] = scope.launch {
                collectTaskStates(task, this@DownloadService, taskName)
            }
        }
    }

    /**
     * Removes a notification. The foreground one passes to another task's notification first, and
     * the service stops when none is left.
     */
    fun cancelNotification(id: Int) {
        builders.remove(id)
        val next = ids.values.firstOrNull()
        if (next == null) {
            stopForeground(true)
            stopSelf()
        } else {
            builders[next]?.let { startForeground(next, it.build()) }
        }
        NotificationManagerCompat.from(this).cancel(id)
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * Lets the notificationHandler update the task's notification for state, then posts it.
         */
        fun reportState(service: DownloadService, taskName: String, state: DownloadState) {
            val id = service.ids[taskName] ?: return
            val builder = service.builders[id] ?: return
            config.notificationHandler.updateNotification(service, taskName, builder, state)
            NotificationManagerCompat.from(service).notify(id, builder.build())
        }
    }
}
