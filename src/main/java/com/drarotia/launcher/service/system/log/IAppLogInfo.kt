/*
 * Writes an array of log lines to a named file in the cache log directory on the IO dispatcher.
 * Any exception is printed and swallowed, and the writer is closed in the finally block whatever
 * happens.
 */
package com.drarotia.launcher.service.system.log

import com.blankj.utilcode.util.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.storage3.CachePaths
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter

interface IAppLogInfo {

    /**
     * 将日志逐行写入日志目录下的文件,
     * fo_device.txt 额外写入网络状态
     */
    suspend fun write(path: String, contentLine: Array<String>) = withContext(Dispatchers.IO) {
        var writer: BufferedWriter? = null
        try {
            val targetFile = File(CachePaths.logDir)
            // mkdir creates only the last directory level, so a missing parent makes the writer
            // fail and fall into the catch.
            if (!targetFile.exists()) targetFile.mkdir()
            val logFilePath = targetFile.path + File.separator + path
            // FileWriter without the append flag truncates, so each call replaces the file's
            // earlier contents.
            writer = BufferedWriter(FileWriter(logFilePath))
            writer.write("\n")
            contentLine.forEach {
                writer.newLine()
                writer.write(it)
            }
            if (path == "fo_device.txt") {
                val netConn = NetworkUtils.isAvailable()
                writer.write("网络状态:${if (netConn) "可用" else "不可用"}")
            }
            writer.flush()
        } catch (e: Exception) {
            e.printStackTrace()
        }finally {
            writer?.close()
        }
    }
}
