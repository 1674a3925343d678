/*
 * Sets up the download subsystem and cleans up finished downloads. init builds a DownloadConfig
 * that stores files in a Download folder under the external cache, with a no-op callback and a
 * DownloadNotifier. The config and a DownloadTaskManager are stored in globals only when none
 * exist yet. init then observes the installed-app list forever, deleting each task whose
 * downloaded APK is no more recent than the installed version. DownloadNotifier supplies the
 * notification channel and builder, and installs a task's APK when it reports success.
 */
package com.drarotia.launcher.main.widgets.download.biz

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.Observer
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.widgets.download.ex.installApk
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.calvatix.launcher.downloader.core.DownloadTaskManager
import downloader.DownloadConfig
import downloader.DownloadState
import downloader.NotificationHandler
import global.allTasks
import global.downloadConfig
import global.downloadManager
import kotlinx.coroutines.launch
import java.io.File

object DownloadInitHelper {

    private const val NOTIFICAITION_ID = "CalvatixCarDownloadChannel"

    @JvmStatic
    fun init(app: Application) {
        // If externalCacheDir is null, File treats the null parent as absent, giving the relative
        // path "Download".
        val rootDir = app.externalCacheDir
        val dir = File(rootDir, "Download")
        val notify =  DownloadNotifier()
        val config = DownloadConfig(
            app,
            dir.absolutePath,
            { _, _ -> },
            notify
        )
        // A repeated init keeps the first config and manager, but still registers one more
        // observer below.
        if (downloadConfig == null) {
            downloadConfig = config
            downloadManager = DownloadTaskManager(config.workerCount)
        }
        // Removes the download tasks of apps whose downloaded version is installed; an update
        // still downloading, or not installed yet, keeps its task
        LocalAppService.instance.allAppsLiveData.observeForever(Observer<List<LocalAppInfo>?> { local ->
            if (local == null) return@Observer
            // Runs the file checks in CommonScope rather than in the observer callback.
            CommonScope.scope.launch {
                // Works on a copy of the task list so deletion does not touch the list being
                // filtered. A task with no first file or an unreadable APK has a null apk and is
                // kept. For example, installed 7 against APK 7 is deleted, while APK 8 is kept.
                val deleteList = allTasks().toList().filter { task ->
                    val apk = task.fileItems.getOrNull(0)?.let { app.packageManager.getPackageArchiveInfo(it.filePath, 0) }
                    local.any { it.pkg == task.name && apk != null && it.versionCode >= PackageInfoCompat.getLongVersionCode(apk) }
                }
                for (task in deleteList) {
                    task.delete(true)
                }
            }
        })
    }

    class DownloadNotifier : NotificationHandler {

        /**
         * The channel ID is set both in the constructor and explicitly; both use the same
         * constant.
         */
        override fun createNotificationBuilder(context: Context): NotificationCompat.Builder {
            return NotificationCompat.Builder(context, NOTIFICAITION_ID).apply {
                setSmallIcon(R.mipmap.ic_launcher)
                setChannelId(NOTIFICAITION_ID)
            }
        }

        /**
         * Each update sets the same fixed title. On Succeed the task name is passed to installApk
         * as the package name, so installing can start here without a tap on the button.
         */
        override fun updateNotification(
            context: Context,
            taskName: String,
            builder: NotificationCompat.Builder,
            state: DownloadState
        ) {
            builder.setContentTitle("下载服务运行中")
            if (state is DownloadState.Succeed) {
                taskName.installApk()
            }
        }

        /**
         * Channels exist only from Android O; an existing channel with this ID is left as is,
         * otherwise a low-importance one is created.
         */
        override fun createNotificationChannel(context: Context) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
            val notificationManager = context.getSystemService(NotificationManager::class.java)
            val channel = notificationManager.getNotificationChannel(NOTIFICAITION_ID)
            if (channel == null) {
                val channelName = context.getString(R.string.notification_channel_name)
                val importance = NotificationManager.IMPORTANCE_LOW
                val channel = NotificationChannel(NOTIFICAITION_ID, channelName, importance)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.createNotificationChannel(channel)
                }
            }
        }

    }
}
