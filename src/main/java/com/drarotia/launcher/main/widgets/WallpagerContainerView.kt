/*
 * Hosts one wallpaper renderer inside a full-size frame and passes window events on to it.
 * changeWallpaper picks the video manager for type 2 and the image manager for any other type, and
 * adds the manager's view only while that manager has no container yet. Detaching pauses the
 * current manager, and regaining window focus resumes it. The typed getters give callers the
 * concrete manager, or null when the other kind is active.
 */
package com.drarotia.launcher.main.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.drarotia.launcher.service.wallpaper.WallpaperImageManager
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcher.service.wallpaper.WallpaperVideoManager

class WallpagerContainerView(context: Context, attributes: AttributeSet?) :
    FrameLayout(context, attributes) {

    /**
     * Contract for a wallpaper renderer: createView is called only when getContainer returns null,
     * pause on detach and resume on focus gain.
     */
    interface WallpaperManager {
        fun createView(context: Context): FrameLayout

        fun resume()

        fun onWallpaperChanged(online: WallpaperService.WallpaperCurrent)

        fun getContainer(): FrameLayout?

        fun pause()
    }

    /**
     * Null until the first changeWallpaper call, so lifecycle events before then do nothing.
     */
    var wallpaperManager: WallpaperManager? = null
        private set

    fun changeWallpaper(type: Int, fullScreen: Boolean) {
        // 2：视频壁纸，其他：图片壁纸
        wallpaperManager = if (type == 2) {
            WallpaperVideoManager.Pool.obtain(this).apply {
                this.fullScreen = fullScreen
            }
        } else {
            WallpaperImageManager.Factory.obtain(this)
        }
        // Skips addView when the obtained manager already has a container, so a reused manager's
        // view is not added twice.
        if (wallpaperManager?.getContainer() == null) {
            addView(
                wallpaperManager?.createView(context),
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        wallpaperManager?.pause()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Losing focus does not pause; only detaching does.
        if (hasWindowFocus) {
            wallpaperManager?.resume()
        }
    }

    fun getWallpaperImageManager(): WallpaperImageManager? {
        return wallpaperManager as? WallpaperImageManager
    }

    fun getWallpaperVideoManager(): WallpaperVideoManager? {
        return wallpaperManager as? WallpaperVideoManager
    }

}
