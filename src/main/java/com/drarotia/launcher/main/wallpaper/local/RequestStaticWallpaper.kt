/*
 * Builds the static wallpaper list for the view model. Local records come first, but only when
 * localWallpaperSize is positive, followed by the server list fetched with remoteWallpaperSize. A
 * failed response leaves only the local part.
 */
package com.drarotia.launcher.main.wallpaper.local

import app.api.WallpaperApi
import app.network.ApiClient
import app.result.getData
import com.sf.base.Wallpapger

suspend fun requestStaticWallpaperList(
    remoteWallpaperSize: Int,
    localWallpaperSize: Int,
    localRecordList: List<Wallpapger.SFWallpaper>,
    viewModel: WallpaperLocalViewModel
) {
    val response = ApiClient.createService(WallpaperApi::class.java).listMineStaticWallpapers(remoteWallpaperSize)
    val data = response.getData<Wallpapger.SFWallPapgerList>()

    val wallpapers = arrayListOf<Wallpapger.SFWallpaper>()
    if (localWallpaperSize > 0) {
        wallpapers.addAll(localRecordList)
    }
    wallpapers.addAll(data?.listList ?: arrayListOf())
    viewModel.staticWallpapers.value = wallpapers
}
