/*
 * Shows external storage usage and tiles that open a category-filtered file manager through
 * startFileManager. That method checks storage permission, then binds FileManagerService and
 * registers a mount receiver and handler on the shared FileManagerHelper once, announces each
 * mounted non-primary volume to the service, and runs the tile's callback. serviceBound links that
 * setup to onDetachedFromWindow, which releases it, so a later attach or click sets it up again.
 */
package com.drarotia.launcher.main.carservice.utilities.item.filemanager

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.storage.StorageManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import callback.FileManagerOwner
import filemanager.FileManagerClickListener
import com.blankj.utilcode.constant.MemoryConstants
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SDCardUtils
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.filemanager.service.FileManagerService
import com.drarotia.launcher.service.system.log.AppLogService
import app.filemanager.ui.FileManagerHelper
import app.storage.MountEventReceiver
import app.storage2.StoragePermissionHelper
import androidx.viewbinding.ViewBindings
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader

// /proc/mounts filter for the fallback below: secure/asec containers are skipped, FAT/NTFS/FUSE
// volumes are kept.
private val excludedMountKeywords = listOf("secure", "asec")
/**
 * A line must contain none of the excluded words and at least one of these; it is a plain
 * substring test, so "vfat" and "fuseblk" both match.
 */
private val mountKeywords = listOf("fat", "fuse", "ntfs")

class UtilitiesFileManagerView(
    context: Context,
    attr: AttributeSet
) : ConstraintLayout(context, attr) {

    // Holds the service connection, mount receiver, handler and bound context; it is lazy but
    // touched in init, so it exists from construction.
    private val fileManager: FileManagerHelper by lazy { FileManagerHelper() }
    // True from the start of setup until detach; it keeps repeated clicks from binding twice and
    // tells onDetachedFromWindow whether anything needs releasing.
    private var serviceBound = false
    val usbPaths = ArrayList<String>()

    init {
        // Inflated unattached and then added, so the layout's root becomes this ConstraintLayout's
        // only direct child.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_utilities_file_manager, this, false)
        addView(view)

        // Every child of the layout is required, like a generated view binding.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val viewApk = ViewBindings.findChildViewById<LinearLayout>(view, R.id.apk) ?: missingView(R.id.apk)
        val clear = ViewBindings.findChildViewById<LinearLayout>(view, R.id.clear) ?: missingView(R.id.clear)
        val viewLocal = ViewBindings.findChildViewById<LinearLayout>(view, R.id.local) ?: missingView(R.id.local)
        val viewMusic = ViewBindings.findChildViewById<LinearLayout>(view, R.id.music) ?: missingView(R.id.music)
        val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress) ?: missingView(R.id.progress)
        val viewRemain = ViewBindings.findChildViewById<TextView>(view, R.id.remain) ?: missingView(R.id.remain)
        // The title is never changed here; it is looked up only so a layout without it fails at
        // construction.
        ViewBindings.findChildViewById<TextView>(view, R.id.title)
            ?: missingView(R.id.title)
        val viewUsb = ViewBindings.findChildViewById<LinearLayout>(view, R.id.usb) ?: missingView(R.id.usb)
        val viewUsed = ViewBindings.findChildViewById<TextView>(view, R.id.used) ?: missingView(R.id.used)
        val viewVideo = ViewBindings.findChildViewById<LinearLayout>(view, R.id.video) ?: missingView(R.id.video)
        clear.setOnClickListener(FileManagerClickListener(this))
        // Every tile passes force true, so a missing permission is requested, unlike the start
        // made on attach.
        viewMusic.setOnClickListener { startFileManager(UtilitiesFileManagerMusicCallback(this), true) }
        viewVideo.setOnClickListener { startFileManager(UtilitiesFileManagerVideoCallback(this), true) }
        viewApk.setOnClickListener { startFileManager(UtilitiesFileManagerApkCallback(this), true) }
        viewLocal.setOnClickListener { startFileManager(UtilitiesFileManagerLocalCallback(this), true) }
        viewUsb.setOnClickListener { startFileManager(UtilitiesFileManagerUsbCallback(this), true) }
        fileManager.owner = FileManagerOwner(this)

        val total = SDCardUtils.getExternalTotalSize()
        val available = SDCardUtils.getExternalAvailableSize()
        // Sizes go into the bar in KB so they fit an Int: 64 GiB is 68,719,476,736 bytes, which
        // becomes 67,108,864.
        progress.max = ConvertUtils.byte2MemorySize(total, MemoryConstants.KB).toInt()
        val used = total - available
        progress.progress = ConvertUtils.byte2MemorySize(used, MemoryConstants.KB).toInt()
        // Both texts use a fitting unit with one decimal place; if available exceeds total, the
        // used figure shown is clamped to zero.
        viewUsed.text = getContext().getString(
            R.string.utilities_item_file_manager_used,
            ConvertUtils.byte2FitMemorySize(used.coerceAtLeast(0L), 1),
            ConvertUtils.byte2FitMemorySize(total, 1)
        )
        viewRemain.text = getContext().getString(
            R.string.utilities_item_file_manager_remain,
            ConvertUtils.byte2FitMemorySize(available, 1)
        )
    }

    // Drops pending handler messages with code 1, then unbinds and unregisters on the same context
    // used for setup; resetting the flag allows the next start to bind again.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        fileManager.handler?.removeMessages(1)
        val boundContext = fileManager.context
        if (serviceBound && boundContext != null) {
            boundContext.unbindService(fileManager.serviceConnection)
            boundContext.unregisterReceiver(fileManager.mountReceiver)
            serviceBound = false
        }
    }

    // Permission means the STORAGE group plus, on Android 11 and later, all-files access. Without
    // it, force false returns without calling l, while force true hands l to
    // StoragePermissionHelper. With an existing binding, l(true) runs at once and the mount scan
    // is skipped.
    fun startFileManager(l: (Boolean) -> Unit, force: Boolean) {
        val allow = PermissionUtils.isGranted("STORAGE") &&
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager())
        if (!allow) {
            if (!force) return
            StoragePermissionHelper.requestStorage(context, true, l)
            return
        }
        if (serviceBound) {
            l(true)
            return
        }
        // Set before any setup so a second call takes the early return above.
        serviceBound = true

        fileManager.context = context
        context.bindService(
            Intent(context, FileManagerService::class.java),
            fileManager.serviceConnection,
            Context.BIND_AUTO_CREATE
        )
        // The receiver forwards mount and unmount broadcasts to fileManager, and the handler uses
        // fileManager as its callback on the calling thread's looper.
        val receiver = MountEventReceiver()
        val filter = IntentFilter()
        filter.addAction("com.calvatix.market.filemanager.mount")
        filter.addAction("com.calvatix.market.filemanager.unmount")
        fileManager.context.registerReceiver(receiver, filter)
        fileManager.mountReceiver = receiver
        receiver.listener = fileManager
        fileManager.handler = Handler(fileManager)

        // Mounted volumes from the storage manager, falling back to /proc/mounts.
        var mountPaths: Array<String>? = try {
            // getVolumePaths and getVolumeState are reached by reflection; a volume counts only if
            // its state is exactly "mounted". Any exception, such as a missing method or failed
            // cast, yields null.
            val storageManager = context.getSystemService("storage") as StorageManager
            val volumePaths = StorageManager::class.java.getMethod("getVolumePaths")
                .invoke(storageManager) as Array<String>
            val mounted = ArrayList<String>()
            for (path in volumePaths) {
                if ((StorageManager::class.java.getMethod("getVolumeState", String::class.java)
                        .invoke(storageManager, path) as String) == "mounted"
                ) {
                    mounted.add(path)
                }
            }
            mounted.toTypedArray()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // An empty result from the storage manager falls back to /proc/mounts as well.
        if (mountPaths == null || mountPaths.isEmpty()) {
            var reader: BufferedReader? = null
            try {
                reader = BufferedReader(InputStreamReader(FileInputStream("/proc/mounts")))
                val mounted = ArrayList<String>()
                try {
                    while (true) {
                        val line = reader.readLine() ?: break
                        if (!excludedMountKeywords.any { line.contains(it) } &&
                            mountKeywords.any { line.contains(it) }
                        ) {
                            // The second space-separated field is the mount point:
                            // "/dev/block/vold/8:1 /mnt/media_rw/usb vfat rw 0 0" contains "fat"
                            // and no excluded word, so /mnt/media_rw/usb is added.
                            val parts = line.split(" ").dropLastWhile { it.isEmpty() }
                            if (parts.size > 1) {
                                mounted.add(parts[1])
                            }
                        }
                    }
                } catch (e: IOException) {
                    // A read error keeps the paths collected so far.
                    e.printStackTrace()
                }
                mountPaths = mounted.toTypedArray()
            } catch (e: FileNotFoundException) {
                // If /proc/mounts cannot be opened, no volume is announced.
                e.printStackTrace()
                mountPaths = null
            } finally {
                try {
                    reader?.close()
                } catch (e: IOException) {
                }
            }
        }

        if (mountPaths != null) {
            for (path in mountPaths) {
                // The primary storage is skipped: for [/storage/emulated/0, /storage/USB1] only
                // /storage/USB1 starts the service, with commond_new_mount, the path as mount_dir
                // and silent set.
                if (path != null && path != Environment.getExternalStorageDirectory().absolutePath) {
                    val intent = Intent(context.applicationContext, FileManagerService::class.java)
                    intent.putExtra("start_commond", "commond_new_mount")
                    intent.putExtra("mount_dir", path)
                    intent.putExtra("silent", true)
                    context.startService(intent)
                }
            }
        }
        // Runs after the announcements, whether or not any volume was found.
        l(true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // No permission prompt on attach; the non-forcing path only ever calls back with true, so
        // only successful starts are logged.
        startFileManager({ granted ->
            AppLogService.instance.fileLog.log(
                20,
                granted
            )
        }, false)
    }
}
