/*
 * setUp binds XUpdate's DownloadService so that downloads run in the test process. awaitInstall
 * polls the activities App.app started until one carries the APK MIME type, which is how a
 * finished download reaches the installer. The first test clears updateEntityData, checks the
 * offered update, then downloads it and reads the saved APK. The second test drives
 * SystemAppManager with a view container and checks which requests were answered.
 */
package com.drarotia.launcher.service.update

import android.content.ComponentName
import android.content.Intent
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.drarotia.launcher.App
import com.drarotia.launcher.LauncherRun
import com.drarotia.launcher.LauncherTestBase
import com.xuexiang.xupdate.service.DownloadService
import com.xuexiang.xupdate.utils.UpdateUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The launcher's upgrade check and the book app's install, each downloaded and handed to the installer. */
class UpgradeServiceTest : LauncherTestBase() {

    @Before
    fun setUp() {
        // the system runs XUpdate's download service when it is bound
        val service = Robolectric.buildService(DownloadService::class.java).create().get()
        // A bindService for the DownloadService component now connects to this instance's binder,
        // so the download runs inside the test.
        shadowOf(App.app).setComponentNameAndServiceForBindService(ComponentName(App.app, DownloadService::class.java), service.onBind(null))
    }

    private fun awaitInstall(): Intent {
        var started: Intent? = null
        LauncherRun.await {
            started = shadowOf(App.app).nextStartedActivity
            // nextStartedActivity removes one intent from the queue per call, so intents without
            // the APK type are consumed and dropped while waiting.
            started?.type == "application/vnd.android.package-archive"
        }
        return started!!
    }

    @Test
    fun checkOffersTheChannelsNewestReleaseForcedByTheSkippedOneAndDownloadsIt() {
        UpgradeService.instance.updateEntityData.value = null
        UpgradeService.instance.updateApp(App.app)
        LauncherRun.await { UpgradeService.instance.latestUpdate.value != null }

        val update = UpgradeService.instance.latestUpdate.value!!
        assertEquals("1.2", update.versionName)
        assertTrue(update.isHasUpdate)
        // 1.1, between the installed 1.0 and 1.2, was a forced release
        assertTrue(update.isForce)

        UpgradeService.instance.startDownload(App.app)
        assertEquals(Intent.ACTION_VIEW, awaitInstall().action)
        // The APK is read from the path UpdateUtils derives for this update entity; its package
        // name must be the launcher's own.
        val apk = App.app.packageManager.getPackageArchiveInfo(UpdateUtils.getApkFile(update).path, 0)!!
        assertEquals(App.app.packageName, apk.packageName)
        assertEquals(3L, apk.longVersionCode)
    }

    @Test
    fun bookAppIsDownloadedAndHandedToTheInstaller() {
        val frame = FrameLayout(App.app).apply { addView(ProgressBar(App.app)) }
        // context, container and progressBar are set before installTingBookApp is called; the
        // progress bar is the frame's only child.
        SystemAppManager.instance.apply { context = App.app; container = frame; progressBar = frame.getChildAt(0) as ProgressBar }
            .installTingBookApp()

        awaitInstall()
        // containsAll checks that both requests were answered with 200, in either order and among
        // any others.
        assertTrue(standIn.server().answered().containsAll(listOf("GET /book/upgrade 200", "GET /files/apk/com.buding.listener-105.apk 200")))
    }
}
