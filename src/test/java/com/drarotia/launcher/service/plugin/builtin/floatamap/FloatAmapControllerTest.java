package com.drarotia.launcher.service.plugin.builtin.floatamap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.drarotia.launcher.HostPackage;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.MainActivity;
import com.drarotia.launcher.main.settings.launcher.LauncherSettingFragment;
import com.drarotia.launcher.splash.SplashActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import app.network.ApiClient;
import cloudserver.CloudServer;

import util.ClickGuard;

/** The floating AMap: choosing the map on the home screen opens the AMap app, then brings the launcher back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class FloatAmapControllerTest {

    private static final String AMAP = "com.autonavi.amapauto.chenmo";

    private static CloudServer server;
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new CloudServer().start();
        System.setProperty(ApiClient.BASE_URL_KEY, server.getBaseUrl());
        ApiClient.retrofit = null;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(ApiClient.BASE_URL_KEY);
        ApiClient.retrofit = null;
    }

    @After
    public void closeLauncher() {
        main.pause().stop().destroy();
        FloatAmapController.Companion.getInstance().uiShow.setValue(false);
        ReflectionHelpers.setStaticField(ClickGuard.class, "lastClickTime", -ClickGuard.MIN_CLICK_DELAY_TIME);
    }

    @Test
    public void choosingTheMapOpensAMapAndReturnsToTheLauncher() {
        ReflectionHelpers.setStaticField(ClickGuard.class, "lastClickTime", -ClickGuard.MIN_CLICK_DELAY_TIME);
        // a device token issued by another test's stand-in would be refused
        SPUtils.getInstance().clear();
        HostPackage.sign(RuntimeEnvironment.getApplication());
        // the privacy prompt and the launcher-setting prompt were answered on an earlier start
        SPUtils.getInstance().put("key_privacy_show", true);
        SPUtils.getInstance().put("key_launcher_setting_dialog_show", true);
        LauncherSettingFragment.Companion.setPermissionPending(false);
        // the floating AMap app is installed
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo amap = new PackageInfo();
        amap.packageName = AMAP;
        shadowOf(pm).installPackage(amap);
        ComponentName amapMain = new ComponentName(AMAP, AMAP + ".MainActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addActivityIfNotPresent(amapMain);
        shadowOf(pm).addIntentFilterForActivity(amapMain, launcher);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        MainActivity activity = main.get();
        shadowOf(Looper.getMainLooper()).idle();
        // the floating-map switch in the settings is on
        FloatAmapController.Companion.getInstance().uiShow.setValue(true);
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // only what the map choice starts counts
        }

        ViewGroup selector = activity.findViewById(R.id.home_media_plugin_container).findViewById(R.id.selector);
        selector.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(amapMain, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ResolveInfo target = pm.resolveActivity(back, 0);
        assertNotNull(back.getComponent().toString(), target);
        assertEquals(MainActivity.class.getName(), target.activityInfo.name);
    }
}
