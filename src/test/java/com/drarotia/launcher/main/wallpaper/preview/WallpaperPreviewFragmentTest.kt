package com.drarotia.launcher.main.wallpaper.preview

import android.Manifest
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.LauncherRun
import com.drarotia.launcher.LauncherTestBase
import com.drarotia.launcher.UserSignIn
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.wallpaper.item.WallpaperCenterFragment
import com.drarotia.launcher.main.wallpaper.local.WallpaperLocalFragment
import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView
import com.drarotia.launcher.main.widgets.WallpagerContainerView
import com.drarotia.launcher.router.NavRouter
import com.drarotia.launcher.service.wallpaper.WallpaperService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Wallpapers of the online list applied from their preview by a signed-in user, against the cloud stand-in. */
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
class WallpaperPreviewFragmentTest : LauncherTestBase() {

    private val service = WallpaperService.getInstance()
    private val players = ArrayList<MediaPlayer>()
    private lateinit var activity: MainActivity

    @Before
    fun openWallpapers() {
        // The user allowed storage access, which a video wallpaper asks for.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        activity = launcher.start()
        LauncherRun.waitUntil { service.currentWallpaperData.value?.item?.id == WallpaperService.localDefaultKey }
        UserSignIn.signIn(standIn.server(), "u1001")
        NavRouter.openRouter(activity, "drarotia://launcher/wallpaper")
    }

    private fun openPreview(id: String): Fragment {
        LauncherRun.waitUntil { (activity.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) > 0 }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val position = (list.adapter as WallpaperCenterFragment.WallpaperAdapter).wallpapers.indexOfFirst { it.id == id }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        LauncherRun.idle()
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.last { it is WallpaperPreviewFragment }
    }

    private fun apply(preview: Fragment, id: String) {
        preview.requireView().findViewById<View>(R.id.set_wallpaper).performClick()
        LauncherRun.waitUntil { service.currentWallpaperData.value?.item?.id == id }
    }

    private fun wallpaperWrap() = activity.findViewById<WallpagerContainerView>(R.id.wallpaper_wrap)

    /** A picture is shown, joins the user's own list on the server and the local list, and is shown again after a restart. */
    @Test
    fun appliedPictureJoinsTheUsersListsAndStaysAfterARestart() {
        apply(openPreview("w1"), "w1")

        assertSame(service.currentWallpaperData.value!!.wallpaper, wallpaperWrap().getWallpaperImageManager()!!.imageView!!.background)
        // the local list, which the image loop reads
        LauncherRun.waitUntil { runBlocking(Dispatchers.IO) { service.getDao().getById("w1") } != null }
        // the user's own list on the server, which the mine tab shows
        activity.findViewById<View>(R.id.tab_wallpaper_mine).performClick()
        LauncherRun.waitUntil {
            val grid = activity.findViewById<AutofitGridRecyclerView>(R.id.content)
            (grid?.adapter as? WallpaperLocalFragment.WallpaperLocalAdapter)?.items.orEmpty().any { it.id == "w1" }
        }

        // The app starts again: App loads the saved wallpaper, then the main screen opens.
        launcher.finish()
        val beforeRestart = service.currentWallpaperData.value
        service.loadWallpaper(false)
        activity = launcher.start()
        LauncherRun.waitUntil { service.currentWallpaperData.value.let { it !== beforeRestart && it?.item?.id == "w1" } }
        assertSame(service.currentWallpaperData.value!!.wallpaper, wallpaperWrap().getWallpaperImageManager()!!.imageView!!.background)
    }

    /** A video plays in wallpaper_wrap, muted and looping, from the copy the app cached of the stand-in's clip. */
    @Test
    fun appliedVideoPlaysMutedAndLoopingInTheWallpaperWrap() {
        apply(openPreview("w2"), "w2")

        val current = service.currentWallpaperData.value!!
        val video = wallpaperWrap().getWallpaperVideoManager()!!.videoView!!
        assertTrue(video.isShown)
        // The system gives the shown view its surface; the player opens the cached clip on it.
        val clip = DataSource.toDataSource(activity, Uri.parse(current.item.image.cacheVideoPath), null)
        ShadowMediaPlayer.addMediaInfo(clip, ShadowMediaPlayer.MediaInfo(1000, 0))
        val holder = shadowOf(video).fakeSurfaceHolder
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        // Only what is due runs: the stand-in player posts a new round of its loop for each one that ends.
        shadowOf(Looper.getMainLooper()).idle()

        val player = players.last { shadowOf(it).dataSource == clip }
        assertTrue(player.isPlaying)
        assertTrue(player.isLooping)
        assertEquals(0f, shadowOf(player).leftVolume)
        assertEquals(0f, shadowOf(player).rightVolume)
    }

    /** Untouched, the light/dark choice is the wallpaper's own: a dark video shows light text and keeps its dark mode. */
    @Test
    fun untouchedLightDarkChoiceKeepsTheWallpapersOwn() {
        val preview = openPreview("w2")

        assertTrue(preview.requireView().findViewById<View>(R.id.light_switch_img).isSelected)
        assertFalse(preview.requireView().findViewById<View>(R.id.night_switch_img).isSelected)
        apply(preview, "w2")
        assertTrue(service.currentWallpaperData.value!!.item.darkMode)
    }
}
