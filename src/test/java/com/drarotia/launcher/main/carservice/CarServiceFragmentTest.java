package com.drarotia.launcher.main.carservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.os.Looper;

import androidx.lifecycle.Observer;

import com.drarotia.launcher.LauncherRun;
import com.drarotia.launcher.LauncherTestBase;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.MainActivity;
import com.drarotia.launcher.router.NavRouter;
import com.drarotia.launcher.service.system.network.traffic.TrafficStatsManager;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The car service page (drarotia://launcher/car_service) and its utilities tab, as the user opens them. */
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class CarServiceFragmentTest extends LauncherTestBase {

    private MainActivity activity;

    /** The main screen, then the car service page once its list came from the cloud: a car service tab and utilities. */
    @Before
    public void openCarService() {
        activity = launcher.start();
        NavRouter.openRouter(activity, "drarotia://launcher/car_service");
        idle(100);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        LauncherRun.await(() -> tabs.getTabCount() >= 2);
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
