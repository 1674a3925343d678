package com.drarotia.launcher.main.widgets.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.view.ViewGroup;

import com.calvatix.launcher.downloader.core.DownloadService;
import com.calvatix.launcher.downloader.repo.DownloadTaskRepo;
import com.drarotia.launcher.LauncherRun;
import com.drarotia.launcher.LauncherTestBase;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.widgets.download.biz.DownloadInitHelper;
import com.drarotia.launcher.main.MainActivity;
import com.drarotia.launcher.router.NavRouter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

import global.DownloadGlobalsKt;

/** A store app downloaded from its detail page: the downloader fetches it and the finished file goes to the installer. */
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class AppDownloadButtonTest extends LauncherTestBase {

    @Test
    public void downloadCompletesAndIsHandedToTheInstaller() {
        Application app = RuntimeEnvironment.getApplication();
        // the host's part: free storage, and the user's leave for the launcher to install apps
        ShadowStatFs.registerStats(app.getExternalCacheDir(), 100_000, 100_000, 100_000);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // the downloader's globals were set up by the first App of this JVM: set them up for this one
        DownloadGlobalsKt.setDownloadConfig(null);
        DownloadTaskRepo.INSTANCE.getTasks().clear();
        DownloadInitHelper.init(app);
        MainActivity main = launcher.start();
        while (shadowOf(app).getNextStartedService() != null) {
            // the services the start asked for
        }

        NavRouter.openRouter(main, "drarotia://launcher/app?package_name=com.example.tyre");
        LauncherRun.await(() -> main.findViewById(R.id.download) != null && ((AppDownloadButton) main.findViewById(R.id.download)).appInfo != null);
        ((ViewGroup) main.findViewById(R.id.download)).getChildAt(0).performClick();

        // the system runs the download service the downloader starts
        Intent[] service = new Intent[1];
        LauncherRun.await(() -> (service[0] = shadowOf(app).getNextStartedService()) != null
                && service[0].getComponent().getClassName().equals(DownloadService.class.getName()));
        Robolectric.buildService(DownloadService.class, service[0]).create().startCommand(0, 1);
        PackageInstaller installer = app.getPackageManager().getPackageInstaller();
        LauncherRun.await(() -> !installer.getAllSessions().isEmpty());

        assertTrue(standIn.server().answered().containsAll(java.util.Arrays.asList("HEAD /files/apk/a5.apk 200", "GET /files/apk/a5.apk 206")));
        String apk = DownloadTaskRepo.INSTANCE.getTasks().get("com.example.tyre").getFileItems().get(0).getFilePath();
        PackageInfo info = app.getPackageManager().getPackageArchiveInfo(apk, 0);
        assertEquals("com.example.tyre", info.packageName);
        assertEquals(103L, info.getLongVersionCode());
    }
}
