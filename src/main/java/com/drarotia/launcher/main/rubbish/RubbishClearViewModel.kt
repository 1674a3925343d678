/*
 * Runs a staged storage cleanup and publishes its progress as LiveData. rubbishClear drives one
 * coroutine through doFetch, which refreshes cleanup rules from a server into FileCacheManager's
 * DAO. It then runs four phases in order: installed-app caches, leftovers of uninstalled apps,
 * system caches, then APK files. Each phase posts Scan, ScanEnd, Clear and ClearEnd through
 * setState and replaces its own RubbishItem through updateStep. File work runs on Dispatchers.IO
 * and state updates on the scope's thread. Scan and delete steps are padded to at least 1500 ms,
 * and most errors are printed and caught so later phases still run.
 */
package com.drarotia.launcher.main.rubbish

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Process
import android.provider.Settings
import com.drarotia.launcher.App
import android.os.StatFs
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.RawRequestApi
import android.content.pm.IPackageDataObserver as IStorageCallback
import app.rubbish.ApkScanResult
import app.rubbish.FileScanner
import app.rubbish.RubbishScanner
import app.rubbish.StorageObserver
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.main.rubbish.utils.cache.FileCacheManager
import com.drarotia.launcher.main.rubbish.utils.cache.bean.RubbishFileConfigCache
import com.drarotia.launcher.main.utils.HttpSignUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.ApiClient
import org.json.JSONObject
import app.result.dataOrNull
import rubbish.RubbishClearState
import java.io.File

class RubbishClearViewModel : ViewModel() {

    /**
     * setState and updateStep each replace the whole RubbishClearState, carrying over the half
     * (state or data) they do not change.
     */
    val stateLiveData = MutableLiveData(RubbishClearState())
    /**
     * The same object as stateLiveData, not a read-only view, so a write through either is seen by
     * both.
     */
    val publicStateLiveData = stateLiveData

    private val deepCleaner = RubbishScanner()
    private val apkCleaner = ApkScanResult()
    /**
     * apkCleaner is registered as a callback, so after fileScanner.scan() doApk reads the results
     * from apkCleaner.totalSize and apkCleaner.apkFiles.
     */
    private val fileScanner = FileScanner().apply {
        addCallback(apkCleaner)
    }
    /**
     * Shared by doFetch and both cache phases: it holds the rule DAO, rootPath, and the path lists
     * and size totals each phase fills.
     */
    private val fileCacheManager = FileCacheManager()

    fun rubbishClear() {
        // Phases run one after another in this single coroutine, which viewModelScope cancels when
        // the ViewModel is cleared. Each phase receives the previous phase's returned time but
        // reassigns it before reading it.
        viewModelScope.launch {
            doFetch()
            val step1EndTime = doInstallCache()
            val step2EndTime = doUnInstallCache(step1EndTime)
            val step3EndTime = doDeep(step2EndTime)
            doApk(step3EndTime)
            setState(State.Success)
        }
    }

    /**
     * step1：获取待清除的安装文件缓存列表
     */
    private suspend fun doFetch() {
        setState(State.Fetch)
        try {
            // The flag defaults to true, so a fresh install always fetches;
            // useNetupdateAndSaveJsonToDb clears it only once rules were stored.
            val newInstallSession =
                SPUtils.getInstance().getBoolean("calvatix_file_cache_db_first", true)
            if (newInstallSession) {
                withContext(Dispatchers.IO) { useNetupdateAndSaveJsonToDb(true) }
            } else {
                val lastUpdate = SPUtils.getInstance().getLong("file_cache_update_time", 0L)
                // 86_400_000 ms is 24 hours; a missing timestamp reads as 0, so the difference is
                // huge and a refresh also happens.
                if (System.currentTimeMillis() - lastUpdate > 86_400_000) {
                    withContext(Dispatchers.IO) { useNetupdateAndSaveJsonToDb(false) }
                }
            }
        } catch (e: Exception) {
            // A failed refresh leaves the existing rules in place, and the phases run with
            // whatever the DAO holds.
            e.printStackTrace()
        }
        setState(State.FetchEnd)
    }

    private suspend fun doInstallCache(): Long {
        setState(State.Scan)
        // Size 0 with State.Scan shows the phase as started before anything is measured.
        val item1 = RubbishItem.InstallCacheItem(0, State.Scan)
        updateStep(item1)
        var tempTime = 0L
        withContext(Dispatchers.IO) {
            tempTime = System.currentTimeMillis()
            // Reset so the size reported after the scan covers only the measureFileSize calls made
            // in this run.
            fileCacheManager.fileSizeExtra = 0

            try {
                // Rules apply here only to packages that are still installed; entries with a blank
                // pkg or blank delete path are skipped.
                fileCacheManager.getFileCacheDao()?.all?.forEach { cache ->
                    if (cache != null &&
                        cache.pkg.isNotEmpty() &&
                        FileCacheManager.isAppInstalled(cache.pkg) &&
                        cache.fileDeletePath.isNotEmpty()
                    ) {
                        val cleanType: String = cache.fileType
                        // Only sdcard rules are handled; return@forEach moves to the next entry,
                        // like continue.
                        if (cleanType != "sdcard") {
                            return@forEach
                        }

                        // Seeing storage unmounted forces a fresh write probe once it is mounted
                        // again; while the flag stays true, no probe is repeated.
                        if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()) {
                            isStorageWritable = false
                        } else if (!isStorageWritable) {
                            try {
                                val file = Environment.getExternalStorageDirectory()
                                if (file != null) {
                                    // Creating and deleting a temp file proves writes work; a
                                    // thrown exception leaves the flag false, and this entry adds
                                    // nothing.
                                    File.createTempFile("tmp", null, file).delete()
                                    isStorageWritable = true
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        if (isStorageWritable) {
                            // fileDeletePath may hold several comma-separated paths, each relative
                            // to rootPath; for example " /a/b , c" yields "a/b" and "c".
                            val split = cache.fileDeletePath.split(",")
                            for (fileDeletedPath in split) {
                                val clearPath =
                                    normalizePath(fileDeletedPath)
                                if (clearPath.isEmpty()) {
                                    continue
                                }

                                // A path that resolves outside rootPath, for example through ..,
                                // comes back null and is skipped.
                                val file = fileUnderRoot(
                                    "${fileCacheManager.rootPath}",
                                    clearPath
                                ) ?: continue
                                if (file.exists()) {
                                    fileCacheManager.measureFileSize(file)
                                    // Only existing files are measured and queued; the delete step
                                    // below works from selectedPaths.
                                    fileCacheManager.selectedPaths.add(file.absolutePath)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Pads the scan to at least 1500 ms: a 400 ms scan waits another 1100 ms.
            tempTime = System.currentTimeMillis() - tempTime
            if (tempTime < 1500) {
                delay(1500 - tempTime)
            }
        }

        // The measured total decides whether the delete step runs at all; zero skips it.
        val item2 = RubbishItem.InstallCacheItem(fileCacheManager.fileSizeExtra, State.Clear)
        updateStep(item2)

        setState(State.ScanEnd)
        setState(State.Clear)

        if (item2.size > 0) {
            withContext(Dispatchers.IO) {
                tempTime = System.currentTimeMillis()

                // The size later shown for this step is the scanned total, not a measure of what
                // the deletes removed.
                fileCacheManager.selectedPaths.forEach { path ->
                    FileUtils.delete(File(path))
                }

                tempTime = System.currentTimeMillis() - tempTime
                if (tempTime < 1500) {
                    // Same 1500 ms minimum as the scan, but here it blocks the IO thread instead
                    // of suspending.
                    SystemClock.sleep(1500 - tempTime)
                }
            }
        }
        // Success keeps the scanned size, so the UI shows the amount found as the amount cleaned.
        updateStep(RubbishItem.InstallCacheItem(item2.size, State.Success))
        setState(State.ClearEnd)
        // Returns the elapsed time of the last timed block: the delete step when it ran, otherwise
        // the scan.
        return tempTime
    }

    private suspend fun doUnInstallCache(stamp: Long): Long {
        var tempTime = stamp
        setState(State.Scan)
        val item1 = RubbishItem.UninstallCacheItem(0, State.Scan)
        updateStep(item1)
        withContext(Dispatchers.IO) {
            tempTime = System.currentTimeMillis()
            // The install phase uses fileSizeExtra and selectedPaths, while this phase uses
            // fileSizeTotal and scanPaths, which keeps the two totals apart.
            fileCacheManager.fileSizeTotal = 0
            try {
                // This is the opposite filter to doInstallCache: only rules whose own package is
                // no longer installed.
                fileCacheManager.getFileCacheDao()?.all?.forEach { cache: RubbishFileConfigCache? ->
                    if (cache != null && cache.pkg.isNotEmpty() && !AppUtils.isAppInstalled(
                            cache.pkg
                        )
                    ) {
                        // 仅当保留列表中的应用都未安装时才清理
                        var apkKeep = false
                        try {
                            // An empty keep list means nothing protects the leftovers, so they may
                            // be cleaned.
                            if (cache.fileKeepPath.isEmpty()) {
                                apkKeep = true
                            } else {
                                val fileKeepPaths = cache.fileKeepPath.split(",")
                                // One installed keep package sets apkKeep to false and stops the
                                // loop. With keep list "a,b", b installed ends false and neither
                                // installed ends true.
                                for (apk in fileKeepPaths) {
                                    if (FileCacheManager.isAppInstalled(apk)) {
                                        apkKeep = false
                                        break
                                    }
                                    apkKeep = true
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Any error while checking keep packages errs toward keeping the
                            // files.
                            apkKeep = false
                        }
                        // fileDeletePath is only checked for being non-empty; the paths actually
                        // scanned come from fileParentPath below.
                        if (apkKeep && cache.fileDeletePath.isNotEmpty()) {
                            val cleanType = cache.fileType
                            if (cleanType != "sdcard") {
                                return@forEach
                            }
                            if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()) {
                                isStorageWritable = false
                            } else if (!isStorageWritable) {
                                try {
                                    val file = Environment.getExternalStorageDirectory()
                                    if (file != null) {
                                        File.createTempFile("tmp", null, file).delete()
                                        isStorageWritable = true
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            if (isStorageWritable) {
                                val fileparentPata = cache.fileParentPath.split(",")
                                // Each comma-separated parent path is normalized and confined to
                                // rootPath the same way as in the install phase.
                                fileparentPata.forEach { itpath ->
                                    val clearpath = normalizePath(itpath)
                                    if (clearpath.isEmpty()) {
                                        return@forEach
                                    }

                                    val file = fileUnderRoot(
                                        "${fileCacheManager.rootPath}",
                                        clearpath
                                    ) ?: return@forEach
                                    if (file.exists()) {
                                        fileCacheManager.measureFileSizeTotal(file)
                                        // Queued into scanPaths, which the delete step below
                                        // walks.
                                        fileCacheManager.scanPaths.add(file.absolutePath)
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            tempTime = System.currentTimeMillis() - tempTime
            if (tempTime < 1500) {
                // Pads the scan to at least 1500 ms by blocking the IO thread.
                SystemClock.sleep(1500 - tempTime)
            }
        }
        // The measured total decides whether the delete step runs; zero skips it.
        val item2 = RubbishItem.UninstallCacheItem(fileCacheManager.fileSizeTotal, State.Clear)
        updateStep(item2)

        setState(State.ScanEnd)
        setState(State.Clear)

        if (item2.size > 0) {
            withContext(Dispatchers.IO) {
                tempTime = System.currentTimeMillis()

                fileCacheManager.scanPaths.forEach { path ->
                    FileUtils.delete(File(path))
                }

                tempTime = System.currentTimeMillis() - tempTime
                if (tempTime < 1500) {
                    SystemClock.sleep(1500 - tempTime)
                }
            }
        }
        updateStep(RubbishItem.UninstallCacheItem(item2.size, State.Success))
        setState(State.ClearEnd)
        // Returns the elapsed time of the delete step when it ran, otherwise of the scan.
        return tempTime
    }

    private suspend fun doDeep(stamp: Long): Long {
        var tempTime = stamp
        setState(State.Scan)
        val item1 = RubbishItem.DeepItem(0, State.Scan)
        updateStep(item1)
        withContext(Dispatchers.IO) {
            tempTime = System.currentTimeMillis()
            // Time of the last system cache clear, which is written at the end of this phase.
            val lastInstallTime =
                SPUtils.getInstance().getLong("share_install_system_time", 0)
            // 120000 ms is two minutes. If the last clear was 90 s ago, the scan is skipped and
            // the size forced to 0, so nothing is cleared; after three minutes it scans again.
            if (tempTime - lastInstallTime > 120000) {
                deepCleaner.scanCache()
            } else {
                deepCleaner.totalCacheSize = 0
            }
            // A fixed 1500 ms wait, however long the scan took.
            delay(1500)
        }
        val item2 = RubbishItem.DeepItem(deepCleaner.totalCacheSize, State.Clear)
        updateStep(item2)
        setState(State.ScanEnd)
        setState(State.Clear)
        if (item2.size > 0) {
            withContext(Dispatchers.IO) {
                tempTime = System.currentTimeMillis()
                try {
                    // freeStorageAndNotify is looked up by reflection on the runtime
                    // PackageManager class, taking a long and an observer; a missing method or a
                    // refused call lands in the catch.
                    val method = deepCleaner.packageManager.javaClass.getMethod(
                        "freeStorageAndNotify",
                        Long::class.javaPrimitiveType,
                        IStorageCallback::class.java
                    )
                    // 请求释放接近整个数据分区的空间，促使系统清空各应用缓存
                    val clear =
                        ((Environment.getDataDirectory()?.path)?.let {
                            StatFs(it).run {
                                // Converting both values to Long before multiplying keeps the
                                // partition size from overflowing Int. For example, 4096-byte
                                // blocks × 1,000,000 blocks gives 4,096,000,000, then minus 1.
                                blockSize.toLong() * blockCount.toLong()
                            }
                        }
                            ?: 0L) - 1L

                    // StorageObserver receives the completion callback; this code does not wait
                    // for it.
                    method.invoke(deepCleaner.packageManager, clear, StorageObserver())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Stored even when the reflective call failed, so the two-minute window starts
                // either way.
                SPUtils.getInstance()
                    .put("share_install_system_time", System.currentTimeMillis())

                tempTime = System.currentTimeMillis() - tempTime
                if (tempTime < 1500) {
                    delay(1500 - tempTime)
                }
            }
        }
        // Success reports the scanned cache size as cleared.
        updateStep(RubbishItem.DeepItem(item2.size, State.Success))
        setState(State.ClearEnd)
        return tempTime
    }

    private suspend fun doApk(stamp: Long): Long {
        var tempTime = stamp
        setState(State.Scan)
        val item1 = RubbishItem.ApkItem(0, State.Scan)
        updateStep(item1)
        withContext(Dispatchers.IO) {
            tempTime = System.currentTimeMillis()
            // Runs the file scan synchronously; results arrive through the apkCleaner callback
            // registered at construction.
            fileScanner.scan()
            tempTime = System.currentTimeMillis() - tempTime
            if (tempTime < 1500) {
                delay(1500 - tempTime)
            }
        }
        // apkCleaner.totalSize decides whether the delete step runs.
        val item2 = RubbishItem.ApkItem(apkCleaner.totalSize, State.Clear)
        updateStep(item2)
        setState(State.ScanEnd)
        setState(State.Clear)
        if (item2.size > 0) {
            withContext(Dispatchers.IO) {
                tempTime = System.currentTimeMillis()
                // Deletes each APK path the scan collected; a null list deletes nothing.
                apkCleaner.apkFiles?.forEach { info ->
                    FileUtils.delete(info.path)
                }
                tempTime = System.currentTimeMillis() - tempTime
                if (tempTime < 1500) {
                    delay(1500 - tempTime)
                }
            }
        }
        updateStep(RubbishItem.ApkItem(item2.size, State.Success))
        setState(State.ClearEnd)
        // Returns the elapsed time of the delete step when it ran, otherwise of the scan.
        return tempTime
    }


    private suspend fun useNetupdateAndSaveJsonToDb(isFirstInstall: Boolean) {
        val service =
            ApiClient.ServiceCreator.createService(RawRequestApi::class.java)
        // The map itself is sent after signing; signParams' return value is not used.
        val hashMap: HashMap<String, String?> = hashMapOf<String, String?>("lang" to "zh-CN")
        HttpSignUtils.signParams(hashMap)
        // dataOrNull turns a failed request into null, which skips straight to the fallback check.
        val result: String? = service.get(
            ApiClient.getCleanupUrl() + "api/cleanup/configuration",
            hashMap as Map<String, String>
        ).dataOrNull()
        var fileCacheSaved = false

        if (result != null) {
            try {
                val obj = JSONObject(result)

                // success is only logged; it does not decide whether the data is stored.
                if (!obj.isNull("success")) {
                    val success = obj.getBoolean("success")
                    LogUtils.d("focus", "source token request $success")
                }

                if (!obj.isNull("data")) {
                    val ja = obj.getJSONArray("data")
                    val fileCaches = FileCacheManager.parseCacheConfigs(ja.toString())
                    // The table is cleared before inserting, so the server list fully replaces the
                    // old rules. An empty data array leaves the table empty but still counts as
                    // saved.
                    fileCacheManager.getFileCacheDao()?.clear()
                    if (fileCaches != null && !fileCaches.isEmpty()) {
                        fileCacheManager.getFileCacheDao()?.insertAll(fileCaches)
                    }
                    fileCacheSaved = true
                }
            } catch (e: java.lang.Exception) {
                fileCacheSaved = false
                e.printStackTrace()
            }
        }
        // Only a stored response updates the timestamp, so a failed refresh is retried on the next
        // run instead of after 24 hours.
        if (fileCacheSaved) {
            SPUtils.getInstance()
                .put("file_cache_update_time", System.currentTimeMillis())
            if (isFirstInstall) {
                SPUtils.getInstance().put("calvatix_file_cache_db_first", false)
            }
        } else if (isFirstInstall) {
            var readDbOk = true
            try {
                val fileCaches = FileCacheManager.parseCacheConfigs(FileCacheManager.readCacheJson())
                fileCacheManager.getFileCacheDao()?.clear()
                if (fileCaches != null && !fileCaches.isEmpty()) {
                    fileCacheManager.getFileCacheDao()?.insertAll(fileCaches)
                }
            } catch (e: Exception) {
                readDbOk = false
                e.printStackTrace()
            }
            // If the fallback also failed, the first-run flag stays set, so the next run again
            // fetches as a first run.
            if (readDbOk) {
                SPUtils.getInstance().put("calvatix_file_cache_db_first", false)
            }
        }
    }


    /**
     * Builds root plus relative and keeps the result only if its canonical path lies under root's
     * canonical path. With root /a/b/ and relative ../c, the result /a/c fails the prefix test and
     * null is returned.
     */
    private fun fileUnderRoot(root: String, relative: String): File? {
        val basePath = File(root).canonicalFile.path
        // The trailing separator stops a sibling such as /a/bc from matching root /a/b.
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        val file = File("$root$relative")
        // Returns the non-canonical File, whose absolutePath the callers queue for deletion.
        return if (file.canonicalFile.path.startsWith(prefix)) file else null
    }

    /** Result of the last write probe of external storage; probed again while it is false. */
    private var isStorageWritable = false

    /**
     * A configured path made relative to rootPath (which ends with "/"): trimmed, leading "/"
     * dropped. An empty result means skip.
     */
    private fun normalizePath(path: String): String = path.trim().trimStart('/')

    /**
     * True when this app has usage access (needed for the per-app cache sizes); otherwise opens
     * the usage-access settings page and returns false.
     */
    fun requestAppUsagePermission(): Boolean {
        val ops = App.app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        @Suppress("DEPRECATION")
        val mode = ops.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), App.app.packageName)
        // Only MODE_ALLOWED counts; default or errored modes also open the settings page.
        if (mode == AppOpsManager.MODE_ALLOWED) {
            return true
        }
        // Started from the application context, which needs FLAG_ACTIVITY_NEW_TASK. The caller
        // gets false at once and must check again after the user returns.
        App.app.startActivity(
            Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        return false
    }

    /**
     * Keeps at most one item per RubbishItem subclass by removing the old item of the same class
     * and appending the new one. After InstallCacheItem(0, Scan) then InstallCacheItem(n, Clear),
     * only the second remains, at the end of the list.
     */
    private fun updateStep(item: RubbishItem) {
        // Setting value directly requires the main thread; callers invoke this only outside their
        // withContext(Dispatchers.IO) blocks.
        val current = stateLiveData.value!!
        val items = current.data.toMutableList()
        items.removeAll { it.javaClass == item.javaClass }
        items.add(item)
        stateLiveData.value = RubbishClearState(current.state, items)
    }

    /**
     * Replaces only the phase state and carries the step list over unchanged.
     */
    private fun setState(state: State) {
        stateLiveData.value = RubbishClearState(state, stateLiveData.value!!.data)
    }

}
