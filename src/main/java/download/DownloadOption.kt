package download

/**
 * Options for one start of a task: HTTP headers sent with each of its requests.
 */
class DownloadOption(val headers: Map<String, List<String>>)
