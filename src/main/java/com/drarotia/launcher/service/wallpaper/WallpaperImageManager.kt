/*
 * Shows a static wallpaper, or a looping slideshow of saved wallpapers, inside a parent view, and
 * first shuts down any video wallpaper on that parent. createView builds the container with a
 * full-size ImageView. Only for the main wallpaper container, it also stacks a loop view on top;
 * these view fields stay null until it runs. onWallpaperChanged shows one image and hides the
 * loop, while startImageLoop loads saved entries off the main thread and starts the loop. The
 * Factory keeps one softly held manager for the main container only.
 */
package com.drarotia.launcher.service.wallpaper

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.ui2.setGone
import app.ui2.setVisible
import util.isLocalUrl
import app.wallpaper.ui.WallpaperClearTask
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.widgets.WallpagerContainerView
import com.drarotia.launcher.main.widgets.WallpaperImageLoopView
import com.drarotia.launcher.service.wallpaper.db.WallpaperMineEntity
import java.io.File
import java.lang.ref.SoftReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @Description: 静态
 */
class WallpaperImageManager(val parentView: ViewGroup) :
WallpagerContainerView.WallpaperManager {

    @JvmField var container: FrameLayout? = null
    @JvmField var loopView: WallpaperImageLoopView? = null
    @JvmField var imageView: ImageView? = null

    override fun getContainer(): FrameLayout? = container

    /** A loop stopped by pause() starts again. */
    override fun resume() {
        // imageLoopStarted is set only by startImageLoop, so a loop that was never started stays
        // stopped here.
        loopView?.takeIf { it.imageLoopStarted }?.start()
    }

    init {
        LogUtils.d("parent view___$parentView")
    }

    override fun createView(context: Context): FrameLayout {
        val container = FrameLayout(context)

        imageView = ImageView(context)
        container.addView(imageView, FrameLayout.LayoutParams(-1, -1))

        // The image loop only exists on the main wallpaper container
        if (parentView.id == R.id.wallpaper_wrap) {
            loopView = WallpaperImageLoopView(context)
            container.addView(loopView, FrameLayout.LayoutParams(-1, -1))
        }
        
        this.container = container
        return container
    }

    fun onRecycle() {
    }

    override fun pause() {
        loopView?.stop()
    }

    override fun onWallpaperChanged(current: WallpaperService.WallpaperCurrent) {
        // Stops the video wallpaper on the same parent. With hardDecoder, the texture view's
        // player is released, its path cleared and its lifecycle observer removed; otherwise the
        // plain video view stops playback. Either way the video layout is hidden.
        WallpaperVideoManager.obtain(parentView).let {
            if (it.hardDecoder) {
                it.textureView?.run {
                    player?.release()
                    videoPath = null
                    removeLifecycleObserver()
                }
            } else it.videoView?.stopPlayback()

            it.layout?.setGone()
        }
        container?.setVisible()

        imageView?.apply {
            background = current.wallpaper
            setVisible()
        }
        loopView?.setGone()
    }

    fun startImageLoop() {
        LogUtils.d("----startImageLoop----")

        // Managers for any other parent have no loop view, so no query is made.
        if (loopView == null) return

        LogUtils.d("----查询数据库----")
        CommonScope.mainScope.launch {
            // A failing DAO query is treated as no data: the catch yields null and the coroutine
            // ends without touching any view.
            val query = try {
                withContext(Dispatchers.IO) {
                    WallpaperService.instance.getDao().getAll()
                }
            } catch (e: Throwable) {
                null
            } ?: return@launch
            val listTmp: MutableList<WallpaperMineEntity> = mutableListOf()
            query.forEach {
                // Entries with an empty id are dropped, as are local entries whose file is gone;
                // an exception while parsing the url also leaves need false.
                var need = false
                try {
                    if (it.id.isNotEmpty()) {
                        // Local entries are kept only while their file still exists
                        if (isLocalUrl(it.url))
                            need = File(Uri.parse(it.url).path.toString()).exists()
                        else
                            need = true
                    }
                } catch (e: Throwable) {}
                if (need) {
                    listTmp.add(it)
                }
            }

            // With no usable entries, the views stay exactly as they were.
            if (listTmp.isNotEmpty()) {

                LogUtils.d("----获取本地数据----")

                WallpaperVideoManager.obtain(parentView).let {
                    if (it.hardDecoder) {
                        it.textureView?.run {
                            player?.release()
                            videoPath = null
                            removeLifecycleObserver()
                        }
                    } else it.videoView?.stopPlayback()

                    it.layout?.setGone()
                }
                container?.setVisible()

                // A saved index of 29 or more resets to 0, so 5 stays 5 and 30 becomes 0.
                val index = SPUtils.getInstance().getInt("key_loop_index", 0).let {
                    if (it < 29) it else 0
                }

                loopView!!.apply {
                    imageLoopStarted = true
                    // The start position is one past the saved index, so a saved 5 gives position
                    // 6 while onPageSelected receives 5.
                    setStartPosition(index + 1)
                    setAdapter(BannerImageAdapter(ArrayList(listTmp)))
                    onPageSelected(index)
                    start()
                    // The clear task is posted to the container's queue, so it runs on the main
                    // thread after this setup has finished.
                    this@WallpaperImageManager.container?.post(WallpaperClearTask(this@WallpaperImageManager))
                }
            }
        }
    }

    companion object Factory {

        /**
         * A soft reference lets the cached manager be collected under memory pressure; obtain then
         * builds a fresh one.
         */
        private var cachedInstance: SoftReference<WallpaperImageManager>? = null

        fun obtain(parentView: ViewGroup): WallpaperImageManager {
            return if (parentView.id == R.id.wallpaper_wrap) {
                if (cachedInstance == null) {
                    LogUtils.d("image 对象池空，创建对象，缓存对象池--")
                    WallpaperImageManager(parentView).also {
                        cachedInstance = SoftReference(it)
                    }
                } else {
                    val manager = cachedInstance?.get()
                    // If the cached manager was collected or belongs to another parent, the cache
                    // is cleared and the recursive call takes the create branch, so it recurses at
                    // most once.
                    if (manager == null || manager.parentView != parentView) {
                        cachedInstance = null
                        obtain(parentView)
                    } else {
                        LogUtils.d("image 缓存对象池--")
                        manager
                    }
                }
            } else {
                // Every other parent gets a new, uncached manager on each call.
                LogUtils.d("image 创建对象---")
                WallpaperImageManager(parentView)
            }
        }
    }
}
