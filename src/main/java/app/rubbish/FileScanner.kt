package app.rubbish

import android.os.Environment
import java.io.File

/**
 * Looks for leftover APK files on the external storage (hidden folders and Android/ skipped, at
 * most [MAX_DEPTH] folders deep) and reports each one to its callbacks.
 */
class FileScanner(private val root: File = Environment.getExternalStorageDirectory()) {
    private val callbacks = ArrayList<ApkScanResult>()

    fun addCallback(callback: ApkScanResult) {
        callbacks.add(callback)
    }

    /**
     * Runs on the calling thread. Each callback is reset first, so a second scan does not add to
     * the first one's results.
     */
    fun scan() {
        callbacks.forEach { it.reset() }
        root.walkTopDown()
            .maxDepth(MAX_DEPTH)
            .onEnter { dir -> dir == root || (!dir.isHidden && !(dir.parentFile == root && dir.name == "Android")) }
            .filter { it.isFile && it.extension.equals("apk", ignoreCase = true) }
            .forEach { file -> callbacks.forEach { it.onApkFound(file) } }
    }

    companion object {
        const val MAX_DEPTH = 8
    }
}
