package downloads

/**
 * What createTask needs for a new task: its name, the caller's extra data, and its files.
 */
class DownloadRequest(val name: String, val extra: String, val files: List<DownloadFile>)

/**
 * One file of a DownloadRequest; fileSize and md5 are what the caller knows beforehand.
 */
class DownloadFile(val url: String, val fileName: String, val fileSize: Long = 0L, val md5: String = "")
