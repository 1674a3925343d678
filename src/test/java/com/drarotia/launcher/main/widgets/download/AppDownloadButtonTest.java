package com.drarotia.launcher.main.widgets.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.calvatix.launcher.downloader.core.DownloadService;
import com.calvatix.launcher.downloader.repo.DownloadTaskRepo;
import com.drarotia.launcher.CloudStandIn;
import com.drarotia.launcher.HostPackage;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.widgets.download.biz.DownloadInitHelper;
import com.drarotia.launcher.main.MainActivity;
import com.drarotia.launcher.router.NavRouter;
import com.drarotia.launcher.splash.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

import cloudserver.CloudServer;
import global.DownloadGlobalsKt;

/** A store app downloaded from its detail page: the downloader fetches it and the finished file goes to the installer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class AppDownloadButtonTest {

    private static CloudServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = CloudStandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        CloudStandIn.stop(server);
    }

    @Test
    public void downloadCompletesAndIsHandedToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.getInstance().clear();
        HostPackage.sign(app);
        SPUtils.getInstance().put("key_privacy_show", true);
        // the host's part: free storage, and the user's leave for the launcher to install apps
        ShadowStatFs.registerStats(app.getExternalCacheDir(), 100_000, 100_000, 100_000);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // the downloader's globals were set up by the first App of this JVM: set them up for this one
        DownloadGlobalsKt.setDownloadConfig(null);
        DownloadTaskRepo.INSTANCE.getTasks().clear();
        DownloadInitHelper.init(app);
        Intent next = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        while (shadowOf(app).getNextStartedService() != null) {
            // the services the start asked for
        }

        NavRouter.openRouter(main, "drarotia://launcher/app?package_name=com.example.tyre");
        CloudStandIn.await(() -> main.findViewById(R.id.download) != null && ((AppDownloadButton) main.findViewById(R.id.download)).appInfo != null);
        ((ViewGroup) main.findViewById(R.id.download)).getChildAt(0).performClick();

        // the system runs the download service the downloader starts
        Intent[] service = new Intent[1];
        CloudStandIn.await(() -> (service[0] = shadowOf(app).getNextStartedService()) != null
                && service[0].getComponent().getClassName().equals(DownloadService.class.getName()));
        Robolectric.buildService(DownloadService.class, service[0]).create().startCommand(0, 1);
        PackageInstaller installer = app.getPackageManager().getPackageInstaller();
        CloudStandIn.await(() -> !installer.getAllSessions().isEmpty());

        assertTrue(server.answered().containsAll(java.util.Arrays.asList("HEAD /files/apk/a5.apk 200", "GET /files/apk/a5.apk 206")));
        String apk = DownloadTaskRepo.INSTANCE.getTasks().get("com.example.tyre").getFileItems().get(0).getFilePath();
        PackageInfo info = app.getPackageManager().getPackageArchiveInfo(apk, 0);
        assertEquals("com.example.tyre", info.packageName);
        assertEquals(103L, info.getLongVersionCode());
    }
}
