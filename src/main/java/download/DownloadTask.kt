package download

import downloader.DownloadState
import kotlinx.coroutines.flow.StateFlow

/**
 * A named download of one or more files. name is the task's key (the app's package name); extra
 * is the caller's own data stored with it.
 */
interface DownloadTask {
    val extra: String
    val name: String
    val state: StateFlow<DownloadState>

    fun totalBytes(): Long

    fun downloadedBytes(): Long

    /**
     * Queues the task. Without restart each file resumes from what is on disk; a succeeded task
     * starts again only with restart.
     */
    fun start(restart: Boolean = false, startOptions: DownloadOption? = null)

    /** Pauses: stops the download, keeping the files and progress for a later start. */
    suspend fun stop()

    /** Stops the download and removes the task, and its files when deleteFile is true. */
    suspend fun delete(deleteFile: Boolean)
}
