/*
 * Shows a full-screen preview of one local image or video, or of a remote URL, and lets the user
 * set a shown local file as the wallpaper. initViews reads the arguments to pick a source mode (0:
 * the parent folder of the passed file, 1: the list in FileManagerListAct.mediaFiles, 2: a remote
 * url). For local modes it also registers a mount receiver, and it subscribes to the current
 * wallpaper data to wire the set-wallpaper button. onStart builds the filtered file list, picks
 * the selected index, then hands the path to the video manager or decodes a downsampled bitmap
 * into the image view. It also sets currentPath, which the observer needs before it enables any
 * action. onStop releases the video or clears the image, and onDestroy unregisters the receiver.
 */
package com.drarotia.launcher.main.filemanager.imagescan

import android.annotation.SuppressLint
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.sf.base.Wallpapger
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.filemanager.FileManagerListAct
import com.drarotia.launcher.main.filemanager.imagescan.file.MyFile
import com.drarotia.launcher.main.widgets.CommonToolBar
import com.drarotia.launcher.main.widgets.ProgressDialogWrapper
import com.drarotia.launcher.main.widgets.WallpagerContainerView
import com.drarotia.launcher.main.widgets.WallpaperSetView
import com.drarotia.launcher.service.system.log.AppLogService
import com.drarotia.launcher.service.wallpaper.WallpaperImageManager
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcher.service.wallpaper.WallpaperVideoManager
import app.ui.binding.WallpaperViews
import app.wallpaper.ui3.ImageWatcherViewModel
import app.wallpaper.ui3.WallpaperClickListener
import app.storage.MountEventReceiver
import app.storage2.StoragePaths
import app.ui2.ImageLoader
import app.ui2.ViewExtensions
import util.MediaUtils
import java.io.File
import java.util.LinkedList
import java.util.Locale

/**
 * Dialog fragment that also acts as the mount listener, so any mount or unmount broadcast it
 * registered for reaches onMountChanged.
 */
class ImageWatcherFragment() : BaseDialogFragment(), MountEventReceiver.MountListener {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    private val viewModel: ImageWatcherViewModel by viewModels<ImageWatcherViewModel>()

    /**
     * Holds the four views looked up in initViews and stays null before that, which is why the
     * observer and setActionEnabled check it.
     */
    @JvmField var binding: WallpaperViews? = null

    private var mountReceiver: MountEventReceiver? = null
    private var remoteUrl: String? = null
    private var currentFile: MyFile? = null
    private var imageView: ImageView? = null
    /**
     * Queue of bitmaps handed to the image view, oldest first. onStart recycles the head once the
     * size reaches 3, so after each decode it holds at most two. It is only created for local
     * modes.
     */
    private var recentBitmaps: LinkedList<Bitmap>? = null
    private var mountPath: String? = null
    private var fileList: ArrayList<File>? = null
    /**
     * Candidate files before filtering. In mode 0, onStart replaces them with the filtered list
     * wrapped back into MyFile.
     */
    private var browseFiles: Array<MyFile>? = null
    /**
     * -1 means no file has been chosen yet, so onStart picks the initial index only once and keeps
     * it on later starts.
     */
    private var selectedIndex: Int = -1
    private var fileType = 1 // 1: 图片, 2: 视频
    /**
     * Chooses the branch in onStart: 0 lists the folder of currentFile, 1 uses the list taken in
     * initViews, 2 shows remoteUrl and sets no currentPath.
     */
    private var sourceMode = 0
    private var videoContainer: WallpagerContainerView? = null
    /**
     * Only read from ScreenUtils in local modes.
     */
    private var screenWidth = 0
    /**
     * Together with displayHeight, the target size that the bitmap downsampling in onStart
     * compares against.
     */
    private var displayWidth = 0
    private var displayHeight = 0
    /**
     * Path of the local file being shown. It is set only by onStart in modes 0 and 1, and the
     * wallpaper observer bails out while it is null.
     */
    private var currentPath: String? = null


    /**
     * Each required view that is missing from the layout makes this throw NullPointerException
     * with the resource name.
     */
    override fun initViews() {
        val rootView = getRootView()
        val media = rootView.findViewById<WallpagerContainerView>(R.id.media)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.media))
        val bottomView = rootView.findViewById<FrameLayout>(R.id.set_wallpaper_bottom)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.set_wallpaper_bottom))
        val setView = rootView.findViewById<WallpaperSetView>(R.id.set_wallpaper_view)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.set_wallpaper_view))
        val toolbar = rootView.findViewById<CommonToolBar>(R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.toolbar))
        binding = WallpaperViews(media, bottomView, setView, toolbar)

        displayWidth = resources.displayMetrics.widthPixels
        displayHeight = resources.displayMetrics.heightPixels

        arguments?.let { args ->
            val url = args.getString("url")
            LogUtils.d("media url___$url")
            // A url argument wins over every other argument and switches to remote mode.
            if (url != null) {
                remoteUrl = url
                sourceMode = 2
            } else {
                // A failing read is only printed, so the fields set before the failure keep their
                // values and the rest keep their defaults.
                try {
                    fileType = args.getInt("file_type", 1)
                    currentFile = args.getParcelable<MyFile?>("my_file")
                    mountPath = args.getString("mount_path")
                    sourceMode = args.getInt("scan_file_way", 0)
                    if (sourceMode == 1) {
                        browseFiles = FileManagerListAct.mediaFiles!!.toTypedArray()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } ?: run {
            // Without arguments the fragment behaves as folder browse mode.
            sourceMode = 0
        }

        // Remote mode registers no receiver and creates no bitmap queue, so onDestroy and the
        // bitmap code skip those steps for it.
        if (sourceMode != 2) {
            screenWidth = ScreenUtils.getScreenWidth()
            val screenHeight = ScreenUtils.getScreenHeight()
            // 初始化挂载接收
            val receiver = MountEventReceiver()
            val filter = IntentFilter()
            filter.addAction("com.calvatix.market.filemanager.mount")
            filter.addAction("com.calvatix.market.filemanager.unmount")
            context!!.registerReceiver(receiver, filter)
            this.mountReceiver = receiver
            mountReceiver!!.listener = this
            recentBitmaps = LinkedList<Bitmap>()
        }
        val wallpager = binding!!
        // Must run before the manager is read. The cast below assumes that for any fileType other
        // than 2 the container then holds a WallpaperImageManager.
        wallpager.wallpaperContainer.changeWallpaper(fileType, false)
        if (fileType == 2) {
            videoContainer = wallpager.wallpaperContainer
        } else {
            val manager = wallpager.wallpaperContainer.wallpaperManager as WallpaperImageManager
            imageView = manager.imageView
        }
        val wallpaperData = WallpaperService.getInstance().currentWallpaperData

            // Runs on each wallpaper data change while the view is started. It only reads
            // currentPath, so nothing is enabled until onStart has set a local path.
            wallpaperData.observe(viewLifecycleOwner, Observer { t ->
                val binding = binding ?: return@Observer
                binding.toolBar.setTitle(if (fileType == 2) "视频预览" else "图片预览")
                // Remote previews never set currentPath, so in that mode the root stays disabled
                // and no set button is wired.
                val imagePath = currentPath ?: run {
                    getRootView().isEnabled = false
                    return@Observer
                }
                val currentWallpaper = WallpaperService.getInstance().currentWallpaperData.value
                // Id derived from the path hash, always at or below zero. For example, a hash of
                // 12345 or -12345 both give "-12345". For Int.MIN_VALUE, abs overflows and the
                // result is "-2147483648".
                val localId = (-Math.abs(imagePath.hashCode())).toString()
                val fileLength = FileUtils.getFileLength(imagePath)
                // Rejects a missing or empty file, and any file at or above 50 MiB (52428800
                // bytes) for video or 10 MiB (10485760 bytes) otherwise, by hiding the frame.
                if (fileLength <= 0 || (if (this@ImageWatcherFragment.fileType == 2) fileLength >= 52428800L else fileLength >= 10485760L)) {
                    setActionEnabled(false)
                    return@Observer
                }
                setActionEnabled(true)
                rootView.setOnClickListener(WallpaperClickListener(this@ImageWatcherFragment))
                // Removing first keeps only one pending hide, so the frame hides 10 seconds after
                // the latest change.
                rootView.removeCallbacks(hideRunnable)
                rootView.postDelayed(hideRunnable, 10000)
                binding.frame.setOnTouchListener(touchListener)
                binding.setView.setCustomColorEnable(true)
                // 设置点击回调
                binding.setView.setWallpaperButtonClick { _: Boolean, isDarkMode: Boolean ->
                    val dialog = ProgressDialogWrapper(context)
                    dialog.progressDialog.setMessage(getString(R.string.wallpaper_select_process))
                    dialog.show()
                    AppLogService.instance.secondaryLog.log("type_wallpaper_center", "开始设置壁纸")
                    // The local file URI is used both as the image url and as its thumbnail, with
                    // localId as the wallpaper id.
                    WallpaperService.getInstance().select(requireContext(), Wallpapger.SFWallpaper.newBuilder().setId(localId).setImage(Wallpapger.Image.newBuilder().setUrl(Uri.fromFile(File(imagePath)).toString()).setUrlThumnail(Uri.fromFile(File(imagePath)).toString()).build()).setDarkMode(isDarkMode).build()) { success: Boolean ->
                        dialog.dismiss()
                        if (success) {
                            ToastUtils.showLong(R.string.wallpaper_select_success)
                            ViewExtensions.setGone(binding.frame)
                            getRootView().isEnabled = false
                            AppLogService.instance.secondaryLog.log("type_wallpaper_center", "设置壁纸成功")
                            // When the service reports itself attached, the stored key_switch_loop
                            // flag is cleared, the service flag reset, and a sticky
                            // key_switch_loop=false plus a key_switch_flush_box event are posted
                            // on the bus.
                            if (WallpaperService.getInstance().isAttached) {
                                SPUtils.getInstance().put("key_switch_loop", false)
                                WallpaperService.getInstance().isAttached = false
                                BusUtils.postSticky("key_switch_loop", false)
                                BusUtils.post("key_switch_flush_box")
                            }
                        } else {
                            ToastUtils.showLong(R.string.wallpaper_select_fatal)
                            AppLogService.instance.secondaryLog.log("type_wallpaper_center", "设置壁纸失败")
                        }
                    }
                }



            })




    }

    /**
     * Rebuilds the list and reloads the media on every start, while the index chosen on the first
     * start is kept.
     */
    override fun onStart() {
            super.onStart()
            val d = getDialog()
            d?.window?.let { window ->
                window.setBackgroundDrawable(ColorDrawable(Color.BLACK))
            }

            try {
                when (sourceMode) {
                    0 -> {
                        if (currentFile != null) {
                            // Lists the visible files next to the passed file. collectImageFiles
                            // then keeps only matching types, and the filtered result replaces
                            // browseFiles.
                            browseFiles = MyFile(currentFile!!.file?.parent).listVisibleFiles()
                        }

                        fileList = collectImageFiles()
                        browseFiles = fileList!!.mapIndexed { index, item ->
                            MyFile(item)
                        }.toTypedArray()

                        if (selectedIndex == -1) {
                            // If no entry matches, the index stays -1 and the lookup below throws.
                            // The outer catch swallows that, leaving currentPath unset.
                            selectInitialIndex()
                        }
                    }

                    1 -> {
                        fileList = collectImageFiles()
                        if (selectedIndex == -1) {
                            selectInitialIndex()
                        }
                    }

                    2 -> {
                        // Remote media goes straight to the video manager or ImageLoader and
                        // returns before any local path handling.
                        if (fileType == 2) {
                            if (videoContainer == null) {
                                return

                            }
                            val wallpaperManager = videoContainer!!.wallpaperManager ?: return
                            val videoManager = wallpaperManager as WallpaperVideoManager
                            videoManager.setMediaResource(remoteUrl)
                        } else {
                            ImageLoader.loadImage(imageView!!, remoteUrl, 0, null, null)
                        }
                        return
                    }

                    else -> return
                }

                // An empty list or an unmatched index throws here. The exception ends onStart in
                // the outer catch.
                val selectedFile = fileList!![selectedIndex].getAbsolutePath()
                if (fileType == 2) {
                    // Set before the container check, so the observer can enable actions even when
                    // no video manager is present.
                    currentPath = selectedFile
                    if (videoContainer == null) {
                        return

                    }
                    val wallpaperManager = videoContainer!!.wallpaperManager ?: return
                    val videoManager = wallpaperManager as WallpaperVideoManager
                    videoManager.setMediaResource(selectedFile)
                } else {
                    currentPath = selectedFile
                    val options = BitmapFactory.Options()
                    var inSampleSize = 1
                    var outOfMemoryCaught = false
                    var bitmap: Bitmap? = null

                    try {
                        // The first pass only fills outWidth and outHeight, without allocating
                        // pixels.
                        options.inJustDecodeBounds = true
                        BitmapFactory.decodeFile(selectedFile, options)

                        var imageHeight = options.outHeight
                        var imageWidth = options.outWidth
                        while (true) {
                            // Integer division halves until each side is under twice the display
                            // size. For example, 4000x3000 on a 1080x1920 display gives 2000x1500
                            // after one pass, so inSampleSize is 2.
                            while ((imageWidth / this.displayWidth >= 2) || (imageHeight / this.displayHeight >= 2)) {
                                inSampleSize *= 2
                                imageWidth /= 2
                                imageHeight /= 2
                            }

                            // 解码真实图片
                            options.inJustDecodeBounds = false
                            options.inSampleSize = inSampleSize
                            // Any Error during decode, such as running out of memory, triggers gc
                            // and another try with the sample size doubled. The halved sizes
                            // already pass the inner loop, so only this doubling applies.
                            outOfMemoryCaught = false
                            try {
                                bitmap = BitmapFactory.decodeFile(selectedFile, options)
                            } catch (e: Error) {
                                System.gc()
                                outOfMemoryCaught = true
                            } catch (ignored: Exception) {
                            }

                            // An Exception ends the loop with a null bitmap. Only a caught Error
                            // with no bitmap loops again.
                            if (!outOfMemoryCaught || bitmap != null) {
                                break
                            }
                            inSampleSize *= 2
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    if (bitmap != null) {
                        val width = bitmap.getWidth()
                        val height = bitmap.getHeight()
                        if (width <= this.screenWidth) {
                            height
                        }
                        imageView!!.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
                    }

                    if (bitmap != null) {
                        // The tag keeps a reference to the same bitmap that is queued for later
                        // recycling.
                        imageView!!.setTag(bitmap)
                        imageView!!.setImageBitmap(bitmap)
                        recentBitmaps!!.offer(bitmap)
                    } else {
                        imageView!!.setImageDrawable(null)
                    }

                    // After offering the third bitmap the oldest one is recycled, so a bitmap
                    // shown two loads earlier is freed.
                    if (recentBitmaps!!.size >= 3) {
                        val std = recentBitmaps!!.poll()
                        std?.recycle()
                    }

                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Toggles the root enabled state and the frame between visible and gone, as a single switch
     * for the set-wallpaper actions.
     */
    private fun setActionEnabled(enabled: Boolean) {
        getRootView().isEnabled = enabled
        if (enabled) {
            binding?.let { ViewExtensions.setVisible(it.frame) }
        } else {
            binding?.let { ViewExtensions.setGone(it.frame) }
        }
    }

    // 定义隐藏逻辑
    @JvmField val hideAction: () -> Unit = {
        if (getRootView().isEnabled) {
            ViewExtensions.setInvisible(binding!!.frame)
        }
    }

    // One hide at a time: a new schedule drops the earlier one.
    @JvmField val hideRunnable = Runnable { hideAction() }

    /**
     * Any touch on the frame disables the root, which makes the pending hideAction do nothing.
     * Returning false lets the frame still handle the event.
     */
    private val touchListener = object : View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View?, event: MotionEvent): Boolean {

            getRootView().isEnabled = false
            return false
        }
    }


    /**
     * Any mount or unmount broadcast closes the screen through back navigation, unless mountPath
     * is null or contains StoragePaths.DEFAULT_POTINT.
     */
    override fun onMountChanged() {
        try {
            val str = mountPath
            if (str != null && !str.contains(StoragePaths.DEFAULT_POTINT)) {
                val activity = getActivity()
                if (activity != null) {
                    activity.onBackPressed()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A single-file list always selects 0. Otherwise the last entry whose absolute path equals
     * currentFile's path wins, and -1 stays when none does. currentFile must be non-null for lists
     * with more than one entry.
     */
    private fun selectInitialIndex() {
        for (i in 0..<fileList!!.size) {
            if (fileList!!.size == 1) {
                selectedIndex = 0
                return
            }
            if (currentFile!!.file?.path == fileList!!.get(i).absolutePath) {
                selectedIndex = i
            }
        }
    }

    /**
     * Returns an empty list unless currentFile exists with a positive length. Video entries are
     * kept by MediaUtils.isVideoFile and image entries by extension. The browseFiles order is
     * preserved.
     */
    private fun collectImageFiles(): ArrayList<File> {
        val files = ArrayList<File>()
        if (currentFile != null && (currentFile!!.file?.length() ?: 0L) > 0) {
            for (file in browseFiles!!) {
                if (this.fileType == 2) {
                    try {
                        val name: String = file.file?.path ?: ""

                        if (!MediaUtils.isVideoFile(name.lowercase(Locale.getDefault()))) {
                            continue
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continue
                    }
                } else {
                    try {
                        val name: String = file.file?.path ?: ""
                        val lowercaseName = name.lowercase(Locale.getDefault())
                        // The test checks whether the lowercased path contains an extension
                        // anywhere, not only whether it ends with one.
                        if (!lowercaseName.contains(".jpg") && !lowercaseName.contains(".gif") && !lowercaseName.contains(
                                ".png"
                            ) && !lowercaseName.contains(".jpeg") && !lowercaseName.contains(
                                ".bmp"
                            ) && !lowercaseName.contains(
                                ".webp"
                            )
                        ) {
                            continue
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continue
                    }
                }
                files.add(file.file)
            }
        }
        return files
    }


    override fun onDestroy() {
        // 在销毁时取消注册
        if (context != null && mountReceiver != null) {
            // Remote mode never registered a receiver, so the null check skips unregistering
            // there.
            context?.unregisterReceiver(mountReceiver)
        }
        super.onDestroy()
    }
    /**
     * Releases the video player or drops the drawable when the screen stops. Bitmaps still queued
     * in recentBitmaps are not recycled here.
     */
    override fun onStop() {
        super.onStop()
        try {
                if (this.fileType == 2) {
                    if (videoContainer == null) {
                        return
                    }
                    val wallpaperManager = videoContainer!!.wallpaperManager

                    if (wallpaperManager != null) {
                        (wallpaperManager as WallpaperVideoManager).release()

                    }
                } else {
                    imageView?.setImageDrawable(null)
                }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun getLayoutId(): Int {
        // Layout that initViews expects to contain the media, bottom frame, set view and toolbar
        // ids.
        return R.layout.layout_image_browser_down_float_frame
    }

}
