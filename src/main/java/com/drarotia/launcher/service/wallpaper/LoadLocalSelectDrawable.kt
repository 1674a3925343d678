/*
 * Loads the wallpaper's image URL through Glide as a Drawable, blocking the caller until it
 * completes, and returns null on any failure.
 */
package com.drarotia.launcher.service.wallpaper

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.sf.base.Wallpapger.SFWallpaper

fun loadLocalSelectDrawable(context: Context, wallpaper: SFWallpaper): Drawable? {
    val result = runCatching {
        Glide.with(context).asDrawable().load(wallpaper.image.url).submit().get()
    }
    return result.getOrNull()
}
