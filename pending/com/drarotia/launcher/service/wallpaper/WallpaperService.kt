package com.drarotia.launcher.service.wallpaper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.sf.base.Wallpapger
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.widgets.WallpagerContainerView
import com.drarotia.launcher.service.wallpaper.db.WallpaperMineEntity
import main.controller.ControllerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.storage3.CachePaths
import util.isUrl
import java.io.File

class WallpaperService {
    companion object {
        /**
         * lazy defaults to synchronized initialization, so concurrent first calls still share one
         * instance.
         */
        val instance by lazy { WallpaperService() }
    }

    private suspend fun checkCacheVideoFile(path: String?): File? = withContext(Dispatchers.IO) {
        // A null path and a missing file both yield null, so callers get a file only when it
        // exists.
        path?.let { File(it) }?.takeIf { it.exists() }
    }

    private suspend fun insertDataBase(wallpaper: Wallpapger.SFWallpaper): Unit = withContext(Dispatchers.IO) {
        // If reading the table fails, the size limit below is skipped and the insert still runs.
        val localWallpagerMine = runCatching {
            getDao().getAll()
        }.getOrNull()
        // at most 30 wallpapers are kept locally
        if (localWallpagerMine != null) {
            if (localWallpagerMine.size >= 30) {
                return@withContext
            }
        }
        // A failed lookup also reads as absent, so the insert is attempted. Only a found id
        // prevents a duplicate row.
        val localData = runCatching {
            getDao().getById(wallpaper.id)
        }.getOrNull()
        LogUtils.d("query local data___${localData}")
        if (localData == null) {
            getDao().insert(
                WallpaperMineEntity(
                    wallpaper.id,
                    wallpaper.image.url,
                    wallpaper.darkMode
                )
            )
        }
    }

    fun attach(lifecycleOwner: LifecycleOwner, target: View) {
        currentWallpaper.observe(lifecycleOwner) { value ->
            target.findViewById<WallpagerContainerView>(R.id.wallpaper_wrap)?.apply {
                changeWallpaper(value.fileType, true)
                wallpaperManager?.show(value)
            }
        }
    }

    fun attachWithShadow(fragment: Fragment, wallpaperDarkModeChange: (Boolean) -> Unit = {}) {
        currentWallpaper.observe(fragment) {
            // file type 2 shows no shadow, except on a ControllerActivity
            val shadow = if (it.fileType == 2 && fragment !is ControllerActivity) {
                null
            } else {
                it.wallpaperWithShadow
            }
            fragment.view?.background = shadow
            // This runs on every emission, even when no shadow is set.
            wallpaperDarkModeChange(it.item.darkMode)
        }
    }

    private suspend fun loadBlurDrawable(
        wallpaper: Wallpapger.SFWallpaper,
        drawable: Drawable,
        context: Context
    ): Drawable? = withContext(Dispatchers.IO) {
        val remoteImageUrl = wallpaper.image.url
        if (remoteImageUrl.isUrl) {
            // The cache is keyed only by wallpaper id. For example, id 42 gives
            // default_blur42.png.
            val localBorderPath =
                CachePaths.wallpaperDir + File.separator + "default_blur" + wallpaper.id + ".png"
            // reuse the cached blurred image when there is one
            var cachedDrawable: Drawable? = null
            if (FileUtils.isFileExists(localBorderPath)) {
                cachedDrawable = ConvertUtils.bitmap2Drawable(ImageUtils.getBitmap(localBorderPath))
            }
            cachedDrawable ?: run {
                val drawable2Bitmap = ImageUtils.drawable2Bitmap(drawable)
                val config = drawable2Bitmap.config
                val blurBitmap = ImageUtils.fastBlur(
                    when (config) {
                        Bitmap.Config.ALPHA_8,
                        Bitmap.Config.ARGB_4444,
                        Bitmap.Config.ARGB_8888,
                        Bitmap.Config.RGB_565 -> drawable2Bitmap

                        else -> drawable2Bitmap.copy(Bitmap.Config.ARGB_8888, true)
                    },
                    0.125f,
                    10f
                )
                ImageUtils.save(blurBitmap, localBorderPath, Bitmap.CompressFormat.PNG)
                ImageUtils.bitmap2Drawable(blurBitmap)
            }
        } else {
            // get() blocks until Glide finishes, so this stays on IO. A failed load returns null.
            runCatching {
                Glide.with(context).asDrawable()
                    .load(wallpaper.image.urlBlur)
                    .submit().get()
            }.getOrNull()
        }
    }

    private suspend fun applyLocalSelectStep2(item: WallpaperCurrent, result: ((Boolean) -> Unit)?) =
        withContext(Dispatchers.Main) {
            currentWallpaper.loadImmediately(item)
            result?.invoke(true)
        }

    private suspend fun applyLocalSelectStep3(item: WallpaperCurrent, result: ((Boolean) -> Unit)?) =
        withContext(Dispatchers.Main) {
            currentWallpaper.loadImmediately(item)
            result?.invoke(true)
        }

    private suspend fun createCurrentWallpaperCurrentWithRemoteSourceShadowDrawable(
        s: FutureTarget<Drawable>,
    ) = withContext(Dispatchers.IO) { s.get() }

    private suspend fun createWallpaperCurrentWitchCacheSourceShadowDrawable(
        s: FutureTarget<Drawable>,
    ) = withContext(Dispatchers.IO) { s.get() }
}
