/*
 * Extension functions on Sfgj.AppInfo and related types start, pause, watch, restart and install
 * app downloads, and map a download's state to a button state. Tasks are looked up by package name
 * in DownloadTaskRepo.tasks, which findTask fills lazily from the repository, so pause, register,
 * installApk, reDownload and getBtnState share one cached task per package. Work runs as
 * coroutines on a main-thread scope, and state callbacks fire only while the launching job is
 * active.
 */
package com.drarotia.launcher.main.widgets.download.ex

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageInstaller
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import downloads.DownloadFile
import downloader.DownloadState
import downloads.DownloadRequest
import com.blankj.utilcode.util.EncodeUtils
import com.sf.base.appinfo.Sfgj
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.calvatix.launcher.downloader.model.impl.DownloadTaskImpl
import com.calvatix.launcher.downloader.repo.DownloadTaskRepo
import download.DownloadTask
import taskloader.createTask
import taskloader.fetchTask
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * SupervisorJob keeps one failed launch from cancelling the other jobs on this shared scope.
 */
val scope: CoroutineScope by lazy {
    CoroutineScope(SupervisorJob() + Dispatchers.Main)
}

// Returns the cached task, loading it into the cache on first access.
private fun findTask(packageName: String): DownloadTaskImpl? {
    // A null lookup result is not cached, so a missing task is queried again on every call.
    if (!DownloadTaskRepo.tasks.containsKey(packageName)) {
        DownloadTaskRepo.find(packageName)?.let {
            DownloadTaskRepo.tasks[packageName] = it
        }
    }
    return DownloadTaskRepo.tasks[packageName]
}

fun Sfgj.AppInfo.download(stateChange: ((DownloadState) -> Unit)? = null) = scope.launch {
    // A null packageName becomes the key "". The APK name is fileMd5 when it is non-empty,
    // otherwise packageName. For example, fileMd5 "" and packageName "a.b" give "a.b.apk". The
    // request payload is base64 of an AppInfo holding only the icon, id, packageName and title.
    val task = fetchTask(packageName ?: "")
        ?: createTask(
            DownloadRequest(
                packageName ?: "",
                EncodeUtils.base64Encode2String(Sfgj.AppInfo.newBuilder().setIcon(icon).setId(id).setPackageName(packageName).setTitle(title).build().toByteArray()),
                arrayListOf(DownloadFile(downloadUrl ?: "", "${fileMd5?.ifEmpty { null } ?: packageName ?: ""}.apk", fileSize, fileMd5 ?: ""))
            )
        )
    // Collecting suspends this coroutine, so start has to come before the collect.
    task.start(false)
    // Collected in this job, so cancelling the returned job ends the callbacks.
    if (stateChange != null) task.state.collect { stateChange(it) }
}

fun Sfgj.AppInfo.pause(stateChange: ((DownloadState) -> Unit)? = null) = scope.launch {
    // If no task exists, this does nothing. The second findTask call reads from the cache.
    findTask(packageName ?: "")?.stop()
    if (stateChange != null) findTask(packageName ?: "")?.state?.collect { stateChange(it) }
}

fun Sfgj.AppInfo.register(stateChange: (DownloadState) -> Unit) = scope.launch {
    // If no task is found, the job ends at once and the callback never runs.
    findTask(packageName ?: "")?.state?.collect { stateChange(it) }
}

fun runDownloadAction(action: suspend () -> Unit) {
    scope.launch {
        action()
    }
}

// Installs the first downloaded file through a PackageInstaller session,
// asking for the install permission first when it is missing.
fun String?.installApk() {
    val task = findTask(this ?: "")
    // Only the first file is installed. Without a task or file items, nothing happens.
    task?.fileItems?.getOrNull(0)?.also {
        Log.i("yy", "下载完成后，自动安装--filePath=${it.filePath}")
        CommonScope.scope.launch {
            val ctx = App.app
            val filePath = it.filePath
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val flag = ctx.packageManager.canRequestPackageInstalls()
                Log.i("yy", "installApk-->hasInstallPermission=$flag")
                if (!flag) {
                    ctx.startActivity(Intent(
                        Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:${ctx.packageName}")).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
                    // Returns without installing. Calling installApk again after the permission is
                    // granted repeats the check.
                    return@launch
                }
            }
            Log.i("yy", "installApk 1111")
            val packageManager = ctx.packageManager
            val packageInstaller = packageManager.packageInstaller
            val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
            val sessionId = packageInstaller.createSession(params)
            packageInstaller.openSession(sessionId).use { session ->
                File(filePath).inputStream().use { inputStream ->
                    session.openWrite("apk", 0, -1).use { outputStream ->
                        val buffer = ByteArray(65536)
                        var c: Int
                        // Copies the file in 64 KiB chunks until read returns -1.
                        while (inputStream.read(buffer).also { c = it } != -1) {
                            outputStream.write(buffer, 0, c)
                        }
                        // Flushes the written bytes to disk before the session is committed.
                        session.fsync(outputStream)
                    }
                }
                // The install result is sent through this PendingIntent, which opens a VIEW intent
                // for this app's own package.
                val intent = Intent("android.intent.action.VIEW")
                intent.data = Uri.fromParts("package", ctx.packageName, null)
                val pendingIntent =
                    PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                val statusReceiver = pendingIntent.intentSender
                session.commit(statusReceiver)
            }
        }
    }
}

fun reDownload(info: Sfgj.AppInfo) {
    scope.launch {
        // 清理任务 & 重新添加新任务 & 开始下载
        findTask(info.packageName ?: "")?.also {
            // The old task is deleted before download() finds or creates a task for the same
            // package.
            it.delete(true)
        }
        info.download()
    }
}

fun DownloadTask.observeState(stateChange: (DownloadState) -> Unit) = scope.launch {
    state.collect {
        stateChange(it)
    }
}

/**
 * Start and Downloading both show Downloading. Any other state, or no task at all, shows Download.
 */
fun getBtnState(info: Sfgj.AppInfo): BtnState =
    when (findTask(info.packageName)?.state?.value) {
        is DownloadState.Downloading -> {
            BtnState.Downloading
        }
        is DownloadState.Succeed -> {
            BtnState.Complete
        }
        is DownloadState.Start -> {
            BtnState.Downloading
        }
        else -> {
            BtnState.Download
        }
    }
