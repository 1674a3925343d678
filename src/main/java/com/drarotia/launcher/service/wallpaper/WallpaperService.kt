/*
 * Holds the one wallpaper currently shown as a WallpaperCurrent in LiveData and pushes every
 * change to the views that register through the attach methods. loadLocalSelect builds that value.
 * A static image is loaded with Glide, blurred, and given the night-mode shadow. A video gets only
 * a preview image, after a local file check or a download into the video cache. The result is
 * posted on the main thread and may be saved base64-encoded under currentKey. The user's own
 * wallpapers are also written to a lazily built Room table, which insertMine caps at 30 rows.
 */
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
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.media.ThumbnailUtils
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import app.api.WallpaperApi
import cache.VCacheUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.sf.base.Wallpapger.SFWallpaper
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.main.widgets.ControllerSwipeLayout
import com.drarotia.launcher.service.system.log.AppLogKt.logVideo
import com.drarotia.launcher.service.theme.ThemeService
import com.drarotia.launcher.service.wallpaper.db.WallpaperDatabase
import app.wallpaper.db.WallpaperMineDao
import kotlinx.coroutines.launch
import kotlinx.coroutines.async
import app.network.ApiClient
import org.json.JSONArray
import org.json.JSONObject
import util.isLocalUrl
import util.isVideoUrl
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Used as a process-wide singleton through instance or getInstance(), so all observers share the
 * same LiveData fields.
 */
class WallpaperService {
    companion object {
        /**
         * The JvmName keeps this property's Java getter from clashing with the getInstance()
         * function declared below.
         */
        @get:JvmName("instanceValue")
        val instance by lazy { WallpaperService() }
        // Darkens the wallpaper with a translucent black layer while the theme is in night mode
        fun withShadow(wallpaper: Drawable): Drawable {
            // LayerDrawable draws its layers in array order, so the color layer covers the
            // wallpaper. Outside night mode the same drawable object is returned unchanged.
            return if (ThemeService.isNightMode()) {
                return LayerDrawable(
                    arrayOf(
                        wallpaper, (ColorDrawable(
                            Color.parseColor("#99000000")
                        )),
                    )
                )
            } else {
                wallpaper
            }
        }

        /**
         * select treats an item whose id equals this key as the default wallpaper, not as a stored
         * entry.
         */
        val localDefaultKey: String = "key_wallpaper_current_local_default"
        fun getInstance(): WallpaperService = instance

        /** The default wallpaper entry stands under the same id as localDefaultKey. */
        val DEFAULT_WALLPAPER_ID: String = localDefaultKey
    }

    /**
     * The database is built on the first getDao() call, not when the service is created.
     */
    private val dao: Lazy<WallpaperMineDao> = lazy {
            Room.databaseBuilder(App.app, WallpaperDatabase::class.java, "wallpaper_db").build().wallpaperDao()
        }

    /**
     * Every attach method observes this field. Its value must be set on the main thread, which is
     * why loadLocalSelect and the step helpers switch to Dispatchers.Main first.
     */
    val currentWallpaper: MutableLiveData<WallpaperCurrent> = MutableLiveData()

    val currentWallpaperData: LiveData<WallpaperCurrent> = currentWallpaper

    /**
     * Only attachFragmentWithShadow applies this value, and only while attached is true.
     */
    val shadowDrawable: MutableLiveData<Drawable> = MutableLiveData()

    val darkModeChange: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Holds the base64 string of the item's toByteArray() output, written by loadLocalSelect and
     * removed by select for the default id.
     */
    val currentKey: String = "key_wallpaper_current"
    val jsonKeyDarkMode: String = "keyCurWallpaperModel"
    val jsonKeyWallpaperId: String = "keyCurWallpaperId"
    /**
     * Holds a JSON object with jsonKeyWallpaperId and jsonKeyDarkMode. select writes it for video
     * items, and readCurrentKey reads it back.
     */
    val localDarkModeKey: String = "keyCurLocalWallpaperDarkModel"

    /**
     * saveImageUrls turns this list into a JSON array of image urls.
     */
    val wallpapers: MutableList<SFWallpaper> = ArrayList()

    var attached = false

    /** Wallpaper looping (SP key_switch_loop); the settings switch writes it. */
    @JvmField
    var switchLoop: Boolean = SPUtils.getInstance().getBoolean("key_switch_loop")
    val isLoop: Boolean get() = switchLoop
    /**
     * The JvmName gives Java callers setIsAttached. Reads and writes go to the attached field that
     * gates shadowDrawable.
     */
    @set:JvmName("setIsAttached")
    var isAttached: Boolean
        get() = attached
        set(value) { attached = value }
    val currentWallpaperKey: String get() = currentKey
    fun dao(): WallpaperMineDao = getDao()
    fun saveMineStatic(staticWallpapers: List<SFWallpaper>) = saveMineStaticWallpaper(staticWallpapers)
    fun attachFragment(fragment: Fragment) = attachFragmentWithShadow(fragment) { }
    fun Drawable.withShadow(): Drawable = withShadow(this)
    suspend fun Drawable.blurDrawable(item: SFWallpaper, context: Context) = loadBlurDrawable(item, this, context)
    suspend fun SFWallpaper.insertWallpaperIfRemote() = insertDataBase(this)
    /**
     * LiveData.setValue, so the caller must be on the main thread.
     */
    private fun MutableLiveData<WallpaperCurrent>.loadImmediately(item: WallpaperCurrent) { value = item }


    /**
     * Returns null both for a null path and for a path with no file behind it.
     */
    private suspend fun checkCacheFile(path: String?): File? = withContext(Dispatchers.IO) {
        path?.let { File(it) }?.takeIf { it.exists() }
    }

    /**
     * If getAll throws, the 30-row cap is skipped. If getById throws, the insert is still
     * attempted. An insert failure is not caught and propagates to the caller. Example: with 30
     * rows stored, nothing is inserted. With 12 rows and an unknown id, one row is added.
     */
    private suspend fun insertMine(wallpaper: Wallpapger.SFWallpaper): Unit = withContext(Dispatchers.IO) {
        val localWallpagerMine = runCatching {
            getDao().getAll()
        }.getOrNull()
        // at most 30 wallpapers are kept locally
        if (localWallpagerMine != null) {
            if (localWallpagerMine.size >= 30) {
                return@withContext
            }
        }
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

    /**
     * The container view is looked up again on each emission. If the id is not found, the change
     * is ignored.
     */
    fun attach(lifecycleOwner: LifecycleOwner, target: View) {
        currentWallpaper.observe(lifecycleOwner) { value ->
            target.findViewById<WallpagerContainerView>(R.id.wallpaper_wrap)?.apply {
                changeWallpaper(value.fileType, true)
                wallpaperManager?.onWallpaperChanged(value)
            }
        }
    }

    /**
     * Observes with the fragment itself as owner. Emissions that arrive while fragment.view is
     * null set no background, but the dark-mode callback still runs.
     */
    fun attachWithShadow(fragment: Fragment, wallpaperDarkModeChange: (Boolean) -> Unit = {}) {
        currentWallpaper.observe(fragment) {
            // file type 2 shows no shadow, except on a ControllerActivity
            val shadow = if (it.fileType == 2 && fragment !is ControllerActivity) {
                null
            } else {
                it.wallpaperWithShadow
            }
            fragment.view?.background = shadow
            wallpaperDarkModeChange(it.item.darkMode)
        }
    }

    /**
     * Returns the blurred drawable or null. Blurred images for remote urls are cached as PNG files
     * keyed by wallpaper id, so a second call for the same id reads the file instead of blurring
     * again.
     */
    private suspend fun loadBlurDrawable(
        wallpaper: Wallpapger.SFWallpaper,
        drawable: Drawable,
        context: Context
    ): Drawable? = withContext(Dispatchers.IO) {
        val remoteImageUrl = wallpaper.image.url
        if (remoteImageUrl.isUrl) {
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
                // Bitmaps whose config is not one of the four listed, such as HARDWARE, are first
                // copied to a mutable ARGB_8888 bitmap. The blur runs with scale 0.125f and radius
                // 10f.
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
            // Any other url takes the prepared blur image from urlBlur through a blocking Glide
            // get. A failed load gives null.
            runCatching {
                Glide.with(context).asDrawable()
                    .load(wallpaper.image.urlBlur)
                    .submit().get()
            }.getOrNull()
        }
    }

    /**
     * Both step helpers post the value on the main thread and then report true. Neither reports
     * false.
     */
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

    // Downloads the video into the local cache once and returns its file uri; falls back to the source url on error
    private suspend fun checkCacheVideoFile(mediaSourceUrl: String): String {
        try {
            val fileName = if (mediaSourceUrl.contains("/")) {
                mediaSourceUrl.split("/").last()
            } else {
                mediaSourceUrl
            }
            val cacheVideoPath = VCacheUtils.cacheDir + File.separator + fileName
            val cacheFile = File(cacheVideoPath)
            // Any existing file with this name counts as cached. The file is created before the
            // download starts and removed again if the download fails.
            if (!cacheFile.exists()) {
                File(VCacheUtils.cacheDir).also { folderFile ->
                    if (!folderFile.exists()) {
                        folderFile.mkdirs()
                    }
                }
                cacheFile.createNewFile()
                // If the request throws, the empty placeholder file is deleted and the error
                // reaches the outer catch, which returns the source url.
                val resp = runCatching {
                    ApiClient.ServiceCreator.createService(WallpaperApi::class.java)
                        .downloadWallpaper(mediaSourceUrl)
                }.onFailure { cacheFile.delete() }.getOrThrow()
                var input: InputStream? = null
                var output: FileOutputStream? = null
                try {
                    // A null body leaves input null, so input!! throws. The handler below then
                    // closes the stream and deletes the partial file.
                    input = resp.body()?.byteStream()
                    output = FileOutputStream(cacheVideoPath)
                    try {
                        // Copies in 60 KB chunks until read returns -1.
                        val buffer = ByteArray(60 * 1024)
                        while (true) {
                            val read = input!!.read(buffer)
                            if (read == -1) {
                                break
                            }
                            output.write(buffer, 0, read)
                        }
                    } catch (e: Exception) {
                        throw e
                    }
                    output.flush()
                } catch (e: Exception) {
                    e.printStackTrace()
                    output?.close()
                    cacheFile.delete()
                    throw e
                } finally {
                    output?.close()
                    input?.close()
                }
            }
            // The file uri is returned whenever the file exists. The source url is returned when
            // creating the folder or file, or the download, throws.
            return Uri.fromFile(File(cacheVideoPath)).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mediaSourceUrl
    }

    /**
     * Local urls are never stored in the database.
     */
    private suspend fun insertDataBase(item: SFWallpaper) {
        if (!isLocalUrl(item.image.url)) {
            withContext(Dispatchers.IO) {
                insertMine(item)
            }
        }
    }

    /**
     * Always returns a fileType 2 value whose wallpaper is null. Because checkCacheVideoFile
     * returns the source url when caching fails, cacheVideoPath is non-empty in that case too. The
     * catch only keeps the original item when the async call itself throws.
     */
    suspend fun createCurrentWallpaperCurrentWithRemoteSource(context: Context, mediaSourceUrl: String, item: SFWallpaper): WallpaperCurrent {
        var cachedItem = item
        try {
            val needCacheAccess = CommonScope.scope.async { checkCacheVideoFile(mediaSourceUrl) }.await()
            cachedItem = item.toBuilder().setImage(item.image.toBuilder().setCacheVideoPath(needCacheAccess)).build()
        } catch (e: Exception) {
            logVideo("http video cache ing__e$e")
        }
        val urlKey = mediaSourceUrl.replaceAfterLast(".", "jpg")
        val futureTarget = Glide.with(context).asDrawable().load(urlKey).submit()
        // A failed preview load leaves wallpaperWithShadow null, but the result is still returned.
        val wallpaper = withContext(Dispatchers.IO) { runCatching { futureTarget.get() }.getOrNull() }
        val wallpaperWithShadow = wallpaper?.let { withShadow(it) }
        return WallpaperCurrent(cachedItem, null, wallpaperWithShadow, 2)
    }

    /**
     * Returns null only when the url parses to a Uri with no path. Otherwise it loads the jpg
     * preview as the remote variant does, and keeps the item unchanged.
     */
    suspend fun createWallpaperCurrentWitchCacheSource(context: Context, mediaSourceUrl: String, item: SFWallpaper): WallpaperCurrent? {
        val cacheVideoFile = Uri.parse(mediaSourceUrl).let {
            if (it.path == null) {
                return null
            } else {
                it
            }
        }
        val urlKey = mediaSourceUrl.replaceAfterLast(".", "jpg")
        val futureTarget = Glide.with(context).asDrawable().load(urlKey).submit()
        val wallpaper = withContext(Dispatchers.IO) { runCatching { futureTarget.get() }.getOrNull() }
        val wallpaperWithShadow = wallpaper?.let { withShadow(it) }
        return WallpaperCurrent(item, null, wallpaperWithShadow, 2)
    }

    /**
     * onResult gets false only when the static image or its blur fails. On the video path, a
     * missing local file returns without calling onResult or changing the wallpaper.
     */
    suspend fun loadLocalSelect(context: Context, targetItem: SFWallpaper, force: Boolean, onResult: ((Boolean) -> Unit)?) {
        val url = targetItem.image.url
        if (!isVideoUrl(url)) {
            val wallResult: Drawable? = withContext(Dispatchers.IO) {
                val futureTarget = Glide.with(context).asDrawable().load(targetItem.image.url).submit()
                return@withContext runCatching { futureTarget.get() }.getOrNull()
            }
            val blurDrawable: Drawable? = withContext(Dispatchers.IO) {
                wallResult?.blurDrawable(targetItem, context)
            }
            // On a load failure, onResult gets false and the default wallpaper is shown.
            if (wallResult == null || blurDrawable == null) {
                loadWallpaper(true)
                onResult?.invoke(false)
                return
            }

            // fileType 1: static image with its blurred variant
            val wallCurrentResult = WallpaperCurrent(targetItem, withShadow(wallResult), withShadow(blurDrawable), 1)
            withContext(Dispatchers.Main) {
                currentWallpaper.value = wallCurrentResult
                onResult?.invoke(true)
            }
            // Saving under currentKey happens after the value is posted. Serialization or
            // preference errors are swallowed by runCatching.
            if (force) {
                runCatching {
                    SPUtils.getInstance().put(currentKey, EncodeUtils.base64Encode2String(targetItem.toByteArray()))
                }
            }
            return
        }
        var saveCurrent = false
        // fileType 2: only a preview image of the video
        val wallCurrentResult: WallpaperCurrent? = if (isLocalUrl(url)) {
            // A local video url must parse to an existing file path. Its preview is taken from the
            // file with ThumbnailUtils MINI_KIND, and a null thumbnail leaves the preview drawable
            // null.
            val cacheVideoFile: String? = Uri.parse(url).path
            if (cacheVideoFile != null && File(cacheVideoFile).exists()) {
                val videoThumbnail = ThumbnailUtils.createVideoThumbnail(cacheVideoFile, MediaStore.Images.Thumbnails.MINI_KIND)?.let { ImageUtils.bitmap2Drawable(it) }
                val result = videoThumbnail?.let { withShadow(it) }
                WallpaperCurrent(targetItem, null, result, 2)
            } else {
                null
            }
        } else {
            // A remote item that already has cacheVideoPath only gets its preview loaded and is
            // saved only when force is true.
            if (!StringUtils.isEmpty(targetItem.image.cacheVideoPath)) {
                createWallpaperCurrentWitchCacheSource(context, url, targetItem)
            } else {
                val wallCurrentResult1 = createCurrentWallpaperCurrentWithRemoteSource(context, url, targetItem)
                // A freshly built remote result is saved even without force whenever its
                // cacheVideoPath is non-empty.
                saveCurrent = !StringUtils.isEmpty(wallCurrentResult1.item.image.cacheVideoPath)
                wallCurrentResult1
            }
        }

        if (wallCurrentResult == null) {
            return
        }
        withContext(Dispatchers.Main) {
            currentWallpaper.value = wallCurrentResult
            onResult?.invoke(true)
        }
        if (saveCurrent || force) {
            runCatching {
                SPUtils.getInstance().put(currentKey, EncodeUtils.base64Encode2String(wallCurrentResult.item.toByteArray()))
            }
        }
    }

    /**
     * The unshadowed wallpaper is preferred. For fileType 2 it is null, so the shadowed preview is
     * used.
     */
    fun attach(launcherView: ControllerSwipeLayout?, owner: LifecycleOwner) {
        currentWallpaper.observe(owner) { current ->
            launcherView?.background = current.wallpaper ?: current.wallpaperWithShadow
        }
    }

    fun attachWithShadow(fragment: Fragment) {
        attachWithShadow(fragment) { }
    }

    /**
     * Uses viewLifecycleOwner, which Fragment only provides while a view exists, so this must be
     * called after the view has been created. When attached is true, a later shadowDrawable
     * emission overrides the wallpaper background, and the last emission wins.
     */
    fun attachFragmentWithShadow(fragment: Fragment, wallpaperDarkModeChange: (Boolean) -> Unit) {
        currentWallpaper.observe(fragment.viewLifecycleOwner) { current ->
            fragment.view?.background = current.wallpaperWithShadow
            wallpaperDarkModeChange(current.item.darkMode)
        }

        shadowDrawable.observe(fragment.viewLifecycleOwner) {
            if (attached)
                fragment.view?.background = it
        }
    }

    /**
     * Shows the default wallpaper, then, unless needRefresh is true, the loop or the saved
     * wallpaper (loadWallpaperOrDefault in LoadWallpaperTask.kt).
     */
    fun loadWallpaper(needRefresh: Boolean) {
        CommonScope.scope.launch {
            loadWallpaperOrDefault(needRefresh)
        }
    }

    fun getDao(): WallpaperMineDao = dao.value

    /**
     * Returns null when the key is absent or empty, or when the JSON cannot be parsed or lacks
     * either field, because getString and getBoolean throw and the exception is logged.
     */
    fun readCurrentKey(): Pair<String, Boolean>? {
        try {
            val localDarkModeKeyV = SPUtils.getInstance().getString(localDarkModeKey)
            if (!TextUtils.isEmpty(localDarkModeKeyV)) {
                val wallpaperPreApi = JSONObject(localDarkModeKeyV)
                val wallpaperId = wallpaperPreApi.getString(jsonKeyWallpaperId)
                val darkMode = wallpaperPreApi.getBoolean(jsonKeyDarkMode)
                return Pair<String, Boolean>(wallpaperId, darkMode)
            }
        } catch (e: Exception) {
            LogUtils.d("e_$e")
        }
        return null
    }

    /**
     * Insert failures are swallowed. Unlike insertMine, this path applies no 30-row cap.
     */
    private fun saveMineEntities(entities : List<SFWallpaper>) {
        val wallpapers = entities.map { WallpaperMineEntity(it.id, it.image.url, it.darkMode) }
        runCatching {
            getDao().insertAll(wallpapers)
        }
    }

    /**
     * Urls keep the order of the wallpapers list.
     */
    fun saveImageUrls() {
        val imageArray = JSONArray()
        wallpapers.forEach {
            imageArray.put(it.image.url)
        }
        SPUtils.getInstance().put("sf_img_url", imageArray.toString())
    }

    /**
     * The table is replaced only when its row count differs from the new list. For example, 5
     * stored rows and 5 new items leave the table as it is, even if the ids differ, while 5 rows
     * and 6 items means delete all and insert 6. If getAll fails, the table is treated as empty.
     */
    fun saveMineStaticWallpaper(staticWallpapers: List<SFWallpaper>) {
        CommonScope.scope.launch {
            val wallpapers = runCatching { getDao().getAll() }.getOrNull()
            if (wallpapers.isNullOrEmpty()) {
                saveMineEntities(staticWallpapers)
            } else {
                runCatching {
                    if (wallpapers.size != staticWallpapers.size) {
                        getDao().deleteAll()
                        saveMineEntities(staticWallpapers)
                    }
                }
            }
        }
    }

    fun select(context: Context, item: SFWallpaper, onResult: (Boolean) -> Unit) {
        // Removed first, so any earlier video dark-mode record is cleared. It is written again
        // below only for a video item.
        SPUtils.getInstance().remove(localDarkModeKey)
        // Removing the saved key means loadWallpaper shows the default wallpaper. The callback
        // reports true at once.
        if (item.id == localDefaultKey) {
            SPUtils.getInstance().remove(currentKey)
            loadWallpaper(false)
            onResult(true)
            return
        }
        if (isVideoUrl(item.image.url)) {
            try {
                val jsonObject = JSONObject()
                jsonObject.put(jsonKeyDarkMode, item.darkMode)
                jsonObject.put(jsonKeyWallpaperId, item.id)
                SPUtils.getInstance().put(localDarkModeKey, jsonObject.toString())
            } catch (e: Exception) {
                LogUtils.d("e__$e")
            }
        }
        val wallpaperCurrent = currentWallpaper.value
        // Same id: the item is copied with the new dark mode and the existing drawables are
        // reposted without reloading.
        if (wallpaperCurrent?.item?.id == item.id && wallpaperCurrent != null) {
            // Same wallpaper: only the dark mode flag changes
            currentWallpaper.value =
                WallpaperCurrent(
                    wallpaperCurrent.item.toBuilder().setDarkMode(item.darkMode).build(),
                    wallpaperCurrent.wallpaper,
                    wallpaperCurrent.wallpaperWithShadow,
                    wallpaperCurrent.fileType,
                )
            onResult.invoke(true)
            return
        }

        // The load runs on the main-thread scope. The overload it calls takes the item first and
        // the context second.
        CommonScope.mainScope.launch {
            // Loads and shows it, then registers the choice: a local file in the local list, a
            // remote one in the user's own list on the server and in the database.
            select(item, context, onResult)
        }
    }

    /**
     * fileType 1 holds a static image in wallpaper and its blur in wallpaperWithShadow. fileType 2
     * holds a video with wallpaper null and only the shadowed preview.
     */
    data class WallpaperCurrent(
        val item: SFWallpaper,
        val wallpaper: Drawable?,
        val wallpaperWithShadow: Drawable?,
        val fileType : Int
    ) {
        /** The wallpaper shown; callers read it under this name too. */
        val currentWallpaper: SFWallpaper get() = item
    }
}
