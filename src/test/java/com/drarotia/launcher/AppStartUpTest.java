/*
 * Checks the App that Robolectric builds from the manifest, on top of LauncherTestBase. One test
 * reads the state start-up left behind: the update library, the night mode, the volume service,
 * the media controller start, the finished first app scan and the package-added receiver. The
 * others post a bus event to the media controller, read the default visibility of three UI
 * services, and attach a fresh App with the hidden-API handles cleared.
 */
package com.drarotia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatDelegate;

import com.blankj.utilcode.util.BusUtils;
import com.drarotia.launcher.service.floatball.FloatBallService;
import com.drarotia.launcher.service.local.LocalAppService;
import com.drarotia.launcher.service.local.bean.LocalAppInfo;
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController;
import com.drarotia.launcher.service.plugin.builtin.music.impl.common.MediaControllerService;
import com.drarotia.launcher.service.statusbarui.StatusBarUiService;
import com.drarotia.launcher.service.system.SystemService;
import com.xuexiang.xupdate.XUpdate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import kotlinx.coroutines.Job;
import reflection.HiddenApiBootstrap;

/** App.onCreate under Robolectric: the manifest's App starts every service and leaves each in its start state. */
public class AppStartUpTest extends LauncherTestBase {

    /**
     * True when the local app list has a row for pkg; a null list, before a scan has published
     * one, counts as absent.
     */
    private static boolean listed(String pkg) {
        List<LocalAppInfo> apps = LocalAppService.Companion.getInstance().allApps.getValue();
        if (apps == null) return false;
        for (LocalAppInfo info : apps) {
            if (pkg.equals(info.getPkg())) return true;
        }
        return false;
    }

    @Test
    public void startUpLeavesTheServicesInTheirStartState() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.app);
        // the update library is configured and initialised with the app
        assertSame(app, XUpdate.getContext());
        // the theme is applied from the stored mode (light when none is stored)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // the system services got the context
        assertSame(app, SystemService.Companion.getInstance().volumeService.getContext());
        assertNotNull(SystemService.Companion.getInstance().volumeService.getVolumesLive().getValue().get(3));
        // the media controller was started as a foreground service
        boolean mediaControllerStarted = false;
        // getNextStartedService takes one intent off the shadow's queue per call until null, so
        // every service started so far is examined.
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            if (started.getComponent() != null && MediaControllerService.class.getName().equals(started.getComponent().getClassName())) {
                mediaControllerStarted = true;
            }
        }
        assertTrue(mediaControllerStarted);

        // the start-up scan has run to its end (a scan still running would replace the list after the install)
        Field refreshJob = LocalAppService.class.getDeclaredField("refreshJob");
        refreshJob.setAccessible(true);
        Job scan = (Job) refreshJob.get(LocalAppService.Companion.getInstance());
        // await idles the main looper until the job completes, failing after 20 s.
        LauncherRun.await(scan::isCompleted);
        // The finished scan must already list local_app_appstore before any package is installed.
        assertTrue(listed("local_app_appstore"));
        // an app installed through the package manager reaches the local app list via the receiver App registered
        PackageInfo pi = new PackageInfo();
        pi.packageName = "com.example.maps";
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pi.packageName;
        pi.applicationInfo.name = "Maps";
        // installPackage only changes the shadow package manager; the broadcast below is what
        // reaches the receiver App registered.
        shadowOf(app.getPackageManager()).installPackage(pi);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.maps")));
        LauncherRun.await(() -> listed("com.example.maps"));
    }

    @Test
    public void busMethodsRegisteredAtStartUpReceivePosts() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Built here and destroyed by hand at the end, so the service does not outlive the test.
        MediaControllerService service = Robolectric.buildService(MediaControllerService.class).create().get();
        BusUtils.post("MediaControlPlayEvent", 0);
        // Idling runs any main-thread work the post queued before the dispatched keys are read.
        shadowOf(Looper.getMainLooper()).idle();
        // ShadowAudioManager records media key events dispatched through AudioManager; the first
        // must be play.
        List<KeyEvent> keys = shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getDispatchedMediaKeyEvents();
        assertEquals(KeyEvent.KEYCODE_MEDIA_PLAY, keys.get(0).getKeyCode());
        service.onDestroy();
    }

    @Test
    public void absentPreferencesGiveTheDocumentedDefaults() {
        // float ball and status bar shown, floating map hidden
        assertEquals(Boolean.TRUE, FloatBallService.Companion.getInstance().getUiShowState().getValue());
        assertEquals(Boolean.TRUE, StatusBarUiService.Companion.getInstance().getState().getValue());
        assertEquals(Boolean.FALSE, FloatAmapController.Companion.getInstance().getVisibleStateLive().getValue());
    }

    @Test
    public void missingHiddenApiHandlesFallBackWithoutFailing() {
        // Both static handles are saved first and restored in finally, so later tests see them as
        // start-up set them.
        Object runtime = HiddenApiBootstrap.vmRuntime;
        Method method = HiddenApiBootstrap.setHiddenApiExemptions;
        try {
            HiddenApiBootstrap.vmRuntime = null;
            HiddenApiBootstrap.setHiddenApiExemptions = null;
            // A new App that Robolectric did not create; attachBaseContext is called directly with
            // the running app's base context while both handles are null.
            App fresh = new App();
            Context base = RuntimeEnvironment.getApplication().getBaseContext();
            fresh.attachBaseContext(base);
            assertSame(base, fresh.getBaseContext());
            // the fallback's dex file is removed again
            for (String name : base.getCodeCacheDir().list()) {
                assertFalse(name.endsWith(".dex"));
            }
        } finally {
            HiddenApiBootstrap.vmRuntime = runtime;
            HiddenApiBootstrap.setHiddenApiExemptions = method;
        }
    }
}
