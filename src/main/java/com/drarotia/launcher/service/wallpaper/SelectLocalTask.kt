/*
 * Applies a local selection by calling loadLocalSelect with its third flag true and passing the
 * callback through.
 */
package com.drarotia.launcher.service.wallpaper

import android.content.Context
import com.sf.base.Wallpapger.SFWallpaper

internal suspend fun WallpaperService.selectLocal(context: Context, wallpaper: SFWallpaper, result: ((Boolean) -> Unit)? = null) {
    loadLocalSelect(context, wallpaper, true, result)
}
