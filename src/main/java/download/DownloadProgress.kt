package download

/**
 * Bytes downloaded so far and in all, over a task's files; speed in bytes per second.
 */
class DownloadProgress(val current: Long = 0L, val total: Long = 0L, val speed: Long = 0L)
