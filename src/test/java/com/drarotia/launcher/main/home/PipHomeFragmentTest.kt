package com.drarotia.launcher.main.home

import android.app.ActivityView
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.LauncherRun
import com.drarotia.launcher.LauncherTestBase
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.service.pip.AppPipService
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The PiP home on the main screen, filled from the PiP chooser that the navigator bar opens. */
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
class PipHomeFragmentTest : LauncherTestBase() {

    private lateinit var activity: MainActivity

    @Before
    fun start() {
        activity = launcher.start("com.example.maps" to "Maps", "com.example.radio" to "Radio")
        // The PiP list lives in its own database across tests: start from none.
        AppPipService.instance.historyBeansData.value.orEmpty().forEach { AppPipService.instance.onAppRemove(it.pkgName) }
        LauncherRun.waitUntil { AppPipService.instance.pipBeansData.value.isNullOrEmpty() }
    }

    private fun choose(label: String) {
        activity.findViewById<View>(R.id.pip_app).performClick()
        LauncherRun.idle()
        LauncherRun.cell(activity.findViewById(R.id.view_pager)!!, label)!!.performClick()
        LauncherRun.waitUntil { activity.findViewById<View>(R.id.view_pager) == null }
    }

    private fun startedIn(container: Int): Intent? {
        val view = activity.findViewById<FrameLayout>(container).getChildAt(0) as ActivityView
        return ActivityView::class.java.getDeclaredField("startedIntent").apply { isAccessible = true }.get(view) as Intent?
    }

    /** Two apps chosen: each runs in its own window, in order, and both head the history; closing one frees its window. */
    @Test
    fun pipHomeShowsTheChosenApps() {
        choose("Maps")
        choose("Radio")

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cardview1).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cardview2).visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.cardview3).visibility)
        // a shown slot starts its app a moment later (100 and 500 ms)
        LauncherRun.waitUntil { startedIn(R.id.activity_container1) != null && startedIn(R.id.activity_container2) != null }
        assertEquals("com.example.maps", startedIn(R.id.activity_container1)!!.component!!.packageName)
        assertEquals("com.example.radio", startedIn(R.id.activity_container2)!!.component!!.packageName)
        val history = activity.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(2, history.childCount)

        // the "more" mask of the second one, then its only entry: close
        val closed = AppPipService.instance.historyBeansData.value!![1].pkgName
        history.getChildAt(1).findViewById<View>(R.id.icon_mask).performClick()
        LauncherRun.idle()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as android.view.ViewGroup
        (popup.getChildAt(0) as TextView).performClick()
        LauncherRun.waitUntil { activity.findViewById<View>(R.id.cardview2).visibility == View.INVISIBLE }
        assertEquals(listOf("com.example.maps", "com.example.radio") - closed, AppPipService.instance.pipBeansData.value!!.map { it.pkgName })
    }

    /** A media plugin chosen on the home's selector takes the PiP home's place; closing it brings the PiP home back. */
    @Test
    fun aMediaPluginTakesThePipHomesPlace() {
        choose("Maps")
        val pipHome = activity.findViewById<ViewGroup>(R.id.homePluginFragment).getChildAt(0)
        fun tapMap() {
            activity.findViewById<View>(R.id.home_media_plugin_container).findViewById<ViewGroup>(R.id.selector).getChildAt(1).performClick()
            LauncherRun.idle()
        }
        tapMap()
        assertEquals(View.INVISIBLE, pipHome.visibility)
        tapMap()
        assertEquals(View.VISIBLE, pipHome.visibility)
    }
}
