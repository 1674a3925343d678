/*
 * Applies the bundled default wallpaper first, then restores the user's own choice unless
 * forceLocal is set. The blurred copy of the default is read from the wallpaper cache directory,
 * or made once and saved there. The saved choice is a Base64 protobuf wallpaper that is reloaded
 * through loadLocalSelect.
 */
package com.drarotia.launcher.service.wallpaper

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.sf.base.Wallpapger.SFWallpaper
import com.drarotia.launcher.App
import com.drarotia.launcher.beta.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.core.content.ContextCompat
import app.storage3.CachePaths

internal suspend fun WallpaperService.loadWallpaperOrDefault(forceLocal: Boolean) {
    // If the resource can't be loaded, an empty ColorDrawable is used, so there is always
    // something to apply and blur.
    val defaultDrawable = ContextCompat.getDrawable(App.app, R.drawable.wallpaper_default_bg) ?: ColorDrawable()
    val defaultBlurDrawablePath = "${CachePaths.wallpaperDir}${File.separator}default_blur_0905.png"
    // Reuse the cached blurred copy, otherwise blur the default wallpaper and cache the result
    val defaultBlurDrawable = defaultBlurDrawablePath.takeIf { FileUtils.isFileExists(it) }?.let {
        ConvertUtils.bitmap2Drawable(ImageUtils.getBitmap(it))
    } ?: ImageUtils.fastBlur(ImageUtils.drawable2Bitmap(defaultDrawable), .125f, 10f).also { bitmap ->
        ImageUtils.save(bitmap, defaultBlurDrawablePath, Bitmap.CompressFormat.PNG)
    }.let { ImageUtils.bitmap2Drawable(it) }
    // The default is applied on the main thread and finishes before any saved or rotating
    // wallpaper is loaded.
    withContext(Dispatchers.Main) {
        applyDefaultWallpaper(defaultDrawable, defaultBlurDrawable)
    }
    if (forceLocal) return
    LogUtils.d("设置默认壁纸完成-----")
    // When rotation is switched on, a sticky bus event starts it and the saved single wallpaper is
    // never read.
    if (SPUtils.getInstance().getBoolean("key_switch_loop")) {
        LogUtils.d("壁纸开始轮播l---")
        WallpaperService.instance.attached = true
        BusUtils.postSticky("key_switch_loop", true)
    } else {
        LogUtils.d("加载默认壁纸---")
        val base64Info = SPUtils.getInstance().getString(currentKey)
        if (base64Info?.isNotEmpty() == true) {
            // Data that is corrupt or is not a valid wallpaper gives null, so nothing is loaded
            // and the default stays.
            var wallpaper = runCatching { SFWallpaper.parseFrom(EncodeUtils.base64Decode(base64Info)) }.getOrNull()
            if (wallpaper != null) {
                val currentInfo = readCurrentKey()
                if (currentInfo != null) {
                    // The dark-mode flag stored under the separate current key overrides the saved
                    // wallpaper's flag, but only when both have the same id.
                    if (wallpaper.id == currentInfo.first) {
                        wallpaper = wallpaper.toBuilder().setDarkMode(currentInfo.second).build()
                    }
                }
                loadLocalSelect(App.app, wallpaper, false, null)
            }
        }
    }
}
