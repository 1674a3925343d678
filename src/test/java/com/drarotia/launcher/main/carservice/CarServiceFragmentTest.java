package com.drarotia.launcher.main.carservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.os.Looper;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.SPUtils;
import com.drarotia.launcher.App;
import com.drarotia.launcher.HostPackage;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.MainActivity;
import com.drarotia.launcher.router.NavRouter;
import com.drarotia.launcher.service.system.network.traffic.TrafficStatsManager;
import com.drarotia.launcher.splash.SplashActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.network.ApiClient;
import cloudserver.CloudServer;
import util.ClickGuard;

/** The car service page (drarotia://launcher/car_service) and its utilities tab, as the user opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class CarServiceFragmentTest {

    private static CloudServer server;
    private MainActivity activity;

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

    /** The main screen, then the car service page once its list came from the cloud: a car service tab and utilities. */
    @Before
    public void openCarService() throws Exception {
        // A click of an earlier test (on its own clock) would make this test's click a fast click.
        Field lastClick = ClickGuard.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, -ClickGuard.MIN_CLICK_DELAY_TIME);
        // A device token from another test class's stand-in is unknown to this one: the device registers again.
        SPUtils.getInstance().remove("key_sf_car_device_token");
        SPUtils.getInstance().put("key_privacy_show", true);
        HostPackage.sign(App.app);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        activity = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        idle(1000);
        NavRouter.openRouter(activity, "drarotia://launcher/car_service");
        idle(100);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        for (int i = 0; i < 100 && tabs.getTabCount() < 2; i++) {
            idle(100);
            Thread.sleep(20);
        }
        assertEquals(2, tabs.getTabCount());
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void openUtilities() {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).view.performClick();
        idle(1000);
    }

    @Test
    public void utilitiesRunOneSpeedRefreshLoop() {
        TrafficStatsManager traffic = TrafficStatsManager.Companion.getInstance();
        // The utilities page made while the list was loading is gone, and its refresh loop with it.
        assertFalse(traffic.handler.hasMessages(TrafficStatsManager.REFRESH_MSG));

        openUtilities();
        List<long[]> speeds = new ArrayList<>();
        Observer<long[]> shown = speeds::add;
        traffic.getSpeedView().observeForever(shown);
        speeds.clear();
        for (int i = 0; i < 9; i++) idle(1000);
        traffic.getSpeedView().removeObserver(shown);
        assertEquals("one refresh every 3 s", 3, speeds.size());

        activity.onBackPressed();
        idle(1000);
        assertFalse(traffic.handler.hasMessages(TrafficStatsManager.REFRESH_MSG));
    }

    @Test
    public void memoryClearSparesTheProtectedPackages() {
        openUtilities();
        ActivityManager manager = activity.getSystemService(ActivityManager.class);
        List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
        // The other app's service comes first: a protected one killed after it would be the last killed.
        for (String pkg : new String[]{"com.example.music", "com.android.systemui", "com.google.android.gms"}) {
            ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
            service.started = true;
            service.uid = 10_123;
            service.service = new ComponentName(pkg, pkg + ".PlayerService");
            running.add(service);
        }
        shadowOf(manager).setServices(running);

        activity.findViewById(R.id.memory_clear).findViewById(R.id.clear).performClick();

        assertEquals("com.example.music", shadowOf(manager).getBackgroundPackage());
    }
}
