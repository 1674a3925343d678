package com.drarotia.launcher.main.app.pip

import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import com.drarotia.launcher.LauncherRun
import com.drarotia.launcher.LauncherTestBase
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.service.pip.AppPipService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream

/** The PiP chooser, opened with the navigator bar's PiP button. */
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
class PipAppContainerFragmentTest : LauncherTestBase() {

    private lateinit var activity: MainActivity

    @Before
    fun start() {
        activity = launcher.start("com.example.maps" to "Maps")
        // The PiP list lives in its own database across tests: start from none.
        AppPipService.instance.historyBeansData.value.orEmpty().forEach { AppPipService.instance.onAppRemove(it.pkgName) }
        LauncherRun.waitUntil { AppPipService.instance.pipBeansData.value.isNullOrEmpty() }
        activity.findViewById<View>(R.id.pip_app).performClick()
        LauncherRun.idle()
    }

    private val nav get() = Navigation.findNavController(activity, R.id.nav_host_fragment)

    private fun tab(id: Int): ViewGroup {
        activity.findViewById<View>(id).performClick()
        LauncherRun.idle()
        return activity.findViewById(R.id.view_pager)
    }

    /** With both tabs opened, an add returns to home once; the tab off screen reports no error through the bus. */
    @Test
    fun addAfterBothTabsPopsTheChooser() {
        tab(R.id.tab_download)
        val maps = LauncherRun.cell(tab(R.id.tab_installed), "Maps")!!
        val errors = ByteArrayOutputStream()
        val stderr = System.err
        System.setErr(PrintStream(errors, true))
        try {
            maps.performClick()
            LauncherRun.waitUntil { nav.currentDestination?.id == R.id.homeFragment }
        } finally {
            System.setErr(stderr)
        }
        // home alone: the chooser was popped once, and nothing under it
        assertNull(nav.previousBackStackEntry)
        assertEquals(listOf("com.example.maps"), AppPipService.instance.pipBeansData.value!!.map { it.pkgName })
        assertFalse(errors.toString(), errors.toString().contains("NavController"))
    }

    /** A blank cell of the download tab starts no download: the one for "" would wipe the whole download folder. */
    @Test
    fun blankDownloadCellStartsNothing() {
        val earlier = File(global.config.downloadDir, "com.example.maps/com.example.maps.apk")
        earlier.parentFile!!.mkdirs()
        earlier.writeText("apk")
        LauncherRun.cell(tab(R.id.tab_download), "")!!.performClick()
        LauncherRun.idle()
        assertTrue(earlier.exists())
    }
}
