/*
 * Selects a wallpaper: it is first applied on the IO dispatcher and then recorded as one of the
 * user's own. Local entries are kept at the front of the saved list. Remote ones are announced
 * only after the API call succeeds.
 */
package com.drarotia.launcher.service.wallpaper

import android.content.Context
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.sf.base.Wallpapger.SFWallpaper
import app.api.WallpaperApi
import app.network.ApiClient
import network.ApiResponse
import util.isLocalUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WallpaperService.select(wallpaper: SFWallpaper,
                                             context: Context,
                                             result: ((Boolean) -> Unit)? = null,
) {
    withContext(Dispatchers.IO) {
        selectLocal(context, wallpaper, result)
    }
    // A local file is kept in the local list; a remote one is registered with the server.
    if (isLocalUrl(wallpaper.image.url)) {
        wallpapers.firstOrNull { it.id == wallpaper.id }?.also {
            // An entry already at index 0 is left unchanged, so nothing is saved or inserted.
            // Otherwise the old entry is replaced at the front by the passed object.
            if (wallpapers.indexOf(it) != 0) {
                wallpapers.remove(it)
                wallpapers.add(0, wallpaper)
                saveImageUrls()
                wallpaper.insertWallpaperIfRemote()
            }
        } ?: run {
            wallpapers.add(0, wallpaper)
            saveImageUrls()
            wallpaper.insertWallpaperIfRemote()
        }
        BusUtils.post("UpdateWallPaperMine")
    } else {
        val wallpaperApi =
            ApiClient.getService(WallpaperApi::class.java)
        // If the call fails, nothing is posted or inserted, but the wallpaper stays applied.
        if (wallpaperApi.addMineWallpaper(wallpaper.id) is ApiResponse.Success) {
            LogUtils.d("bus send key---")
            BusUtils.post("WallpaperAddEvent", wallpaper)
            wallpaper.insertWallpaperIfRemote()
        }
    }
}
