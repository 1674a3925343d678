package com.drarotia.launcher.main.widgets.download.ex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInstaller;

import com.calvatix.launcher.downloader.model.impl.DownloadTaskImpl;
import com.drarotia.launcher.LauncherRun;
import com.drarotia.launcher.LauncherTestBase;
import com.sf.base.appinfo.Sfgj;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import downloads.DownloadFile;
import downloads.DownloadRequest;
import taskloader.TaskLoaderKt;

/** A store app's download: the file it is saved as, and the finished file handed to the package installer. */
public class AppInfoExTest extends LauncherTestBase {

    @Test
    public void anAppWithoutAChecksumIsSavedUnderItsPackageName() throws Exception {
        // a file server that takes the connection and never answers keeps the download running (a failed one is dropped)
        try (ServerSocket files = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // the store gives no file_md5 for this app (protobuf reads it as "")
            Sfgj.AppInfo app = Sfgj.AppInfo.newBuilder().setId("a2").setPackageName("com.example.traffic").setTitle("Traffic Eye")
                    .setDownloadUrl("http://127.0.0.1:" + files.getLocalPort() + "/a2.apk").build();

            AppInfoExKt.download(app, null);
            LauncherRun.await(() -> TaskLoaderKt.fetchTask("com.example.traffic") != null);

            String path = TaskLoaderKt.fetchTask("com.example.traffic").getFileItems().get(0).getFilePath();
            assertEquals("com.example.traffic.apk", new File(path).getName());
        }
    }

    @Test
    public void aDownloadedAppIsCommittedToTheInstallerThatReportsBack() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        DownloadTaskImpl task = TaskLoaderKt.createTask(new DownloadRequest("com.example.music", "",
                Collections.singletonList(new DownloadFile("http://127.0.0.1:9/a3.apk", "a3.apk", 4L, ""))));
        File apk = new File(task.getFileItems().get(0).getFilePath());
        assertTrue(apk.getParentFile().mkdirs() || apk.getParentFile().isDirectory());
        Files.write(apk.toPath(), new byte[]{0x50, 0x4b, 3, 4});
        PackageInstaller installer = RuntimeEnvironment.getApplication().getPackageManager().getPackageInstaller();

        AppInfoExKt.installApk("com.example.music");
        // Robolectric's installer keeps each opened session; commit gives it the status receiver
        Map<Integer, PackageInstaller.Session> open = ReflectionHelpers.getField(shadowOf(installer), "sessions");
        LauncherRun.await(() -> open.values().stream().anyMatch(session ->
                ReflectionHelpers.getField(Shadow.extract(session), "statusReceiver") != null));
        shadowOf(installer).setSessionSucceeds(open.keySet().iterator().next());

        // the installer reports through the status PendingIntent: the launcher's own package page
        Intent status = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, status.getAction());
        assertEquals("package:" + RuntimeEnvironment.getApplication().getPackageName(), status.getDataString());
        // API 31+ refuses to make it without a mutability flag for the manifest's target (Robolectric doesn't check)
        PendingIntent made = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, status,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        assertTrue(shadowOf(made).isImmutable());
    }
}
