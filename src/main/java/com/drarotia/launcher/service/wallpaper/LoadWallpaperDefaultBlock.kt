/*
 * Publishes the built-in default as the current wallpaper: it gets the local default key and dark
 * mode, and both drawables get a shadow.
 */
package com.drarotia.launcher.service.wallpaper

import android.graphics.drawable.Drawable
import com.sf.base.Wallpapger.SFWallpaper

internal fun WallpaperService.applyDefaultWallpaper(defaultDrawable: Drawable,
                                                    blurDrawable: Drawable,
) {
    currentWallpaper.value = WallpaperService.WallpaperCurrent(
        SFWallpaper.newBuilder().also {
            it.id = WallpaperService.localDefaultKey
            it.darkMode = true
        }.build(), defaultDrawable.withShadow(), blurDrawable.withShadow(), 1)
}
