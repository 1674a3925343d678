package app.cloud.server

/**
 * Told by HttpServer when a page asks whether the car can take a screenshot ({{ $can_screencap }});
 * HttpCloudService's listener needs no handling, and the page is always told "false".
 */
interface OnStateChangedListener {
    fun onStateChanged()
}
