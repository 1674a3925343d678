/*
 * Wraps a stored task record as a DownloadTask, deriving byte totals from each file's size and
 * progress. State lives in a lazily built MutableStateFlow seeded from the stored state string,
 * where anything other than succeed or failed appears as Downloading. start hands the task to
 * global.taskManager unless it already succeeded and no restart is requested. stop and delete
 * first cancel and await any running job, then persist or remove the record and emit Cancelled or
 * Removed.
 */
package com.calvatix.launcher.downloader.model.impl

import download.DownloadOption
import download.DownloadProgress
import download.DownloadTask
import downloader.DownloadState
import com.calvatix.launcher.downloader.db.entity.DownloadTaskEntity
import com.calvatix.launcher.downloader.repo.DownloadTaskRepo
import item.FileItem
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File
import java.util.HashMap

class DownloadTaskImpl(
    val entity: DownloadTaskEntity
) : DownloadTask {

    override val extra: String
        get() = entity.extra
    override val name: String
        get() = entity.name


    override fun totalBytes(): Long {
        return fileItems.sumOf { it.entity.fileSize }
    }

    override fun downloadedBytes(): Long {
        return fileItems.sumOf { it.entity.currentProgress }
    }

    override suspend fun stop() {
        global.taskManager.cancel(this)?.join()

        // Saved as not completed, so a later reload seeds the flow as Downloading instead of
        // Succeed or Failed.
        entity.state = DownloadTaskEntity.STATE_NOT_COMPLETED
        DownloadTaskRepo.update(this)

        // A stopped task is reported as Cancelled with its current progress.
        getStateFlow().emit(
            DownloadState.Cancelled().apply {
                progress = DownloadProgress(downloadedBytes(), totalBytes())
            }
        )
    }

    override suspend fun delete(deleteFile: Boolean) {
        global.taskManager.cancel(this)?.join()

        DownloadTaskRepo.tasks.remove(name)

        DownloadTaskRepo.find(name)?.also {
            DownloadTaskRepo.dao.value.delete(it.entity)
        }

        // The task's files live in a directory named after the task inside the configured download
        // dir.
        if (deleteFile) File(global.config.downloadDir, name).deleteRecursively()

        getStateFlow().emit(
            DownloadState.Removed().apply {
                progress = DownloadProgress()
            }
        )
    }


    override val state: MutableStateFlow<DownloadState> get() = getStateFlow()
    val stateFlow = lazy {
        val state = when (entity.state) {
            DownloadTaskEntity.STATE_SUCCEED -> DownloadState.Succeed()
            DownloadTaskEntity.STATE_FAILED -> DownloadState.Failed()
            else -> DownloadState.Downloading()
        }

        val progress = DownloadProgress(
            current = fileItems.sumOf { it.entity.currentProgress },
            total = fileItems.sumOf { it.entity.fileSize }
        )

        state.progress = progress
        MutableStateFlow(state)
    }

    fun getStateFlow(): MutableStateFlow<DownloadState> = stateFlow.value

    override fun start(restart: Boolean, startOptions: DownloadOption?) {
        global.config.logger("task.start() isSucceed ${getStateFlow().value is DownloadState.Succeed}", null)
        global.config.logger("task.start() restart ${restart}", null)
        // A succeeded task is skipped unless restart is true; failed or stopped tasks are queued
        // again.
        if (getStateFlow().value is DownloadState.Succeed && !restart) {
            return
        }

        global.taskManager.add(this, restart, startOptions ?: DownloadOption(HashMap()))
    }

    /**
     * Builds new FileItem wrappers on every access, so totals always reflect the entity's current
     * file list.
     */
    val fileItems: ArrayList<FileItem> get() =
        ArrayList(entity.files.map { FileItem(it) }.toList())
}
