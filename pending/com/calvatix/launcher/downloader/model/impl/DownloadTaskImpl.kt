package com.calvatix.launcher.downloader.model.impl

import api.DownloadTask
import common.Progress
import common.StartOptions
import common.TaskState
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


    override fun totalSize(): Long {
        return getFileItems().sumOf { it.entity.fileSize }
    }

    override fun downloadedSize(): Long {
        return getFileItems().sumOf { it.entity.currentProgress }
    }

    override suspend fun stop() {
        // Waits for the cancelled job, if there is one, to end before the state is saved.
        runtime.taskManager.cancel(this)?.join()

        entity.state = DownloadTaskEntity.STATE_NOT_COMPLETED
        DownloadTaskRepo.save(this)

        // A stopped task is reported as Downloading with its current progress.
        getStateFlow().emit(
            TaskState.Downloading().apply {
                progress = Progress(currentSize = downloadedSize(), totalSize = totalSize())
            }
        )
    }

    override suspend fun delete(deleteFile: Boolean) {
        runtime.taskManager.cancel(this)?.join()

        DownloadTaskRepo.taskMap().remove(name)

        DownloadTaskRepo.find(name)?.also {
            DownloadTaskRepo.dao.value.delete(it.entity)
        }

        // Files sit under downloadDir/name; if deleteFile is false they stay on disk.
        if (deleteFile) File(runtime.config.downloadDir, name).deleteRecursively()

        getStateFlow().emit(
            TaskState.Downloading().apply {
                progress = Progress()
            }
        )
    }


    override val state: MutableStateFlow<TaskState> get() = getStateFlow()
    /**
     * This is built once, on first access, from the stored state and file sizes.
     */
    val stateFlow = lazy {
        val state = when (entity.state) {
            DownloadTaskEntity.STATE_SUCCEED -> TaskState.Succeed()
            DownloadTaskEntity.STATE_FAILED -> TaskState.Failed(0)
            else -> TaskState.Downloading()
        }

        val progress = Progress(
            currentSize = getFileItems().sumOf { it.entity.currentProgress },
            totalSize = getFileItems().sumOf { it.entity.fileSize }
        )

        state.progress = progress
        MutableStateFlow(state)
    }

    fun getStateFlow(): MutableStateFlow<TaskState> = stateFlow.value

    override fun start(restart: Boolean, startOptions: StartOptions?) {
        runtime.config.logger("task.start() isSucceed ${getStateFlow().value is TaskState.Succeed}", null)
        runtime.config.logger("task.start() restart ${restart}", null)
        // A succeeded task is started again only when restart is true.
        if (getStateFlow().value is TaskState.Succeed && !restart) {
            return
        }

        runtime.taskManager.add(this, restart, startOptions ?: StartOptions(HashMap()))
    }

    /**
     * Each call builds new wrappers over the same file entities.
     */
    fun getFileItems(): ArrayList<FileItem> =
        ArrayList(entity.files.map { FileItem(it) }.toList())
}
