/*
 * Holds one saved wallpaper record: id, url and dark-mode flag.
 */
package com.drarotia.launcher.service.wallpaper.db

import androidx.annotation.Keep

@Keep
data class WallpaperMineEntity(
    val id: String,
    val url: String,
    val darMode: Boolean
)
