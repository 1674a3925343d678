/*
 * Lists files for one category (APK, image, music or video) found under a mount point, or browses
 * that mount point folder by folder. initView reads the arguments, sets the toolbar title,
 * installs back handling and asks for storage permission; once it is granted, scanFiles starts
 * either a RecursiveFileScanTask or FileCategoryHelper.scanDirectory, and both report back through
 * onFilesLoaded. onFilesLoaded swaps in a new adapter and, while browsing, saves or restores the
 * scroll position through pathStack. Going up a level moves currentPath to its parent and rescans
 * it, while mount broadcasts close the page through the back callback.
 */
package com.drarotia.launcher.main.filemanager

import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import base.BaseFragment
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.filemanager.helper.FileCategoryHelper
import com.drarotia.launcher.main.filemanager.helper.RecursiveFileScanTask
import com.drarotia.launcher.main.filemanager.imagescan.file.MyFile
import com.drarotia.launcher.router.NavRouter
import model.FileInfo
import app.filemanager.FileListAdapter
import app.ui.compat.DelegatingCallback
import app.fileinfo.CompositeFileResolver
import app.imageloader.BitmapLoader
import app.filemanager.ui.ScrollRestoreListener
import app.filemanager.ui.SpacingItemDecoration
import app.storage.MountEventReceiver
import app.ui.binding.FileItemBinding
import scroll.ScrollState
import app.storage2.StoragePaths
import app.storage2.StoragePermissionHelper
import app.ui2.setGone
import app.ui2.setVisible
import java.io.File
import java.util.Stack

class FileManagerListAct : BaseFragment(), FileCategoryHelper.OnFilesLoadedListener, MountEventReceiver.MountListener {

    lateinit var binding: FileItemBinding

    lateinit var categoryHelper: FileCategoryHelper
    lateinit var categoryCounts: CompositeFileResolver

    private var category: FileCategoryHelper.FileCategory? = null
    private var mountPoint: String? = null
    private var backText: String? = null

    /**
     * Holds the list last passed to onFilesLoaded; openPreview copies its paths when the category
     * is Image or Video.
     */
    @JvmField var fileList: ArrayList<FileInfo>? = null
    private var adapter: FileListAdapter? = null
    /**
     * When this is null or equal to mountPoint the page is at its top level, so the toolbar and
     * back handlers leave the page instead of walking up.
     */
    @JvmField var currentPath: String? = null

    /**
     * Set when the first permission request is refused, so that onResume asks again once and then
     * scans.
     */
    private var pendingReload = false

    /**
     * Filled by onFilesLoaded with one entry per entered subfolder; the fragment itself is handed
     * to ScrollRestoreListener when a navigation reaches the root case.
     */
    @JvmField val pathStack = Stack<ScrollState>()

    private val itemClickListener = { type: Int, path: String -> openPreview(type, path) }

    private var backCallback: OnBackPressedCallback? = null

    /** Reports the file manager's mount and unmount broadcasts to onMountChanged while the page lives. */
    private val mountReceiver = MountEventReceiver().also { it.listener = this }

    /**
     * Empty results show the empty view instead of the list, and the progress view is hidden in
     * either case, ending what scanFiles showed.
     */
    override fun onFilesLoaded(fileList: ArrayList<FileInfo>, isRoot: Boolean, isNavigation: Boolean) {
        if (fileList.isNotEmpty()) {
            binding.empty.setGone()
            binding.content.setVisible()
        } else {
            binding.empty.setVisible()
            binding.content.setGone()
        }
        binding.process.setGone()

        this.fileList = fileList
        // Before the adapter is replaced, its image executor is stopped with shutdownNow and its
        // handler and config are cleared after BitmapLoader.reset(), so the new adapter starts
        // from a fresh BitmapLoader.getInstance().
        adapter?.run {
            imageConfig?.run {
                executor?.shutdownNow()
                executor = null
                BitmapLoader.reset()
                handler = null
                imageConfig = null
            }
        }

        adapter = FileListAdapter(binding.content.context, fileList, category)
        adapter?.run {
            if (imageConfig == null) {
                imageConfig = BitmapLoader.getInstance()
            }
            if (isNavigation && !isRoot) {//进入下级目录是让当前的列表滚动状态保存
                // scrollY is read before the adapter swap below, so it records the old list's
                // position rather than the new one's.
                pathStack.push(ScrollState().apply { scrollY = binding.content.scrollY })
            }
            binding.content.adapter = this
            if (isNavigation && isRoot) {
                binding.content.viewTreeObserver.addOnPreDrawListener(ScrollRestoreListener(this@FileManagerListAct))
                // At the top level, or with no mount point, the title shows backText, which must
                // then be present in the arguments; otherwise it shows the folder name, e.g.
                // "/storage/usb/Music" gives "Music".
                binding.toolbar.setTitle(if (mountPoint == null || mountPoint == currentPath) backText!! else File(currentPath!!).name)
            }
            listener = DelegatingCallback(this@FileManagerListAct, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val filter = IntentFilter()
        filter.addAction("com.calvatix.market.filemanager.mount")
        filter.addAction("com.calvatix.market.filemanager.unmount")
        // Paired with the unregisterReceiver call in onDestroy; both actions reach onMountChanged
        // through mountReceiver.
        requireContext().registerReceiver(mountReceiver, filter)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_page_file_manager_list
    }

    override fun initView() {
        binding = FileItemBinding.bind(getContentView())
        // Arguments are required; a missing or unknown file_category leaves the title unset and
        // makes scanFiles start no scan.
        val args = arguments!!
        category = args.getSerializable("file_category") as FileCategoryHelper.FileCategory?
        mountPoint = args.getString("mount_point")
        backText = args.getString("com.calvatix.market.extra.back_text")
        val language = args.getString("language")
        categoryCounts = CompositeFileResolver(context)
        categoryHelper = FileCategoryHelper()
        binding.content.addItemDecoration(SpacingItemDecoration())
        // Mirrors the back callback: at the top it leaves through backCallback, otherwise it goes
        // up one folder, e.g. "/storage/usb/Music/a" to "/storage/usb/Music", and hides the list
        // until the rescan reports.
        binding.toolbar.setClick {
            if (mountPoint == currentPath || currentPath == null) {
                backCallback?.handleOnBackPressed()
            } else {
                currentPath = File(currentPath!!).parent
                binding.content.visibility = View.GONE
                FileCategoryHelper.scanDirectory(currentPath, categoryCounts, false, true, this)
            }
        }
        when (category) {
            FileCategoryHelper.FileCategory.Apk -> binding.toolbar.setTitle(resources.getString(R.string.utilities_item_file_apk))
            FileCategoryHelper.FileCategory.Image -> binding.toolbar.setTitle(getString(R.string.utilities_item_file_image))
            FileCategoryHelper.FileCategory.Music -> binding.toolbar.setTitle(getString(R.string.utilities_item_file_music))
            FileCategoryHelper.FileCategory.All -> {
                binding.toolbar.setTitle(getString(R.string.utilities_item_file_local))
                // The All list starts hidden and only appears once onFilesLoaded delivers a
                // non-empty result.
                binding.content.visibility = View.GONE
            }
            FileCategoryHelper.FileCategory.Video -> binding.toolbar.setTitle(getString(R.string.utilities_item_file_video))
            else -> Unit
        }
        // The callback is bound to this fragment's lifecycle, so it stops intercepting back
        // presses once the fragment is destroyed.
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            // Only goes up a folder while resumed and below a known mount point; unlike the
            // toolbar, a null mountPoint always leaves the page.
            if (this@FileManagerListAct.isResumed && mountPoint != null && mountPoint != currentPath && currentPath != null) {
                currentPath = File(currentPath!!).parent
                binding.content.visibility = View.GONE
                FileCategoryHelper.scanDirectory(currentPath, categoryCounts, false, true, this@FileManagerListAct)
            } else {
                // Disabling itself first lets activity.onBackPressed reach the next handler
                // instead of calling this callback again.
                isEnabled = false
                activity?.onBackPressed()
            }
        }
        StoragePermissionHelper.requestStorage(binding.root.context, true) {
            if (it) {
                scanFiles(this)
            } else {
                pendingReload = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (pendingReload) {//重新扫描
            pendingReload = false
            // This second request ignores its result and scans either way.
            StoragePermissionHelper.requestStorage(binding.root.context, false) {
                scanFiles(this)
            }
        }
    }

    //打开文件预览页面。
    fun openPreview(type: Int, s: String) {
        // Any failure while building the bundle or navigating is printed and swallowed, so a click
        // never crashes the page.
        try {
            context?.run {
                val bundle = Bundle()
                bundle.putParcelable("my_file", MyFile(s))
                bundle.putString("mount_path", mountPoint)
                bundle.putInt("file_type", type)
                if (category == FileCategoryHelper.FileCategory.Image || category == FileCategoryHelper.FileCategory.Video) {//如果是图片或者视频。把fileList 放到mediaFiles 供预览页使用
                    val mediaList = ArrayList<MyFile>()
                    for (fileInfo in fileList!!) {
                        mediaList.add(MyFile(fileInfo.path))
                    }
                    // mediaFiles is shared through the companion object, and scan_file_way is 1
                    // exactly when it was filled here for this preview.
                    mediaFiles = mediaList
                    bundle.putInt("scan_file_way", 1)
                } else {
                    bundle.putInt("scan_file_way", 0)
                }
                NavRouter.navigateById(this, R.id.imageWatcherFragment, bundle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMountChanged() {
        try {
            // Only mount points that do not contain StoragePaths.DEFAULT_POTINT react, so the
            // default storage page stays open.
            if (mountPoint != null && !mountPoint!!.contains(StoragePaths.DEFAULT_POTINT)) {
                currentPath = null // closes the page from a subfolder too, instead of walking up
                backCallback?.handleOnBackPressed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // Clears the shared media list so it does not outlive the page.
        mediaFiles = null
        requireContext().unregisterReceiver(mountReceiver)
        super.onDestroy()
    }

    companion object {
        /**
         * Static field that hands the Image or Video file list from openPreview to the preview
         * page.
         */
        @JvmField var mediaFiles: ArrayList<MyFile>? = null

        /**
         * Shows the progress view, which onFilesLoaded hides again. Each media category starts a
         * recursive scan from mountPoint with the matching resolver (Music uses typeChecker),
         * while All lists only the mount point's own folder through scanDirectory.
         */
        fun scanFiles(fragment: FileManagerListAct) {
            fragment.binding.process.setVisible()
            when (fragment.category) {
                FileCategoryHelper.FileCategory.Apk -> {
                    val task = RecursiveFileScanTask(fragment.categoryCounts.apkResolver, fragment)
                    task.execute(fragment.mountPoint)
                }

                FileCategoryHelper.FileCategory.Image -> {
                    val task = RecursiveFileScanTask(fragment.categoryCounts.imageResolver, fragment)
                    task.execute(fragment.mountPoint)
                }

                FileCategoryHelper.FileCategory.Music -> {
                    val task = RecursiveFileScanTask(fragment.categoryCounts.typeChecker, fragment)
                    task.execute(fragment.mountPoint)
                }

                FileCategoryHelper.FileCategory.Video -> {
                    val task = RecursiveFileScanTask(fragment.categoryCounts.videoResolver, fragment)
                    task.execute(fragment.mountPoint)
                }

                FileCategoryHelper.FileCategory.All -> {
                    FileCategoryHelper.scanDirectory(fragment.mountPoint, fragment.categoryCounts, true, false, fragment)
                }

                else -> Unit
            }
        }
    }
}
