/*
 * Measures disk usage and loads file clean-up rules. The two recursive measure methods add the
 * byte length of every regular file under a path into fileSizeExtra or fileSizeTotal. Nothing in
 * this class resets those totals, so a caller zeroes them before a new measurement. The companion
 * reads the bundled json/cache.json asset as text, and parseCacheConfigs turns its array into
 * RubbishFileConfigCache rules through toCacheConfig. isAppInstalled checks a package against the
 * current user-app list.
 */
package com.drarotia.launcher.main.rubbish.utils.cache

import android.os.Environment
import com.drarotia.launcher.App
import com.drarotia.launcher.main.rubbish.utils.cache.bean.RubbishFileConfigCache
import com.drarotia.launcher.service.local.LocalAppService
import app.db.AppDatabaseProvider
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class FileCacheManager {
    /**
     * A failure to open the database gives null instead of throwing. lazy keeps that first result,
     * so it is not retried.
     */
    private val fileCacheDao by lazy {
        kotlin.runCatching {
            AppDatabaseProvider.provideDatabase(App.app).fileCacheDao
        }.getOrNull()
    }

    var scanPaths = ArrayList<String>()
    var selectedPaths = ArrayList<String>()
    /**
     * The path ends with a slash so that a relative path can be appended directly as rootPath +
     * relative.
     */
    val rootPath = Environment.getExternalStorageDirectory().absolutePath + "/"

    /**
     * This is a depth-first walk: a folder holding a.txt of 100 bytes and sub/b.txt of 50 bytes
     * adds 150 to fileSizeExtra. An exception while measuring one child is caught inside that
     * child's own call, so its siblings are still counted.
     */
    fun measureFileSize(file: File) {
        try {
            if (file.isFile) {
                fileSizeExtra += file.length()
            } else if (file.isDirectory) {
                val childFiles = file.listFiles()
                // listFiles returns null for an unreadable folder or on an I/O error. Such folders
                // and empty ones add nothing.
                if (childFiles == null || childFiles.isEmpty()) {
                    return
                }
                for (i in childFiles.indices) {
                    measureFileSize(childFiles[i])
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same walk as measureFileSize, but it adds into fileSizeTotal.
     */
    fun measureFileSizeTotal(file: File) {
        try {
            if (file.isFile) {
                fileSizeTotal += file.length()
            } else if (file.isDirectory) {
                val childFiles = file.listFiles()
                if (childFiles == null || childFiles.isEmpty()) {
                    return
                }
                for (i in childFiles.indices) {
                    measureFileSizeTotal(childFiles[i])
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    var fileSizeTotal: Long = 0
    var fileSizeExtra: Long = 0

    // Another JVM name, because the lazy fileCacheDao property already has a getFileCacheDao getter.
    @JvmName("fileCacheDaoOrNull")
    fun getFileCacheDao(): CacheDao? {
        return fileCacheDao
    }

    companion object {
        /**
         * Null or empty input, or text that is not a JSON array, gives null. An element that is
         * not an object is skipped on its own, so [{…}, 5, {…}] yields two rules.
         */
        fun parseCacheConfigs(str: String?): ArrayList<RubbishFileConfigCache>? {
            try {
                if (str == null || str.isEmpty()) {
                    return null
                }
                val jsonArray = JSONArray(str)
                val arrayList = ArrayList<RubbishFileConfigCache>()
                val length: Int = jsonArray.length()
                for (i in 0 until length) {
                    try {
                        val parseCacheConfig = jsonArray.getJSONObject(i).toCacheConfig()
                        if (parseCacheConfig != null) {
                            arrayList.add(parseCacheConfig)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                return arrayList
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

        fun isAppInstalled(packageName: String): Boolean {
            // Reads the LiveData's current value without observing it, so before that value is set
            // the answer is false.
            val apps = LocalAppService.instance.userAppsLiveData.value
            return apps?.find { it.pkg == packageName } != null
        }

        /**
         * Each line is re-joined with "\n", so the result ends with a newline. On a read error it
         * returns whatever was read so far, which may be empty text.
         */
        fun readCacheJson(): String {
            val sb = StringBuffer()
            try {
                val bufferedReader = BufferedReader(
                    InputStreamReader(
                        App.app.assets.open("json/cache.json"),
                        "UTF-8"
                    )
                )
                while (true) {
                    val readLine = bufferedReader.readLine()
                    if (readLine != null) {
                        sb.append(readLine)
                        sb.append("\n")
                    } else {
                        bufferedReader.close()
                        return sb.toString()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return sb.toString()
            }
        }
    }
}

/**
 * One clean-up rule of the config JSON (cloud or assets/json/cache.json); its keys are taken to be
 * the file_cache column names. The id is left 0, so the database assigns it.
 */
fun JSONObject.toCacheConfig(): RubbishFileConfigCache? = RubbishFileConfigCache(
    pkg = optString("file_package"),
    fileName = optString("file_name"),
    fileType = optString("file_type"),
    fileParentPath = optString("file_parent_path"),
    fileDeletePath = optString("file_delete_path"),
    fileKeepPath = optString("file_keep_path"),
    updateTime = optString("update_time"),
)
