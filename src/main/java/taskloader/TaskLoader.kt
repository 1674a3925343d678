package taskloader

import com.calvatix.launcher.downloader.db.entity.DownloadFileEntity
import com.calvatix.launcher.downloader.db.entity.DownloadTaskEntity
import com.calvatix.launcher.downloader.model.impl.DownloadTaskImpl
import com.calvatix.launcher.downloader.repo.DownloadTaskRepo
import downloads.DownloadRequest

/**
 * The task named name: the loaded one, else the stored one, which is then kept as loaded.
 */
fun fetchTask(name: String): DownloadTaskImpl? =
    DownloadTaskRepo.tasks[name] ?: DownloadTaskRepo.find(name)?.also { DownloadTaskRepo.tasks[name] = it }

/**
 * Stores a new, not yet started task for the request, replacing a stored one of the same name,
 * and keeps it as loaded.
 */
fun createTask(request: DownloadRequest): DownloadTaskImpl {
    val entity = DownloadTaskEntity(request.name, DownloadTaskEntity.STATE_NOT_COMPLETED, request.extra)
    request.files.mapTo(entity.files) {
        DownloadFileEntity(it.fileName, request.name, it.url, it.fileSize, 0L, it.md5)
    }
    return DownloadTaskImpl(entity).also {
        DownloadTaskRepo.update(it)
        DownloadTaskRepo.tasks[request.name] = it
    }
}
