/*
 * Plays a video wallpaper inside a parent view group. It builds a frame holding either a
 * hardware-decoded texture view or a player-backed video view, plus an optional preview layer and
 * a night-mode dim overlay, then sends the chosen wallpaper's video path to whichever player was
 * built. The hardDecoder flag must be set before createView, because createView, release, resume
 * and setMediaResource all branch on it and only the matching view field gets a value.
 * setMediaResource hides the image wallpaper, checks storage permission and whether a local file
 * exists, and falls back to a default background if either check fails. A companion pool reuses
 * one soft-referenced instance for the main wallpaper container.
 */
package com.drarotia.launcher.service.wallpaper

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.widgets.WallpagerContainerView
import com.drarotia.launcher.main.widgets.video.WallpaperVideoTextureView
import com.drarotia.launcher.service.system.log.AppLogKt.logVideo
import com.drarotia.launcher.service.theme.ThemeService
import app.media.VideoView
import app.storage2.ActionPermissionCallback
import app.ui2.setGone
import app.ui2.setVisible
import util.isLocalUrl
import java.io.File
import java.lang.ref.SoftReference

/**
 * 功能描述：视频壁纸管理者
 */
class WallpaperVideoManager(private val parentView: ViewGroup) : WallpagerContainerView.WallpaperManager {
    /**
     * Assigned only when createView runs with hardDecoder true, so in software mode it stays null
     * and every call on it is skipped.
     */
    var textureView: WallpaperVideoTextureView? = null
    var videoView: VideoView? = null
    private var shadeView: View? = null
    private var preView: View? = null

    /**
     * Read only on the software path, where it is passed to the video view and decides whether the
     * preview and dim layers are added.
     */
    var fullScreen: Boolean = true


    /**
     * Instances from the pool read this from preferences, while every other instance keeps false.
     */
    var hardDecoder = false

    var layout: FrameLayout? = null

    override fun getContainer(): FrameLayout? = layout

    /** Leaving the screen stops playback (release). */
    override fun pause() = release()

    override fun onWallpaperChanged(online: WallpaperService.WallpaperCurrent) = setWallpaper(online)

    init {
        LogUtils.d("parent view___${parentView}")
    }

    /**
     * In hardware mode this only marks the player state released and detaches the path and
     * lifecycle observer, without stopping the player here; in software mode it stops playback.
     */
    fun release() {
        if (hardDecoder) {
            textureView?.apply {
                player?.state?.released = true
                videoPath = null
                removeLifecycleObserver()
            }
        } else {
            videoView?.stopPlayback()
        }
    }

    /**
     * Hardware mode does not resume here, so playback starts again only through setMediaResource.
     */
    override fun resume() {
        if (hardDecoder) return
        videoView?.resumePlayback()
    }

    /**
     * A remote url with a non-empty cacheVideoPath plays the cached copy; a local url, or an empty
     * cache path, plays the url itself.
     */
    fun setWallpaper(current: WallpaperService.WallpaperCurrent) {
        val videoPath =
            if (isLocalUrl(current.item.image.url) || StringUtils.isEmpty(current.item.image.cacheVideoPath)) current.item.image.url
            else current.item.image.cacheVideoPath
        setMediaResource(videoPath)
    }

    override fun createView(context: Context): FrameLayout {
        LogUtils.d("createView___isHardDecoder__$hardDecoder")
        return if (hardDecoder) {
            FrameLayout(context).also { frame ->

                textureView = WallpaperVideoTextureView(context).also { view ->
                    frame.addView(view, FrameLayout.LayoutParams(-1, -1).also { it.gravity = Gravity.CENTER })
                }

                // The transparent layer above the video is the surface that resetAction later
                // paints with the default background.
                preView = View(context).also { view ->
                    view.background = null
                    frame.addView(view, FrameLayout.LayoutParams(-1, -1))
                    textureView?.setPreView(view)
                }
                // Night mode is checked only when the view is created, and the overlay is added
                // last so it draws above both video and preview.
                if (ThemeService.isNightMode()) {
                    fun createShadeView(): View {
                        return View(context).also {
                            it.background = ColorDrawable(Color.parseColor("#99000000"))
                        }
                    }

                    shadeView = createShadeView().also {
                        frame.addView(it, FrameLayout.LayoutParams(-1, -1))
                    }
                }
                layout = frame
            }
        } else {
            FrameLayout(context).also { frame ->

                videoView = VideoView(context).also { view ->
                    view.setFullScreen(fullScreen)
                    frame.addView(view, FrameLayout.LayoutParams(-1, -1).also { it.gravity = Gravity.CENTER })
                }
                // When not full screen, neither a preview nor an overlay is added, so preView
                // stays null and resetAction does nothing.
                if (fullScreen) {
                    preView = View(context).also { view ->
                        view.background = null
                        frame.addView(view, FrameLayout.LayoutParams(-1, -1))
                        videoView?.setPreView(view)
                    }
                    if (ThemeService.isNightMode()) {
                        fun createShadeView(): View {
                            return View(context).also {
                                it.background = ColorDrawable(Color.parseColor("#99000000"))

                            }
                        }

                        shadeView = createShadeView().also {
                            frame.addView(it, FrameLayout.LayoutParams(-1, -1))
                        }
                    }
                }


                layout = frame
            }
        }
    }


    fun setMediaResource(videoPath: String?) {
        LogUtils.d("setMediaResource____isHardDecoder=${hardDecoder}")
        WallpaperImageManager.obtain(parentView).container?.setGone()

        //视频壁纸作用域是在主布局之下的，主布局显示视频布局需要隐藏壁纸缓存布局
        layout?.setVisible()

        // Shows the default background on the preview layer whenever the video cannot be played.
        fun resetAction() {
            if (null == preView) return
            preView?.background = preView?.context?.getDrawable(R.drawable.wallpaper_default_bg)
            preView?.setVisible()
        }

        val mediaResourceAction = {
            val isVideoExists = if (videoPath != null) {
                try {
                    // Only local file paths are checked for existence
                    if (isLocalUrl(videoPath)) {
                        val video_uri = Uri.parse(videoPath)
                        val file = File(video_uri.path)
                        if (!file.exists()) {
                            logVideo("本地缓存视频源不存在！！")
                            logVideo("父级文件夹-/-" + file.parentFile?.exists())
                            false
                        } else {
                            logVideo("本地缓存视频源存在-fileName-${file.name}")
                            true
                        }
                    } else {
                        true
                    }
                } catch (e: Exception) {
                    logVideo("日志收集错误--$e")
                    true
                }
            } else {
                true
            }
            if (isVideoExists) {
                if (hardDecoder) {
                    LogUtils.d("TextureView MediaCodec....")
                    logVideo("TextureView MediaCodec....")
                    // The new path is not set directly but from onReleaseCallback; with no player
                    // the callback runs at once and is cleared, otherwise the player is marked
                    // released and stopped so the path can be set once the callback fires.
                    textureView?.also { view ->
                        view.onReleaseCallback = {
                            LogUtils.d("mWallTextureView___$textureView")
                            if (hardDecoder) {
                                LogUtils.d("setVideoPath___$videoPath")
                                textureView?.setVideoPath(videoPath)
                            }
                        }
                        view.videoPath = null
                        view.removeLifecycleObserver()
                        if (view.player != null) {
                            view.player?.state?.released = true
                            view.player?.stopUntil()
                        } else {
                            view.onReleaseCallback?.invoke()
                            view.onReleaseCallback = null
                        }
                    }
                } else {
                    LogUtils.d("SurfaceView MediaPlayer...")
                    logVideo("SurfaceView MediaPlayer...")
                    // A null path on the software path leaves the current video as it is.
                    videoPath?.let { videoView?.setVideoPath(it) }
                }
            } else {
                resetAction()
            }
        }

        //校验访问存储卡权限
        if (PermissionUtils.isGranted("STORAGE")) {
            mediaResourceAction.invoke()
        } else {
            // The default background is shown while permission is requested; a grant runs the
            // action and a denial resets again.
            resetAction()
            PermissionUtils.permissionGroup("STORAGE")
                .callback(ActionPermissionCallback({ mediaResourceAction.invoke() }) {
                    resetAction()
                }).request()
        }
    }


    companion object Pool {
        /**
         * A soft reference lets the manager be reclaimed under memory pressure, after which obtain
         * builds and caches a new one.
         */
        var cachedInstance: SoftReference<WallpaperVideoManager>? = null

        fun obtain(container: ViewGroup): WallpaperVideoManager {
            // Only the main wallpaper container is pooled, and a cached instance is reused only
            // for that same parent view; otherwise a new manager replaces the cache.
            if (container.id == R.id.wallpaper_wrap) {
                return cachedInstance?.get()?.takeIf {
                    it.parentView == container
                }.run run2@{
                    LogUtils.d(if (this == null) "video  对象池空，创建对象，缓存对象池--" else "video 缓存对象池--")
                    this ?: return@run2 WallpaperVideoManager(container).also { videoManager ->
                        cachedInstance = SoftReference(videoManager)
                        // The flag is read only when a pooled instance is first created, so a
                        // reused instance keeps the value it had then.
                        videoManager.hardDecoder = SPUtils.getInstance().getBoolean("key_wallpaper_hard_decoder")
                    }
                }
            } else {
                LogUtils.d("video 创建对象---")
                // Managers created outside the pool keep hardDecoder false.
                return WallpaperVideoManager(container)
            }
        }
    }
}
