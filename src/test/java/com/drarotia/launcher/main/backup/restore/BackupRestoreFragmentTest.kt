package com.drarotia.launcher.main.backup.restore

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.api.ToolsApi
import app.network.ApiClient
import com.calvatix.launcher.downloader.repo.DownloadTaskRepo
import com.drarotia.launcher.App
import com.drarotia.launcher.LauncherRun
import com.drarotia.launcher.LauncherTestBase
import com.drarotia.launcher.UserSignIn
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.widgets.download.biz.DownloadInitHelper
import com.drarotia.launcher.main.widgets.download.ex.scope
import com.drarotia.launcher.router.NavRouter
import global.downloadConfig
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs

/** Restoring the user's backup from the cloud stand-in (backed up: Road Navi 320, Traffic Eye 141). */
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
class BackupRestoreFragmentTest : LauncherTestBase() {

    private fun install(pkg: String, version: Long) = shadowOf(App.app.packageManager).installPackage(PackageInfo().apply {
        packageName = pkg
        longVersionCode = version
        applicationInfo = ApplicationInfo().apply { packageName = pkg }
    })

    /** An installed copy at or above the backed-up version is skipped; an older one is downloaded again, and stays so while other apps come. */
    @Test
    fun restoreDownloadsOnlyWhatIsMissingOrOlder() {
        // the downloader's globals were set up by the first App of this JVM: set them up for this one
        downloadConfig = null
        DownloadTaskRepo.tasks.clear()
        DownloadInitHelper.init(App.app)
        // the host's part: free storage for the downloads
        ShadowStatFs.registerStats(App.app.externalCacheDir, 100_000, 100_000, 100_000)
        install("com.example.navi", 400)
        install("com.example.traffic", 100)
        val activity = launcher.start()
        UserSignIn.signIn(standIn.server(), "u1002")
        runBlocking { ApiClient.create(ToolsApi::class.java).backupApps("com.example.navi,com.example.traffic") }

        val listeners = scope.coroutineContext.job
        val before = listeners.children.count()
        NavRouter.openRouter(activity, "drarotia://launcher/backup/restore")
        LauncherRun.idle()
        val screen = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .first { it is BackupRestoreFragment }.requireView()
        LauncherRun.await { screen.findViewById<RecyclerView>(R.id.content).adapter!!.itemCount == 2 }
        LauncherRun.forgetClicks()
        screen.findViewById<View>(R.id.backup_all_select).performClick()
        LauncherRun.forgetClicks()
        screen.findViewById<View>(R.id.backup_submit).performClick()

        LauncherRun.await { DownloadTaskRepo.tasks.containsKey("com.example.traffic") }
        assertFalse(DownloadTaskRepo.tasks.containsKey("com.example.navi"))
        // another app is installed meanwhile: the update of the older traffic app goes on
        install("com.example.music", 1)
        App.app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.music")))
        repeat(3) { LauncherRun.idle() }
        assertTrue(DownloadTaskRepo.tasks.containsKey("com.example.traffic"))
        // shown again, the rows follow the downloads, and let go of them when the screen closes
        activity.onBackPressedDispatcher.onBackPressed()
        NavRouter.openRouter(activity, "drarotia://launcher/backup/restore")
        LauncherRun.idle()
        activity.onBackPressedDispatcher.onBackPressed()
        LauncherRun.idle()
        assertEquals(before, listeners.children.count())
        // the downloader's tasks outlive the test in this JVM
        runBlocking { DownloadTaskRepo.tasks.getValue("com.example.traffic").delete(true) }
    }
}
