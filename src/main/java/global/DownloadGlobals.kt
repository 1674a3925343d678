package global

import com.calvatix.launcher.downloader.core.DownloadTaskManager
import com.calvatix.launcher.downloader.model.impl.DownloadTaskImpl
import com.calvatix.launcher.downloader.repo.DownloadTaskRepo
import downloader.DownloadConfig
import taskloader.fetchTask

/**
 * Installed once by DownloadInitHelper.init, together with downloadManager.
 */
var downloadConfig: DownloadConfig? = null

var downloadManager: DownloadTaskManager? = null

/** The installed config, for the downloader's own code, which runs only after init. */
val config: DownloadConfig
    get() = checkNotNull(downloadConfig) { "DownloadInitHelper.init has not run" }

/** The installed task manager, for the downloader's own code, which runs only after init. */
val taskManager: DownloadTaskManager
    get() = checkNotNull(downloadManager) { "DownloadInitHelper.init has not run" }

/**
 * Every stored task; a task already loaded is returned as that same object, so its state is the
 * one the running download publishes.
 */
fun allTasks(): List<DownloadTaskImpl> =
    DownloadTaskRepo.dao.value.queryTasks().mapNotNull { fetchTask(it.name) }
