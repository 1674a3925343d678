package util

/** Extensions of the video wallpapers; each has its still preview at the same address ending in "jpg". */
private val videoExtensions = setOf("mp4", "m4v", "3gp", "mkv", "webm", "mov", "avi", "ts")

/**
 * True when the address (remote or local) names a video file, judged by the extension of its path:
 * "https://host/w/clip.mp4?v=2" and "file:///sdcard/a.MP4" are videos, "https://host/w/a.jpg" is not.
 */
fun isVideoUrl(url: String?): Boolean {
    if (url.isNullOrEmpty()) return false
    val path = url.substringBefore('?').substringBefore('#')
    return path.substringAfterLast('.', "").lowercase() in videoExtensions
}

/**
 * True when the user chooses the wallpaper's light or dark text colour: for videos and for the
 * user's own local files, which come without a dark-mode value from the server. Applying such a
 * wallpaper reads or caches a file on storage, so the set-wallpaper view asks for storage access first.
 */
fun isCustomColorSupported(url: String?): Boolean =
    isVideoUrl(url) || url?.startsWith("file://") == true || url?.startsWith("/") == true

/**
 * True when the address names a file on this device rather than a remote one: "file:///sdcard/a.mp4"
 * and "/sdcard/a.jpg" are local, "https://host/w/a.jpg" is not.
 */
fun isLocalUrl(url: String?): Boolean = url?.startsWith("file://") == true || url?.startsWith("/") == true

/**
 * True when the text is an address the app loads the picture from itself, remote or a local file:
 * "https://host/w/a.jpg" and "file:///sdcard/a.jpg" are, an empty text is not.
 */
val String.isUrl: Boolean
    get() = startsWith("http://") || startsWith("https://") || startsWith("file://")

/** Extensions of the animated pictures Glide plays by itself (no video player needed). */
private val animatedImageExtensions = setOf("gif")

/** True when the address names an animated picture Glide can load and play directly, e.g. "https://host/w/a.gif". */
fun String?.isLottie(): Boolean {
    if (isNullOrEmpty()) return false
    return substringBefore('?').substringBefore('#').substringAfterLast('.', "").lowercase() in animatedImageExtensions
}

/**
 * True for a dynamic wallpaper: a video or an animated picture. Lists label these "dynamic" and show
 * the animation itself (isLottie) or the video's still preview.
 */
fun String?.canLoadGif(): Boolean = isVideoUrl(this) || isLottie()

/** True for a still wallpaper, one that can take part in the static loop list: neither video nor animation. */
fun String?.isMulti(): Boolean = !isNullOrEmpty() && !canLoadGif()

/** True when the address is a file on this device ("file:///sdcard/a.mp4" or "/sdcard/a.mp4"), as isLocalUrl. */
fun String?.isLocalFile(): Boolean = isLocalUrl(this)
