package com.calvatix.launcher.downloader.repo

import androidx.room.Room
import com.calvatix.launcher.downloader.db.DownloadDatabase
import com.calvatix.launcher.downloader.db.dao.DownloadDao
import com.calvatix.launcher.downloader.model.impl.DownloadTaskImpl
import global.config
import java.util.concurrent.ConcurrentHashMap

/**
 * Download tasks in the download database, and the loaded ones by name. A task must be loaded only
 * once (find it, then keep it in tasks), because its state lives in the loaded object.
 */
object DownloadTaskRepo {
    /**
     * Opened on first use. Buttons read tasks while they bind, on the main thread, so main-thread
     * queries are allowed.
     */
    val dao: Lazy<DownloadDao> = lazy {
        Room.databaseBuilder(config.application, DownloadDatabase::class.java, "download_db")
            .allowMainThreadQueries()
            .build()
            .downloadDao()
    }

    val tasks: MutableMap<String, DownloadTaskImpl> = ConcurrentHashMap()

    /**
     * Reads the stored task named name with its files, as a new object; null if none is stored.
     */
    fun find(name: String): DownloadTaskImpl? =
        dao.value.queryTask(name)?.let { entity ->
            entity.files.addAll(dao.value.queryFiles(name))
            DownloadTaskImpl(entity)
        }

    /**
     * Stores the task's state and its files' sizes and progress.
     */
    fun update(task: DownloadTaskImpl) {
        dao.value.saveTask(task.entity)
        dao.value.saveFiles(task.entity.files)
    }
}
