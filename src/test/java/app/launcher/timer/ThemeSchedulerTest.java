package app.launcher.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.drarotia.launcher.LauncherTestBase;
import com.drarotia.launcher.main.timer.AlarmTimerReceiver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The day/night theme that follows the sun: the main screen arms the daily alarm that re-plans it. */
public class ThemeSchedulerTest extends LauncherTestBase {

    @Test
    public void theLauncherArmsTheDailyAlarmForASavedPlaceAndKeepsItWhenRecreated() {
        // the weather plugin saved where the car is, and the theme follows the sun (the default)
        SPUtils.getInstance().put("lat", "31.23");
        SPUtils.getInstance().put("lng", "121.47");
        ThemeScheduler.alarmIntent = null;

        launcher.start();
        // a theme switch recreates the main screen
        launcher.getMain().recreate();
        shadowOf(Looper.getMainLooper()).idle();

        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(AlarmTimerReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // API 31+ refuses to make it without a mutability flag for the manifest's target (Robolectric doesn't check)
        assertTrue(shadowOf(alarm.operation).isImmutable());
    }
}
