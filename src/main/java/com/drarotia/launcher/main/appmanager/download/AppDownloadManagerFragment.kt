/*
 * Lists download tasks, hides the ones whose package is already installed, and gives each row
 * buttons to pause, resume, install or delete. initView fills the adapter from allTasks, and an
 * observer on the installed-app list prunes it afterwards. Each row's holder subscribes to its
 * task's state while attached and cancels that subscription on detach. Each state change re-runs
 * update with the delete callback stored at bind time. That callback removes the task from the
 * adapter's list.
 */
package com.drarotia.launcher.main.appmanager.download

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncodeUtils
import com.sf.base.appinfo.Sfgj
import com.drarotia.launcher.beta.R
import downloader.DownloadState
import download.DownloadTask
import global.allTasks
import base.BaseFragment
import app.ui.binding.DownloadStateViews
import util.ClickGuard
import app.ui2.loadImage
import com.drarotia.launcher.main.widgets.download.ex.installApk
import com.drarotia.launcher.main.widgets.download.ex.observeState
import com.drarotia.launcher.main.widgets.download.ex.runDownloadAction
import com.drarotia.launcher.service.local.LocalAppService
import kotlinx.coroutines.Job

class AppDownloadManagerFragment : BaseFragment() {
    /**
     * One adapter lives for the fragment's lifetime, so its task list is replaced in initView
     * rather than the adapter being recreated.
     */
    private val adapter = DownloadAdapter()

    override fun getLayoutId(): Int = R.layout.layout_fragment_app_manager_download

    override fun initView() {
        val view = getRootView()
        // If the layout has no content view, this throws with the resource name in the message.
        val content = ViewBindings.findChildViewById<RecyclerView>(view, R.id.content)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.content))
            )
        view as LinearLayout
        content.adapter = adapter
        // Clearing first keeps a repeated initView from listing each task twice.
        adapter.tasks.clear()
        adapter.tasks.addAll(allTasks())
        // Tasks are matched by comparing task.name with an installed app's pkg, so a task named X
        // is dropped once an app with pkg X appears. Removed tasks are not re-added if the app is
        // later uninstalled, because the list is only filled here.
        LocalAppService.instance.localAppsLiveData.observe(viewLifecycleOwner) {
            if (null != it) {
                // Drop tasks whose app is already installed
                adapter.tasks.removeAll { task ->
                    it.any { installedApp -> installedApp.pkg == task.name }
                }
                // Removals can hit any rows, so the whole list is redrawn.
                adapter.notifyDataSetChanged()
            }
        }
    }

    class DownloadAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val tasks = ArrayList<DownloadTask>()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_fragment_app_manager_download_item, parent, false)
            // The first view that cannot be found is reported
            var missingId = R.id.delete
            val delete = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.delete)
            if (delete != null) {
                missingId = R.id.download
                val download = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.download)
                if (download != null) {
                    missingId = R.id.icon
                    val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
                    if (icon != null) {
                        missingId = R.id.progress
                        val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress)
                        if (progress != null) {
                            missingId = R.id.size
                            val size = ViewBindings.findChildViewById<TextView>(view, R.id.size)
                            if (size != null) {
                                missingId = R.id.title
                                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                                if (title != null) {
                                    // Only reached when all six views were found.
                                    return DownloadViewHolder(
                                        DownloadStateViews(
                                            view as LinearLayout, delete, download, icon, progress, size, title
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
            )
        }

        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            holder as DownloadViewHolder
            super.onViewAttachedToWindow(holder)
            // Cancelling any earlier job keeps a re-attached holder to a single subscription.
            holder.registerJob?.cancel()
            holder.registerJob = null
            // task is set by update during binding; a holder with no task yet gets no
            // subscription.
            holder.task?.let { task ->
                holder.registerJob = task.observeState {
                    // Each state emission re-runs update with the stored delete callback, so the
                    // progress, sizes and button icon follow the task's state.
                    holder.deleteAction?.apply { holder.update(task, this) }
                }
            }
        }

        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            holder as DownloadViewHolder
            super.onViewDetachedFromWindow(holder)
            // A detached row stops listening, so off-screen rows do no updates.
            holder.registerJob?.cancel()
            holder.registerJob = null
        }

        override fun getItemCount(): Int {
            return tasks.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as DownloadViewHolder
            val task = tasks[position]
            holder.update(task) {
                // The index is looked up again on click rather than using the bound position,
                // because the pruning observer may have shifted the list since binding.
                val taskIndex = tasks.indexOf(it)
                tasks.remove(it)
                notifyItemRemoved(taskIndex)
                notifyItemChanged(taskIndex)
            }
        }


    }

    class DownloadViewHolder(val binding: DownloadStateViews) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Job from observeState; owned by the attach and detach callbacks.
         */
        var registerJob: Job? = null
        /**
         * Kept so that state-driven re-runs of update can pass the same callback again.
         */
        var deleteAction: ((DownloadTask) -> Unit)? = null
        var task: DownloadTask? = null
        /**
         * Cached parsed metadata for the current task.
         */
        var appInfo: Sfgj.AppInfo? = null

        @SuppressLint("SetTextI18n")
        fun update(
            task: DownloadTask,
            deleteAction: ((DownloadTask) -> Unit)?
        ) {
            this.deleteAction = deleteAction
            this.task = task
            // The metadata is re-parsed only when the cached packageName differs from task.name.
            // If the decode or parse fails, appInfo becomes null and the icon and title fall back
            // to empty strings.
            appInfo = if (appInfo?.packageName == task.name) appInfo else kotlin.runCatching {
                Sfgj.AppInfo.parseFrom(EncodeUtils.base64Decode(task.extra))
            }.getOrNull()
            binding.icon.loadImage(appInfo?.icon ?: "")
            binding.title.text = appInfo?.title ?: ""
            binding.size.text =
                "${ConvertUtils.byte2FitMemorySize(task.downloadedBytes(), 1)} / ${
                    ConvertUtils.byte2FitMemorySize(
                        task.totalBytes(), 1
                    )
                }"
            // Byte counts are narrowed with toInt; for example, 3,000,000 total and 1,500,000
            // downloaded shows the bar half full.
            binding.progress.max = task.totalBytes().toInt()
            binding.progress.progress = task.downloadedBytes().toInt()
            // The state is read once per update, so the click handler acts on this snapshot until
            // the next state emission re-runs update.
            val downloading = task.state.value is DownloadState.Downloading
            binding.download.setImageResource(if (downloading) R.drawable.icon_app_operation_pause else R.drawable.icon_app_operation_download)
            binding.download.setOnClickListener {
                // Clicks within ClickGuard's fast-click window are ignored.
                if (ClickGuard.isFastClick()) return@setOnClickListener
                runDownloadAction {
                    when {
                        downloading -> task.stop()
                        // A finished download is installed by the task's name.
                        task.state.value is DownloadState.Succeed -> task.name.installApk()
                        else -> task.start()
                    }
                }
            }
            binding.delete.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                runDownloadAction {
                    // The task is deleted first, then the callback removes its row from the
                    // adapter.
                    task.delete(true)
                    deleteAction?.invoke(task)
                }
            }
        }


    }
}
