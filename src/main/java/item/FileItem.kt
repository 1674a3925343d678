package item

import com.calvatix.launcher.downloader.db.entity.DownloadFileEntity
import global.config
import java.io.File

/**
 * One file of a task, stored at downloadDir/<task name>/<file name>.
 */
class FileItem(val entity: DownloadFileEntity) {
    val filePath: String
        get() = File(File(config.downloadDir, entity.taskName), entity.fileName).absolutePath
}
