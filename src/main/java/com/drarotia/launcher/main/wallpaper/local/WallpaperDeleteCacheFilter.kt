/*
 * Predicate matching wallpapers whose id equals the given wallpaper's id, even when the objects
 * themselves are not equal.
 */
package com.drarotia.launcher.main.wallpaper.local

import com.sf.base.Wallpapger

internal class WallpaperDeleteCacheFilter(private val wallpaper: Wallpapger.SFWallpaper) : (Wallpapger.SFWallpaper) -> Boolean {

    override fun invoke(item: Wallpapger.SFWallpaper): Boolean {
        return (item.id == wallpaper.id)
    }
}
