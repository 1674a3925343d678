/*
 * Starts an APK download for a LocalAppInfo and mirrors its progress in a FrameLayout whose first
 * child must be a ProgressBar. download resets the task by stopping, deleting and restarting it on
 * a main-thread scope, and then checkState registers an observer that maps each DownloadState to
 * visibility and a percentage. register looks up observers in DownloadTaskRepo.tasks by package
 * name and fills that map from DownloadTaskRepo.find when the name is missing. obtainDownloadTask
 * creates a task from a one-file request named after the package when fetchTask returns null.
 */
package com.drarotia.launcher.service.update

import android.util.Log
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.drarotia.launcher.main.widgets.download.ex.observeState
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.calvatix.launcher.downloader.model.impl.DownloadTaskImpl
import com.calvatix.launcher.downloader.repo.DownloadTaskRepo
import downloads.DownloadFile
import downloads.DownloadRequest
import downloader.DownloadState
import taskloader.createTask
import taskloader.fetchTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.ui2.setGone
import app.ui2.setVisible

class PipAppDownloadManager {

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others, and Dispatchers.Main
     * lets the callbacks touch views directly.
     */
    private val scope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }

    /**
     * The cast fails if the wrapper's first child is missing or is not a ProgressBar.
     */
    fun download(appInfo: LocalAppInfo, progressWrap: FrameLayout) {
        val context = progressWrap.context
        val progressBar = progressWrap.getChildAt(0) as ProgressBar

        scope.launch {
            obtainDownloadTask(appInfo).stop()
            obtainDownloadTask(appInfo).delete(true)
            obtainDownloadTask(appInfo).start(false, null)

            // register launches its own coroutine, so the observer attaches only after this block
            // finishes.
            checkState(appInfo, progressWrap)

            Log.i("yy", "onUpgradeStart----progressWrap=${progressWrap}")

            // Xử lý sự kiện bắt đầu tải háo
            progressWrap.setVisible()
            // Dispatchers.Main dispatches the register coroutine separately, so this reset runs
            // before that coroutine's body starts.
            progressBar.progress = 0
        }
    }

    /**
     * Public, so a caller can reattach the UI to an existing task without restarting it.
     */
    fun checkState(appInfo: LocalAppInfo, progressWrap: FrameLayout) {
        val context = progressWrap.context
        val progressBar = progressWrap.getChildAt(0) as ProgressBar

        Log.i("yy", "checkState appInfo=${appInfo}")

        register(appInfo.pkg) { state ->
            Log.i("yy", "state=${state}")
            when (state) {
                is DownloadState.Downloading -> {
                    progressWrap.setVisible()
                    val proState = state.progress
                    // The guard avoids dividing by zero; for example, current 3,000,000 of total
                    // 12,000,000 gives 0.25 × 100 = 25.
                    if (proState.total > 0) {
                        val progressValue =
                            ((proState.current.toFloat() / proState.total.toFloat()) * 100).toInt()
                        Log.i(
                            "yy",
                            "onProgress----progressWrap" + progressWrap + ",progress=" + progressValue
                        )

                        progressBar.progress = progressValue
                    }

                }

                is DownloadState.Succeed -> {
                    progressWrap.setVisible()

                    Log.i("yy", "onCompleted----progressWrap" + progressWrap + ", appPkg=" + appInfo.pkg)
                    // Success forces the bar to 100 and only logs the path of the first file item,
                    // if there is one.
                    progressBar.progress = 100

                    obtainDownloadTask(appInfo).fileItems.getOrNull(0)?.let {
                        Log.i("yy", "installApp filePath=" + it.filePath)
                    }

                }

                is DownloadState.Failed -> {
                    Log.i("yy", "onError----progressWrap" + progressWrap)
                    // Failure hides the wrapper; every other state is ignored.
                    progressWrap.setGone()
                }

                else -> {
                }
            }
        }
    }

    /**
     * If neither the map nor find yields a task, no observer is attached and stateChange is never
     * called.
     */
    private fun register(packageName: String, stateChange: (DownloadState) -> Unit) {
        scope.launch {
            if (!DownloadTaskRepo.tasks.containsKey(packageName)) {
                DownloadTaskRepo.find(packageName)?.let {
                    DownloadTaskRepo.tasks.put(packageName, it)
                }
            }
            DownloadTaskRepo.tasks[packageName]?.let {
                it.observeState(stateChange)
            }
        }
    }

    /**
     * fetchTask(pkg) is tried first; only a null result builds a request with the package as its
     * key and a single file named pkg + ".apk".
     */
    private fun obtainDownloadTask(appInfo: LocalAppInfo) =
        appInfo.pkg.createOrObtainDownloadTask() ?: createDownloadTask(
            DownloadRequest(
                appInfo.pkg, "", mutableListOf(
                    DownloadFile(
                        appInfo.downloadUrl, appInfo.pkg + ".apk"
                    )
                )
            )
        )

    private fun String.createOrObtainDownloadTask() = fetchTask(this)

    private fun createDownloadTask(downloadRequest: DownloadRequest): DownloadTaskImpl {
        return createTask(downloadRequest)
    }



    companion object {
        /**
         * Lazily created singleton; the default lazy mode synchronizes the first access.
         */
        val instance by lazy { PipAppDownloadManager() }
    }
}
