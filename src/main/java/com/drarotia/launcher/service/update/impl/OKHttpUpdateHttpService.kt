/*
 * Implements the update library's HTTP interface: update checks go through the app's API client,
 * and downloads stream a URL into a file, both launched on a shared coroutine scope. download
 * cancels any earlier job and starts runDownload. runDownload reports the start on the main thread
 * and hands off to downloadFile, which copies bytes on the IO dispatcher and sends progress and
 * success back to the main thread. asyncGet chooses an endpoint and channel from the URL and gives
 * the callback a base64 string. It also posts the parsed entity through postValue on one of two
 * UpgradeService holders.
 */
package com.drarotia.launcher.service.update.impl

import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileUtils
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.account.device.DraroTiaDevice
import com.drarotia.launcher.service.update.UpgradeService
import com.drarotia.launcher.service.update.impl.AppUpgradeParser.UpgradeConverter
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.util.TreeMap
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.ApiClient
import app.update3.UpgradeApi

/**
 * 升级更新网络请求接口的实现
 */
class OKHttpUpdateHttpService : IUpdateHttpService {

    /**
     * Holds the latest download job; download replaces it and cancelDownload acts on it.
     */
    var downloadJob: Job? = null

    override fun download(url: String, path: String, fileName: String, callback: IUpdateHttpService.DownloadCallback) {
        // The previous job is cancelled before a new download is stored, so only one download job
        // is referenced.
        downloadJob?.cancel(null)
        downloadJob = CommonScope.scope.launch { runDownload(url, path, fileName, callback) }
    }

    /**
     * The params map is dropped; only the url decides what is queried.
     */
    override fun asyncGet(url: String, params: TreeMap<String, Any>, callBack: IUpdateHttpService.Callback) {
        CommonScope.scope.launch { asyncGet(url, callBack) }
    }

    /**
     * No request is made; every post reports onError with a null throwable at once.
     */
    override fun asyncPost(url: String, params: TreeMap<String, Any>, callBack: IUpdateHttpService.Callback) {
        callBack.onError(null)
    }

    /**
     * The url is ignored: this cancels whichever job download stored last, even one that has
     * already finished.
     */
    override fun cancelDownload(url: String) {
        downloadJob?.cancel(null)
    }

    /**
     * 两个分支：地图模块的更新用固定的升级地址和渠道去查询，结果交给地图的待更新数据；
     * 其他的就用传入的地址和设备渠道去查询，结果交给普通的更新数据。
     */
    suspend fun asyncGet(url: String, callBack: IUpdateHttpService.Callback) {
        // An exact match on the base URL plus "upgrade/map/mode" switches to querying base plus
        // "upgrade" with a fixed channel string instead of the device channel.
        val res = if (url == ApiClient.getBaseUrl() + "upgrade/map/mode") {
            ApiClient.ServiceCreator.createService(UpgradeApi::class.java).checkUpgrade(ApiClient.getBaseUrl() + "upgrade", "zzmsts")
        } else {
            ApiClient.ServiceCreator.createService(UpgradeApi::class.java).checkUpgrade(url, DraroTiaDevice.channel)
        }
        withContext(Dispatchers.Main) {
            when (res) {
                is network.ApiResponse.Success -> {
                    // The callback receives the base64 of these bytes, while the entity below is
                    // converted from res.data itself.
                    val bytes = res.data.toByteArray()
                    callBack.onSuccess(EncodeUtils.base64Encode2String(bytes))
                    if(url == ApiClient.getBaseUrl() + "upgrade/map/mode"){
                        UpgradeService.instance.pendingUpdate.postValue(UpgradeConverter.toUpdateEntity(res.data))
                    }else{
                        UpgradeService.instance.updateEntityData.postValue(UpgradeConverter.toUpdateEntity(res.data))
                    }
                }

                else -> {
                    // A Failure becomes an Exception built from its error's toString; any other
                    // non-success result, or a null error, passes null.
                    callBack.onError((res as? network.ApiResponse.Failure<*>)?.error?.let { Exception(it.toString()) })
                }
            }
        }
    }

    //下载进度监听更新也用main
    private suspend fun runDownload(url: String, path: String, fileName: String, callback: IUpdateHttpService.DownloadCallback) {
        // onStart fires before the connection is opened, so a failed connect still follows an
        // onStart.
        withContext(Dispatchers.Main) {
            callback.onStart()
        }
        try {
            downloadFile(url, path, fileName, callback)
        } catch (e: IOException) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                callback.onError(e)
            }
        }
    }

    private suspend fun downloadFile(
        url: String,
        path: String,
        fileName: String,
        callback: IUpdateHttpService.DownloadCallback
    ) = withContext(Dispatchers.IO) {
        val conn: URLConnection = URL(url).openConnection()
        conn.connect()
        var total = 0L
        val inputStream: InputStream = conn.getInputStream()
        try {
        val buffer = ByteArray(1024 * 4)
        // contentLength is -1 when the server sends no length, which makes fileSize negative and
        // turns off progress reports below.
        val fileSize = conn.contentLength.toLong()
        val bufferedInputStream = BufferedInputStream(inputStream, 8 * 1024)
        val file = File(path, fileName)
        // Any earlier file at this path is deleted so the copy starts from empty.
        FileUtils.createFileByDeleteOldFile(file)
        val outputStream: OutputStream = FileOutputStream(file)
        try {
        var len: Int
        var i = System.currentTimeMillis()
        var index = 1
        while ((bufferedInputStream.read(buffer).also { len = it }) != -1) {
            total += len.toLong()
            val real = (total / Math.pow(1024.0, 2.0)).roundToInt()
            val currentProgress = total.toFloat() / fileSize
            // index counts reports, and report N needs more than N seconds since start. For
            // example, a report at 1.2 s raises index to 2, so the next one needs more than 2000
            // ms.
            if (fileSize > 0 && System.currentTimeMillis() - i > 1000 * index) {//1s更新一次
                val progress = currentProgress
                withContext(Dispatchers.Main) {
                    callback.onProgress(progress, fileSize)
                }
                index++;
            }
            outputStream.write(buffer, 0, len)
        }
        // Success is signalled after the last read but before the flush and close below.
        withContext(Dispatchers.Main) {
            callback.onSuccess(file)
        }
        outputStream.flush()
        } finally {
        outputStream.close()
        }
        } finally {
        // The input is closed and an HTTP connection disconnected even when reading or writing
        // throws.
        inputStream.close()
        (conn as? HttpURLConnection)?.disconnect()
        }
    }

}
