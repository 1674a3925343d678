/*
 * Deletes one of the user's wallpapers on the server, removes it from the WallpaperService state
 * and the view model's local list, and reports through result whether the server call succeeded.
 * If it is the wallpaper now shown, its saved key is removed and the service reloads. The local
 * cleanup runs whatever the server answered.
 */
package com.drarotia.launcher.main.wallpaper.local

import app.api.WallpaperApi
import app.network.ApiClient
import com.blankj.utilcode.util.SPUtils
import com.sf.base.Wallpapger
import com.drarotia.launcher.service.wallpaper.WallpaperService
import network.ApiResponse

suspend fun deleteLocalWallpaper(wallpaper: Wallpapger.SFWallpaper, viewModel: WallpaperLocalViewModel, result: (Boolean) -> Unit) {
    val response = ApiClient.createService(WallpaperApi::class.java).deleteMineWallpaper(wallpaper.id)

    val wallpaperService = WallpaperService.getInstance()
    // The deleted wallpaper is the one currently shown: forget it and reload
    val currentWallpaper = wallpaperService.currentWallpaper.value
    if (currentWallpaper?.item?.id == wallpaper.id) {
        SPUtils.getInstance().remove(wallpaperService.currentWallpaperKey)
        wallpaperService.loadWallpaper(false)
    }

    // Removal is tried by equality first. If that finds nothing, every entry with the same id is
    // removed, and the URL list is saved only when something was removed.
    if (wallpaperService.wallpapers.contains(wallpaper)) {
        wallpaperService.wallpapers.remove(wallpaper)
        wallpaperService.saveImageUrls()
    } else {
        val shouldRemove = wallpaperService.wallpapers.filter(WallpaperDeleteCacheFilter(wallpaper))
        if (shouldRemove.isNotEmpty()) {
            wallpaperService.wallpapers.removeAll(shouldRemove)
            wallpaperService.saveImageUrls()
        }
    }

    val deletedList = (viewModel.localWallpapers.value ?: arrayListOf()) as MutableList<Wallpapger.SFWallpaper>
    deletedList.remove(wallpaper)

    result(response is ApiResponse.Success)
}
