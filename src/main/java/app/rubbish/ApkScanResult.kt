package app.rubbish

import com.drarotia.launcher.App
import com.drarotia.launcher.main.rubbish.utils.LocalApkFileInfo
import java.io.File

/**
 * Collects the APK files a [FileScanner] finds: [apkFiles] (path, package and versionCode read
 * from the archive when it parses) and their summed size in bytes, [totalSize].
 */
class ApkScanResult {
    var totalSize = 0L
    var apkFiles: MutableList<LocalApkFileInfo>? = null

    fun reset() {
        totalSize = 0L
        apkFiles = ArrayList()
    }

    fun onApkFound(file: File) {
        val archive = try {
            App.app.packageManager.getPackageArchiveInfo(file.path, 0)
        } catch (e: Exception) {
            null
        }
        @Suppress("DEPRECATION")
        val info = LocalApkFileInfo(archive?.packageName ?: "", archive?.versionCode ?: 0, file.path)
        info.fileLength = file.length()
        (apkFiles ?: ArrayList<LocalApkFileInfo>().also { apkFiles = it }).add(info)
        totalSize += info.fileLength
    }
}
