package com.drarotia.launcher.service.local

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import org.robolectric.RuntimeEnvironment
import com.blankj.utilcode.util.Utils
import com.drarotia.launcher.LauncherRun
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalAppServiceTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun install(pkg: String, label: String, updated: Long) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            versionName = "1.0"
            lastUpdateTime = updated
            firstInstallTime = updated
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg
                nonLocalizedLabel = label
            }
        })
    }

    /** The scan runs on a worker and publishes on the main thread: run both until the list is there. */
    private fun awaitApps(service: LocalAppService): List<LocalAppInfo> {
        LauncherRun.await { !service.allAppsLiveData.value.isNullOrEmpty() }
        return service.allAppsLiveData.value!!
    }

    /** Start-up lists the installed apps under the launcher's own entries; the user list holds only real apps. */
    @Test
    fun initListsInstalledAppsUnderTheLaunchersOwnEntries() {
        Utils.init(app)
        install("com.example.maps", "Maps", updated = 2_000L)

        val service = LocalAppService.instance
        // A test that started App earlier in this JVM left its list in the singleton.
        service.allApps.value = emptyList()
        service.init(app)
        val apps = awaitApps(service)

        assertEquals(
            listOf("local_app_appstore", "local_app_sf_setting", "local_app_sf_wallpaper", "local_app_light_appstore",
                "com.buding.listener", "local_app_sf_back_home_launcher"),
            apps.take(6).map { it.pkg })
        assertTrue(apps.take(6).all { it.pin && it.isSystem })
        val maps = service.findByPkg("com.example.maps")!!
        assertEquals("Maps", maps.name)
        assertFalse(maps.isSystem)
        assertEquals(listOf("com.example.maps"), service.userAppsLiveData.value!!.map { it.pkg })
        // the book app is only a placeholder until it is really installed
        assertFalse(service.tingebooIsInstalled())
        assertEquals("com.buding.listener", service.getBookApp().pkgName)
    }

    /** After the fixed entries, the most recently updated app comes first. */
    @Test
    fun appsAreOrderedByLastUpdateNewestFirst() {
        Utils.init(app)
        install("com.example.old", "Old", updated = 1_000L)
        install("com.example.new", "New", updated = 9_000L)

        val service = LocalAppService()
        service.init(app)
        val apps = awaitApps(service).filter { !it.pin }.map { it.pkg }

        assertTrue(apps.indexOf("com.example.new") < apps.indexOf("com.example.old"))
    }
}
