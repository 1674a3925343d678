package downloader

import download.DownloadProgress

/**
 * A download task's state, published through DownloadTask.state. Start: queued for a worker;
 * Downloading: running, with progress and speed; Succeed: every file complete; Failed: stopped by
 * an error; Cancelled: paused by stop(); Removed: deleted by delete().
 */
sealed class DownloadState {
    var progress: DownloadProgress = DownloadProgress()

    class Start : DownloadState()

    class Downloading : DownloadState()

    /**
     * error is the failure, a DownloadException naming its DownloadError when it comes from the
     * download itself; null when the failure was restored from the database.
     */
    class Failed(val error: Throwable? = null) : DownloadState()

    class Succeed : DownloadState()

    class Cancelled : DownloadState()

    class Removed : DownloadState()
}
