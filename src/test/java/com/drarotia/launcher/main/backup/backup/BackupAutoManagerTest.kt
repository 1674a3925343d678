package com.drarotia.launcher.main.backup.backup

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import app.api.ToolsApi
import app.network.ApiClient
import cloudserver.CloudServer
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.HostPackage
import com.drarotia.launcher.UserSignIn
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.local.LocalAppService
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Auto backup (the utilities tile's switch) as the user's app list changes, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackupAutoManagerTest {

    companion object {
        private lateinit var server: CloudServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = CloudServer().start()
            System.setProperty(ApiClient.BASE_URL_KEY, server.baseUrl)
            ApiClient.retrofit = null
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty(ApiClient.BASE_URL_KEY)
            ApiClient.retrofit = null
        }
    }

    @Before
    fun forgetOtherStandInsDevice() {
        // A device token from another test class's stand-in is unknown to this one: the device registers again.
        SPUtils.getInstance().remove("key_sf_car_device_token")
    }

    @After
    fun signOut() {
        AccountService.instance.logout()
        SPUtils.getInstance().remove("key_backup_auto")
    }

    /**
     * Does the action, then runs the main thread and waits for the background work it starts (app scans, uploads)
     * until both are quiet; work that earlier tests left running in the scope is not waited for.
     */
    private fun settleAfter(action: () -> Unit) {
        val main = shadowOf(Looper.getMainLooper())
        val earlier = CommonScope.scope.coroutineContext.job.children.toSet()
        action()
        repeat(500) {
            main.idle()
            if (CommonScope.scope.coroutineContext.job.children.none { it.isActive && it !in earlier } && main.isIdle) return
            Thread.sleep(10)
        }
        throw AssertionError("background work never settled")
    }

    private fun uploads() = server.answered().count { it == "POST /tools/apps/backup 200" }

    private fun backedUp(): List<String> = runBlocking {
        val api = ApiClient.create(ToolsApi::class.java)
        api.restoreApps().data!!.appsList.map { it.packageName }
    }

    private fun packageChanged(action: String, pkg: String) = settleAfter {
        App.app.sendBroadcast(Intent(action, Uri.parse("package:$pkg")))
    }

    @Test
    fun autoBackupUploadsTheUserAppsAndNeverAnEmptyList() {
        HostPackage.sign(App.app)
        UserSignIn.signIn(server, "u1002")
        SPUtils.getInstance().put("key_backup_auto", true)

        // The app list is read again (as at start-up) while no user app is installed: nothing goes up.
        settleAfter { LocalAppService.instance.refresh() }
        assertEquals(0, uploads())

        shadowOf(App.app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.maps"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.maps" }
        })
        packageChanged(Intent.ACTION_PACKAGE_ADDED, "com.example.maps")
        val uploaded = uploads()
        assertTrue(uploaded > 0)
        assertEquals(listOf("com.example.maps"), backedUp())

        // The last user app is removed: the backup on the server stays as it was.
        shadowOf(App.app.packageManager).deletePackage("com.example.maps")
        packageChanged(Intent.ACTION_PACKAGE_REMOVED, "com.example.maps")
        assertEquals(uploaded, uploads())
        assertEquals(listOf("com.example.maps"), backedUp())
    }
}
