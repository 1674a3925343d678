/*
 * Shows the apps in a backup and lets the user restore a chosen subset by starting downloads or
 * installs. The list is either the user's own backup, fetched through the view model, or a list
 * that came from a share code and was handed in through the fragment arguments. The fragment feeds
 * the view model's LiveData into BackupRestoreAdapter, which owns the app list and the selection.
 * While each row is attached, its view holder tracks two things: whether its package is installed,
 * through LocalAppService, and download progress, through register. Entering a share code opens
 * this same destination again with the resolved list in its arguments.
 */
package com.drarotia.launcher.main.backup.restore

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.ui.observer.AppListViewModel as BackupRestoreViewModel
import base.BaseFragment
import com.blankj.utilcode.util.ToastUtils
import com.sf.base.appinfo.Sfgj
import com.drarotia.launcher.App
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.widgets.download.ex.BtnState
import com.drarotia.launcher.main.widgets.download.ex.getBtnState
import com.drarotia.launcher.main.widgets.download.ex.download
import com.drarotia.launcher.main.widgets.download.ex.installApk
import com.drarotia.launcher.main.widgets.download.ex.register
import com.drarotia.launcher.router.NavRouter
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.calvatix.launcher.downloader.repo.DownloadTaskRepo
import databinding.LayoutFragmentBackupRestoreBinding
import databinding.LayoutFragmentBackupRestoreItemBinding
import app.media.CommonDialog
import app.ui2.resolveDimen
import app.ui2.setGone
import app.ui2.setInvisible
import app.ui2.loadImage
import androidx.core.content.pm.PackageInfoCompat
import app.ui2.setVisible
import kotlinx.coroutines.Job
import downloader.DownloadState
import util.ClickGuard.isFastClick

class BackupRestoreFragment : BaseFragment() {

    /**
     * viewModels() scopes the model to this fragment, so it outlives view recreation; the null
     * check on appListSource below relies on that to skip a second request.
     */
    private val viewModel by viewModels<BackupRestoreViewModel>()

    override fun getLayoutId() = R.layout.layout_fragment_backup_restore

    override fun initView() {
        val binding = LayoutFragmentBackupRestoreBinding.bind(requireRootView())
        with(binding) {
            val backupAdapter = BackupRestoreAdapter()

            // The 38 here adds to the 10 per side that SpacingItemDecoration gives each item.
            content.updatePadding(left = 38.resolveDimen(content), right = 38.resolveDimen(content))
            content.addItemDecoration(SpacingItemDecoration())
            content.adapter = backupAdapter
            // Clearing the adapter removes the rows one by one, so each row's detach hook runs.
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    content.adapter = null
                }
            })

            // A null or empty list shows the empty view; any other list replaces the adapter
            // contents wholesale, while selectedApps is left as it was.
            viewModel.appListSource.observe(viewLifecycleOwner) { list ->
                if (list.isNullOrEmpty()) {
                    content.setGone()
                    backupEmpty.setVisible()
                } else {
                    content.setVisible()
                    backupEmpty.setGone()
                    backupAdapter.apps.clear()
                    backupAdapter.apps.addAll(list)
                    backupAdapter.notifyDataSetChanged()
                }
            }

            // Both argument keys are written together when a share code resolves, so a non-null
            // list means this screen was opened for a share code.
            val sharedAppList = arguments?.getSerializable(KEY_SHARE_CODE_APP_LIST) as? Sfgj.AppInfoList
            if (sharedAppList != null) {
                toolbar.setTitle(getString(R.string.backup_restore_share_code_title, arguments?.getSerializable(KEY_SHARE_CODE) as? String))
                backupShare.setGone()
                viewModel.appList.postValue(sharedAppList.appsList)
            } else if (viewModel.appListSource.value == null) {
                toolbar.setTitle(getString(R.string.backup_restore_title))
                backupShare.setVisible()
                viewModel.request()
            }

            // Select-all copies every app into the selection, redraws every row, and fires the
            // callback so the submit button follows.
            backupAllSelect.setOnClickListener {
                if (isFastClick()) {
                    return@setOnClickListener
                }
                backupAdapter.selectedApps.clear()
                backupAdapter.selectedApps.addAll(backupAdapter.apps)
                backupAdapter.notifyItemRangeChanged(0, backupAdapter.apps.size)
                backupAdapter.onSelectionChanged?.invoke()
            }

            // Submit stays enabled only while at least one app is selected.
            backupAdapter.onSelectionChanged = {
                backupSubmit.isEnabled = backupAdapter.selectedApps.isNotEmpty()
            }

            backupSubmit.setOnClickListener {
                if (isFastClick()) return@setOnClickListener

                // Counts the apps for which a download or an install was started, and picks the
                // toast after the loop.
                var i = 0
                backupAdapter.selectedApps.forEach {
                    // 1. 算是否包及是否可更新
                    val pkgInfo = runCatching {
                        // getPackageInfo throws when the package is absent; runCatching turns that
                        // into null, so absence falls through to getBtnState.
                        App.app.packageManager.getPackageInfo(it.packageName, 0)
                    }.getOrNull()

                    // An installed copy at or above the backed-up version code counts as Run and
                    // is skipped; a missing package or an older installed one falls back to the
                    // item's btnState.
                    val state = if (pkgInfo != null && PackageInfoCompat.getLongVersionCode(pkgInfo) >= it.versionCode) {
                        BtnState.Run
                    } else {
                        getBtnState(it)
                    }

                    // 2. 判断是否可执行按钮行为
                    when (state) {
                        // Starts the download and redraws the row, so bind calls refreshProgress
                        // and can pick up the new task.
                        BtnState.Download -> {
                            i++
                            it.download(null)
                            backupAdapter.notifyItemChanged(backupAdapter.apps.indexOf(it))
                        }
                        // The package name is passed to installApk for a download that has already
                        // finished.
                        BtnState.Complete -> {
                            i++
                            it.packageName.installApk()
                        }
                        else -> {}
                    }
                }

                // Example: with three selected, one installed at the backed-up version, one
                // needing a download and one already downloaded, i is 2 and the in-progress toast
                // shows. If every selected app is up to date, i is 0 and the tip shows instead.
                if (i > 0) {
                    ToastUtils.showLong(R.string.backup_restore_empty_ing)
                } else {
                    ToastUtils.showLong(R.string.backup_restore_empty_tip)
                }
            }

            backupShare.setOnClickListener {
                if (isFastClick()) return@setOnClickListener

                // The confirm callback receives the text typed into the dialog's edit field.
                CommonDialog(binding.root.context).apply {
                    title = getString(R.string.backup_restore_share_input)
                    showEditText = true
                    confirmText = getString(R.string.confirm)
                    cancelText = getString(R.string.cancel)
                    onConfirm = {
                        if (it.isNullOrEmpty()) {
                            ToastUtils.showLong(R.string.backup_restore_share_input_empty)
                        } else {
                            // A resolved, non-empty list reopens this destination with the code
                            // and the list as arguments, which the sharedAppList branch above
                            // reads. Null or empty results show the error toast.
                            viewModel.codeRestore(it) { appList ->
                                if (appList != null && !appList.appsList.isNullOrEmpty()) {
                                    NavRouter.navigateById(binding.root, R.id.backupRestoreFragment, Bundle().apply {
                                        putSerializable(KEY_SHARE_CODE, it)
                                        putSerializable(KEY_SHARE_CODE_APP_LIST, appList)
                                    })
                                } else {
                                    ToastUtils.showLong(R.string.backup_restore_share_input_error)
                                }
                            }
                        }
                    }
                }.show()
            }
        }
    }

    /**
     * Positions follow the order of apps. Selection membership is checked with equals through
     * contains and remove.
     */
    class BackupRestoreAdapter : RecyclerView.Adapter<BackupRestoreViewHolder>() {

        var onSelectionChanged: (() -> Unit)? = null

        val apps = ArrayList<Sfgj.AppInfo>()
        val selectedApps = ArrayList<Sfgj.AppInfo>()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): BackupRestoreViewHolder {
            return BackupRestoreViewHolder(LayoutFragmentBackupRestoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        /**
         * Each attached holder observes the installed-app list and holds the Job returned by
         * register. Any earlier Job is cancelled first, so a re-attached row never keeps two
         * progress callbacks.
         */
        override fun onViewAttachedToWindow(holder: BackupRestoreViewHolder) {
            super.onViewAttachedToWindow(holder)
            holder.attached = true
            LocalAppService.instance.allAppsLiveData.observeForever(holder.observer)
            if (holder.attached) {
                holder.downloadJob?.cancel()
                holder.downloadJob = holder.app?.register {
                    holder.refreshProgress()
                }
            }
        }

        /**
         * observeForever is not tied to a lifecycle, so the observer has to be removed here by
         * hand. Clearing the adapter when the view is destroyed makes this run for every row.
         */
        override fun onViewDetachedFromWindow(holder: BackupRestoreViewHolder) {
            super.onViewDetachedFromWindow(holder)
            holder.attached = false
            LocalAppService.instance.allAppsLiveData.removeObserver(holder.observer)
            holder.downloadJob?.cancel()
        }

        override fun getItemCount(): Int {
            return apps.size
        }

        /**
         * A click toggles the app in or out of the selection. The row is then redrawn at the first
         * index equal to the app, and the fragment is notified.
         */
        override fun onBindViewHolder(holder: BackupRestoreViewHolder, position: Int) {
            val appInfo = apps[position]
            val selected = selectedApps.contains(appInfo)
            holder.bind(appInfo, selected) {
                if (selectedApps.contains(appInfo)) {
                    selectedApps.remove(appInfo)
                } else {
                    selectedApps.add(appInfo)
                }
                notifyItemChanged(apps.indexOf(appInfo))
                onSelectionChanged?.invoke()
            }
        }
    }

    class BackupRestoreViewHolder(val binding: LayoutFragmentBackupRestoreItemBinding) : RecyclerView.ViewHolder(binding.root) {

        var selected = false
        /**
         * Set by bind; the observer reads it when switching the row into select mode.
         */
        lateinit var onItemClick: () -> Unit

        var app: Sfgj.AppInfo? = null

        var installed = false
        /**
         * Runs on each change to the installed-app list and repeats bind's switch for the current
         * app. An installed row hides the checkbox and ignores clicks.
         */
        val observer = Observer<List<LocalAppInfo>> { list ->
            installed = list?.any { localApp -> localApp.pkg == app?.packageName } ?: false
            if (installed) {
                binding.selectView.setGone()
                binding.installTip.setVisible()
                binding.root.setOnClickListener(InstalledClickListener())
            } else {
                binding.selectView.setVisible()
                binding.installTip.setGone()
                binding.root.setOnClickListener(SelectClickListener(onItemClick))
            }
        }

        /**
         * Job for the download-progress registration; it is cancelled on detach and before
         * re-registering.
         */
        var downloadJob: Job? = null
        var attached = false

        /**
         * Looks up this package's download task once and stores it in DownloadTaskRepo.tasks, then
         * reads the current state value. Only the Downloading state shows the bar. For example,
         * current 40 and total 100 shows 40 of 100, and any other state hides the bar while
         * keeping its space.
         */
        fun refreshProgress() {
            val downloadingState = app?.let {
                val packageName = it.packageName
                // Cache the task of this package on first lookup
                if (!DownloadTaskRepo.tasks.containsKey(packageName)) {
                    DownloadTaskRepo.find(packageName)?.let { task ->
                        DownloadTaskRepo.tasks.put(packageName, task)
                    }
                }
                DownloadTaskRepo.tasks[packageName]?.state?.value
            }
            if (downloadingState is DownloadState.Downloading) {
                binding.progress.setVisible()
                binding.progress.progress = downloadingState.progress.current.toInt()
                binding.progress.max = downloadingState.progress.total.toInt()
            } else {
                binding.progress.setInvisible()
            }
        }

        /**
         * Fields are set before the views, so the observer and the click listener see this app.
         */
        fun bind(app: Sfgj.AppInfo, selected: Boolean, onItemClick: () -> Unit) {
            this.app = app
            this.selected = selected
            this.onItemClick = onItemClick

            binding.icon.loadImage(app.icon, 16)
            binding.title.text = app.title
            binding.selectView.isSelected = selected

            // Computed from the LiveData's current value so the row is correct before it attaches
            // and the observer starts.
            installed = (LocalAppService.instance.allAppsLiveData.value?.any { it.pkg == app.packageName } ?: false)
            if (installed) {
                binding.selectView.setGone()
                binding.installTip.setVisible()
                binding.root.setOnClickListener(InstalledClickListener())
            } else {
                binding.selectView.setVisible()
                binding.installTip.setGone()
                binding.root.setOnClickListener(SelectClickListener(onItemClick))
            }

            // A recycled holder may show another package's progress until this runs.
            refreshProgress()
        }

        /**
         * Wraps the adapter's toggle lambda behind the fast-click guard.
         */
        class SelectClickListener(private val onItemClick: () -> Unit) : View.OnClickListener {
             override fun onClick(v: View) {
                 if (isFastClick()) return

                 onItemClick()
             }
        }

        /**
         * Keeps a click on an installed row from toggling its selection.
         */
        class InstalledClickListener : View.OnClickListener {
            override fun onClick(v: View) {
                if (isFastClick()) return

                // 恢复完成后不做操作
            }
        }
    }

    /**
     * Every item gets 10 on each side and 16 below, each converted through resolveDimen against
     * the item view.
     */
    class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.left = 10.resolveDimen(view)
            outRect.right = 10.resolveDimen(view)
            outRect.bottom = 16.resolveDimen(view)
        }
    }

    /**
     * The same keys are written when a share code resolves and read in initView.
     */
    companion object {
        private const val KEY_SHARE_CODE = "key_share_code"
        private const val KEY_SHARE_CODE_APP_LIST = "key_share_code_app_list"
    }
}
