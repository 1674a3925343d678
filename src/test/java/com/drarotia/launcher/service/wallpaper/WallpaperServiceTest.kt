/*
 * Drives the WallpaperService singleton directly. Each test seeds currentWallpaper with a
 * WallpaperCurrent whose last argument is the file type: 2 for the .mp4 wallpapers here, 1 for the
 * .jpg one. It then calls select with a callback and reads currentWallpaperData and
 * readCurrentKey. @After removes both SPUtils keys the service names, so no recorded choice
 * carries over.
 */
package com.drarotia.launcher.service.wallpaper

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import org.robolectric.RuntimeEnvironment
import com.blankj.utilcode.util.SPUtils
import com.sf.base.Wallpapger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WallpaperServiceTest {

    /** The next App starts with the default wallpaper again. */
    @After
    fun forgetTheChoice() {
        val service = WallpaperService.getInstance()
        SPUtils.getInstance().remove(service.currentKey)
        SPUtils.getInstance().remove(service.localDarkModeKey)
    }

    /**
     * Builds an SFWallpaper with only its id, image URL and dark mode set, so two built with the
     * same id and URL differ only in darkMode.
     */
    private fun wallpaper(id: String, url: String, dark: Boolean) = Wallpapger.SFWallpaper.newBuilder()
        .setId(id)
        .setImage(Wallpapger.Image.newBuilder().setUrl(url))
        .setDarkMode(dark)
        .build()

    /** Choosing the shown video again with light text only changes its dark mode, keeps its preview and records the choice. */
    @Test
    fun selectingTheShownWallpaperAgainOnlyChangesItsDarkMode() {
        val service = WallpaperService.getInstance()
        val shown = wallpaper("w1", "https://host/w/clip.mp4", dark = true)
        val preview = ColorDrawable(Color.RED)
        // The third argument is checked later by identity as wallpaperWithShadow, and the 2 comes
        // back as fileType.
        service.currentWallpaper.value = WallpaperService.WallpaperCurrent(shown, null, preview, 2)

        var reported: Boolean? = null
        // Same id and URL as the shown wallpaper, with only darkMode false, so the shown media
        // stays and just the text mode changes; the callback receives true.
        service.select(RuntimeEnvironment.getApplication(), wallpaper("w1", "https://host/w/clip.mp4", dark = false)) {
            reported = it
        }

        val now = service.currentWallpaperData.value!!
        assertEquals(true, reported)
        assertEquals("w1", now.currentWallpaper.id)
        assertFalse(now.item.darkMode)
        // assertSame, not assertEquals: the very drawable object must be kept, so no new preview
        // is made.
        assertSame(preview, now.wallpaperWithShadow)
        assertEquals(2, now.fileType)
        // a video's text colour is remembered so a restart restores it
        assertEquals(Pair("w1", false), service.readCurrentKey())
    }

    /** Only videos get the dark-mode record; choosing an image clears the one left by a video. */
    @Test
    fun choosingAnImageForgetsTheVideoDarkModeRecord() {
        val service = WallpaperService.getInstance()
        val context = RuntimeEnvironment.getApplication()
        val video = wallpaper("w3", "https://host/w/b.mp4", dark = true)
        service.currentWallpaper.value = WallpaperService.WallpaperCurrent(video, null, ColorDrawable(), 2)
        service.select(context, video) { }
        // The record is Pair(id, darkMode), here ("w3", true) after selecting the dark video.
        assertEquals(Pair("w3", true), service.readCurrentKey())

        val image = wallpaper("w2", "https://host/w/a.jpg", dark = true)
        service.currentWallpaper.value = WallpaperService.WallpaperCurrent(image, ColorDrawable(), ColorDrawable(), 1)
        var reported = false
        service.select(context, image) { reported = it }

        assertTrue(reported)
        // Once the image is chosen, readCurrentKey gives null instead of any pair.
        assertNull(service.readCurrentKey())
    }
}
