package com.drarotia.launcher.main.filemanager.imagescan

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import app.storage4.StoragePaths
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.LauncherRun
import com.drarotia.launcher.LauncherTestBase
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.widgets.WallpagerContainerView
import com.drarotia.launcher.service.http.server.HttpCloudService
import com.drarotia.launcher.service.wallpaper.WallpaperService
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** A picture a phone sent through the LAN upload page, opened in the viewer and set as the wallpaper there. */
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
class ImageWatcherFragmentTest : LauncherTestBase() {

    private val service = WallpaperService.getInstance()

    @After
    fun forgetWallpapers() = service.wallpapers.clear()

    /** It becomes a local wallpaper: shown as a picture on the main screen, in the local list and its saved addresses. */
    @Test
    fun aReceivedPictureSetFromTheViewerBecomesALocalWallpaper() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = launcher.start()
        // The LAN server saved the phone's picture in its folder and hands it on, as it does after an upload.
        val picture = File(StoragePaths.lclDir, "beach.jpg").apply { parentFile!!.mkdirs() }
        picture.outputStream().use {
            Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(46, 139, 87)) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        HttpCloudService.instance.handler.obtainMessage(3, picture).sendToTarget()
        LauncherRun.idle()
        val viewer = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.last { it is ImageWatcherFragment }

        viewer.requireView().findViewById<View>(R.id.set_wallpaper).performClick()
        val url = Uri.fromFile(picture).toString()
        LauncherRun.waitUntil { service.wallpapers.any { it.image.url == url } }

        val shown = service.currentWallpaperData.value!!
        assertEquals(url, shown.item.image.url)
        assertEquals(1, shown.fileType)
        val wrap = activity.findViewById<WallpagerContainerView>(R.id.wallpaper_wrap)
        assertSame(shown.wallpaper, wrap.getWallpaperImageManager()!!.imageView!!.background)
        assertEquals(url, JSONArray(SPUtils.getInstance().getString("sf_img_url")).getString(0))
    }
}
