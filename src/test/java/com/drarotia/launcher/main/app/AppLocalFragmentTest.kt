package com.drarotia.launcher.main.app

import android.view.ViewGroup
import android.widget.TextView
import com.drarotia.launcher.LauncherRun
import com.drarotia.launcher.LauncherTestBase
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.router.NavRouter
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.update.UpgradeService
import com.xuexiang.xupdate.entity.UpdateEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config

/** The app drawer and the custom-app editor, opened from the main screen, with five apps installed. */
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
class AppLocalFragmentTest : LauncherTestBase() {

    private lateinit var activity: MainActivity

    @Before
    fun start() {
        activity = launcher.start("com.example.maps" to "Maps", "com.example.radio" to "Radio",
            "com.example.video" to "Video", "com.example.news" to "News", "com.example.phone" to "Phone")
    }

    private fun open(route: String, grid: Int): ViewGroup {
        NavRouter.openRouter(activity, route)
        LauncherRun.idle()
        return activity.findViewById(grid)
    }

    /** The launcher's own entries are pinned tiles, not folded into the system folder: settings carries the badge. */
    @Test
    fun settingsTileShowsTheBadgeWhenAnUpdateExists() {
        UpgradeService.instance.updateEntityData.value = UpdateEntity().apply { isHasUpdate = true }
        try {
            val drawer = open("drarotia://launcher/app/local", R.id.app_local_content)
            val settings = LauncherRun.cell(drawer, activity.getString(R.string.sf_setting_title))!!
            val iconFrame = settings.getChildAt(0) as ViewGroup
            assertEquals("1", (iconFrame.getChildAt(1) as TextView).text.toString())
        } finally {
            UpgradeService.instance.updateEntityData.value = null
        }
    }

    /** A blank cell padding the last row takes no tap: the drawer records no history, the editor adds no app. */
    @Test
    fun blankCellStoresNothing() {
        LauncherRun.cell(open("drarotia://launcher/app/local", R.id.app_local_content), "")!!.performClick()
        LauncherRun.idle()
        assertTrue(runBlocking { AppHistoryService.instance.dao!!.getAll() }.none { it.pkgName.isEmpty() })

        LauncherRun.cell(open("drarotia://launcher/app/custom/edit", R.id.app_custom_content), "")!!.performClick()
        LauncherRun.idle()
        assertTrue(AppCustomService.instance.apps.value.orEmpty().none { it.pkgName.isEmpty() })
    }

    /** Recent apps: the last opened first (the light-app store is recorded too), then installed apps up to ten. */
    @Test
    fun recentAppsListTheHistoryFirst() {
        for (title in listOf(R.string.light_app_title, R.string.sf_setting_title)) {
            LauncherRun.cell(open("drarotia://launcher/app/local", R.id.app_local_content), activity.getString(title))!!
                .performClick()
            LauncherRun.idle()
            activity.onBackPressed()
        }
        val recent = AppHistoryService.instance.leastLocalApps.value!!.map { it.pkg }
        assertEquals(listOf("local_app_sf_setting", "local_app_light_appstore"), recent.take(2))
        assertEquals(10, recent.distinct().size)
    }
}
