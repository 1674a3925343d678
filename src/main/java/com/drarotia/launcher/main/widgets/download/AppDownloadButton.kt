/*
 * Shows one app's action button (run, download, pause or install) with a progress bar, and acts on
 * that state when tapped. setAppInfo stores the app and the update flag. It then calls
 * bindAppInfo, which compares the installed version code with the app's versionCode. If the app is
 * missing or older, bindAppInfo hands off to applyDownloadState, which maps the app's download
 * task state to text, progress and a BtnState. While attached with an app set, the view observes
 * the installed-app LiveData and rebinds on every change. The download and pause callbacks also
 * rebind, and detaching clears the app and cancels the pending job.
 */
package com.drarotia.launcher.main.widgets.download

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import app.util.AppLauncher
import util.ClickGuard
import com.sf.base.appinfo.Sfgj
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.widgets.BaseLifecycleView
import com.drarotia.launcher.main.widgets.download.ex.BtnState
import com.drarotia.launcher.main.widgets.download.ex.download
import com.drarotia.launcher.main.widgets.download.ex.installApk
import com.drarotia.launcher.main.widgets.download.ex.pause
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcher.service.system.log.AppLogService
import com.calvatix.launcher.downloader.model.impl.DownloadTaskImpl
import com.calvatix.launcher.downloader.repo.DownloadTaskRepo
import databinding.LayoutAppDownloadBinding
import downloader.DownloadState
import kotlinx.coroutines.Job
import app.ui2.PackageUtils
import app.ui2.resolveDimen

class AppDownloadButton(
    context: Context,
    attrs: AttributeSet?
) : BaseLifecycleView(context, attrs) {

    /**
     * Set by setAppInfo and cleared on detach; while it is null the status observer does nothing.
     */
    @JvmField var appInfo: Sfgj.AppInfo? = null
    /**
     * Passed as showUpdate on every rebind from the observer or a job callback; it is reset to
     * true on detach.
     */
    @JvmField var updateAvailable = true

    /**
     * Job returned by the latest download or pause call; each new action, attach and detach
     * cancels the previous one so only one callback can rebind.
     */
    private var pendingJob: Job? = null

    // Rebinds the current app whenever the list of installed apps changes
    private val statusObserver = Observer<List<LocalAppInfo>?> {
        // Reads the field rather than a captured value, so a change after detach or a new
        // setAppInfo takes effect.
        val info = appInfo ?: return@Observer
        bindAppInfo(info, updateAvailable)
    }

    private val binding: LayoutAppDownloadBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_app_download, this, false)
        addView(view)
        binding = LayoutAppDownloadBinding.bind(view)
        // Text size comes from styleable index 0 in pixels, falling back to DEFAULT_VALUE passed
        // through resolveDimen; the TypedArray must be recycled after reading.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.AppDownloadButton)
        binding.button.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ta.getDimensionPixelOffset(
                0,
                DEFAULT_VALUE.resolveDimen(this)
            ).toFloat()
        )
        ta.recycle()
    }

    override fun onViewCreated() {
    }

    /**
     * Registers the observer only when an app is already set; otherwise setAppInfo registers it
     * once attached. This view is the lifecycle owner.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        pendingJob?.cancel()
        pendingJob = null
        if (appInfo != null) {
            LocalAppService.instance.allAppsLiveData.observe(this, statusObserver)
        }
    }

    /**
     * Resets the fields so a reused view does not rebind a previous app from a late observer or
     * callback.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        appInfo = null
        updateAvailable = true
        pendingJob?.cancel()
        pendingJob = null
    }

    /**
     * Caches the task found by package name into DownloadTaskRepo.tasks if it is not there yet. It
     * then sets the text and progress from the task's state and returns the matching BtnState.
     */
    fun applyDownloadState(app: Sfgj.AppInfo, showUpdate: Boolean): BtnState {
        binding.apply {
            val packageName = app.packageName
            if (!DownloadTaskRepo.tasks.contains(packageName)) {
                DownloadTaskRepo.find(packageName)?.let {
                    DownloadTaskRepo.tasks[packageName] = it
                }
            }
            val task = DownloadTaskRepo.tasks[packageName] as DownloadTaskImpl?
            val taskState = task?.state?.value
            return when (taskState) {
                is DownloadState.Downloading -> {
                    AppLogService.instance.secondaryLog.log(TYPE_APP_CENTER, "下载${app.packageName}")
                    button.text = context.getString(R.string.app_download_pause)
                    progress.progress = taskState.progress.current.toInt()
                    progress.max = taskState.progress.total.toInt()
                    BtnState.Downloading
                }

                is DownloadState.Start -> {
                    button.text = context.getString(R.string.app_download_waiting)
                    // The task is non-null here because the state was read from it.
                    if (task!!.downloadedBytes() > 0 && task.totalBytes() > 0) {
                        progress.progress = task.downloadedBytes().toInt()
                        progress.max = task.totalBytes().toInt()
                    } else {
                        progress.progress = 100
                        progress.max = 100
                    }
                    BtnState.Downloading
                }

                is DownloadState.Succeed -> {
                    button.text = context.getString(R.string.app_download_install)
                    if (task!!.downloadedBytes() > 0 && task.totalBytes() > 0) {
                        progress.progress = task.downloadedBytes().toInt()
                        progress.max = task.totalBytes().toInt()
                    } else {
                        progress.progress = 100
                        progress.max = 100
                    }
                    BtnState.Complete
                }

                else -> {
                    button.text = context.getString(
                        if (showUpdate) R.string.app_download_update else R.string.app_download_download
                    )
                    if (task != null && task.downloadedBytes() > 0 && task.totalBytes() > 0) {
                        progress.progress = task.downloadedBytes().toInt()
                        progress.max = task.totalBytes().toInt()
                    } else {
                        progress.progress = 100
                        progress.max = 100
                    }
                    BtnState.Download
                }
            }
        }
    }

    /**
     * getPackageInfo throws when the package is not installed, and runCatching turns that into
     * null. For example, installed 5 against catalog 6 falls through to applyDownloadState with
     * showUpdate. A missing app always passes false, so it shows download rather than update.
     */
    fun bindAppInfo(app: Sfgj.AppInfo, showUpdate: Boolean) {
        binding.apply {
            val local = runCatching {
                context.packageManager.getPackageInfo(app.packageName, 0)
            }.getOrNull()

            val state = if (local != null) {
                val localCode = PackageUtils.getVersionCode(local)
                if (localCode >= app.versionCode) {
                    button.text = context.getString(R.string.app_download_run)
                    progress.progress = 100
                    progress.max = 100
                    BtnState.Run
                } else {
                    applyDownloadState(app, showUpdate)
                }
            } else {
                applyDownloadState(app, false)
            }

            // Replaced on every bind; it acts on the state computed just above, not on the live
            // task state.
            root.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                when (state) {
                    BtnState.Download -> {
                        pendingJob?.cancel()
                        pendingJob = null
                        // The callback rebinds with the current updateAvailable field rather than
                        // this call's showUpdate.
                        pendingJob = app.download {
                            bindAppInfo(app, updateAvailable)
                        }
                    }

                    BtnState.Downloading -> {
                        pendingJob?.cancel()
                        pendingJob = null
                        pendingJob = app.pause {
                            bindAppInfo(app, updateAvailable)
                        }
                    }

                    BtnState.Run -> {
                        AppHistoryService.instance.saveAction(app.packageName)
                        AppLauncher.openApp(app.packageName)
                    }

                    BtnState.Complete -> {
                        app.packageName.installApk()
                        AppLogService.instance.secondaryLog.log(TYPE_APP_CENTER, "安装${app.packageName}")
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Stores the fields before binding, so the observer and job callbacks see this app.
     */
    fun setAppInfo(app: Sfgj.AppInfo, showUpdate: Boolean) {
        appInfo = app
        updateAvailable = showUpdate
        bindAppInfo(app, showUpdate)
        // When the view is not attached yet, onAttachedToWindow does the registration instead.
        if (isAttachedToWindow) {
            pendingJob?.cancel()
            pendingJob = null
            if (appInfo != null) {
                LocalAppService.instance.allAppsLiveData.observe(this, statusObserver)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 12
        private const val TYPE_APP_CENTER = "type_app_center"
    }

}
