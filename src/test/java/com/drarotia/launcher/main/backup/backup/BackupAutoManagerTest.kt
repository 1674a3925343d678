package com.drarotia.launcher.main.backup.backup

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import app.api.ToolsApi
import app.network.ApiClient
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.LauncherTestBase
import com.drarotia.launcher.UserSignIn
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.local.LocalAppService
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Auto backup (the utilities tile's switch) as the user's app list changes, against the cloud stand-in. */
class BackupAutoManagerTest : LauncherTestBase() {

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

    private fun uploads() = standIn.server().answered().count { it == "POST /tools/apps/backup 200" }

    private fun backedUp(): List<String> = runBlocking {
        val api = ApiClient.create(ToolsApi::class.java)
        api.restoreApps().data!!.appsList.map { it.packageName }
    }

    private fun packageChanged(action: String, pkg: String) = settleAfter {
        App.app.sendBroadcast(Intent(action, Uri.parse("package:$pkg")))
    }

    @Test
    fun autoBackupUploadsTheUserAppsAndNeverAnEmptyList() {
        UserSignIn.signIn(standIn.server(), "u1002")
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
