package app.launcher.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.drarotia.launcher.HostPackage;
import com.drarotia.launcher.main.MainActivity;
import com.drarotia.launcher.main.timer.AlarmTimerReceiver;
import com.drarotia.launcher.splash.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import app.network.ApiClient;
import cloudserver.CloudServer;

/** The day/night theme that follows the sun: the main screen arms the daily alarm that re-plans it. */
@RunWith(RobolectricTestRunner.class)
public class ThemeSchedulerTest {

    private static CloudServer server;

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

    @Test
    public void theLauncherArmsTheDailyAlarmForASavedPlaceAndKeepsItWhenRecreated() {
        // a device token issued by another test's stand-in would be refused
        SPUtils.getInstance().clear();
        HostPackage.sign(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().put("key_privacy_show", true);
        // the weather plugin saved where the car is, and the theme follows the sun (the default)
        SPUtils.getInstance().put("lat", "31.23");
        SPUtils.getInstance().put("lng", "121.47");
        ThemeScheduler.alarmIntent = null;

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ActivityController<MainActivity> main =
                Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // a theme switch recreates the main screen
        main.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(AlarmTimerReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // API 31+ refuses to make it without a mutability flag for the manifest's target (Robolectric doesn't check)
        assertTrue(shadowOf(alarm.operation).isImmutable());
        main.pause().stop().destroy();
    }
}
