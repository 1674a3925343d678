/*
 * Switches night mode by the sun's times at a given position. applyThemeForNow sets the current
 * mode and arms one-shot java.util.Timer tasks for the next switch points. startScheduling does
 * this once per process and registers a daily repeating alarm. dayTimer fires ThemeSwitchTask at
 * the start time, and nightTimer turns the mode off at the end time; each task cancels its own
 * timer and clears the field, which lets a later call arm a new one.
 */
package app.launcher.timer;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.drarotia.launcher.App;
import com.drarotia.launcher.main.timer.AlarmTimerReceiver;
import com.drarotia.launcher.service.theme.ThemeService;

import common.SunTimes;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Pair;

/**
 * setNightMode(true) holds from the start time (sunrise) to the end time (sunset) given by
 * SunTimes.getSunTime, and false outside that window. All state is static.
 */
public final class ThemeScheduler {
    public static AlarmManager alarmManager;
    public static Timer dayTimer;
    public static Timer nightTimer;
    public static boolean scheduled;
    public static PendingIntent alarmIntent;

    public static void startScheduling(double latitude, double longitude) {
        // The scheduled flag makes later calls no-ops, so the position from the first call is the
        // one used.
        if (!scheduled) {
            scheduled = true;
            applyThemeForNow(latitude, longitude, false);

            if (alarmIntent == null) {
                App instance = App.app;
                alarmManager = (AlarmManager) instance.getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(App.app, AlarmTimerReceiver.class);
                alarmIntent = PendingIntent.getBroadcast(App.app, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                // Today's 01:00 plus one day gives the first alarm at 01:00 tomorrow, repeating
                // every 24 hours.
                Calendar c = Calendar.getInstance();
                c.set(Calendar.HOUR_OF_DAY, 1);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, alarmIntent);
            }
        }
    }

    public static void scheduleTimerAt(int hour, int minute) {
        // A timer that is already armed is kept, so a second call with another time has no effect
        // until the task has run.
        if (ThemeScheduler.nightTimer == null) {
            Timer timer = new Timer();
            ThemeScheduler.nightTimer = timer;
            TimerTask task = new TimerTask() {
                @Override
                public final void run() {
                    ThemeService.Companion.getInstance().setNightMode(false);
                    if (nightTimer != null) {
                        nightTimer.cancel();
                        nightTimer = null;
                    }
                }
            };
            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, hour);
            c.set(Calendar.MINUTE, minute);
            Date time = c.getTime();
            // The date is today at the given hour and minute; java.util.Timer runs a task whose
            // time has already passed at once.
            timer.schedule(task, time);
        }

    }

    public static void applyThemeForNow(double latitude, double longitude, boolean isReboot) {
        // Both pairs hold (hour, minute)
        Pair start = SunTimes.getSunTime(latitude, longitude, true);
        Pair end = SunTimes.getSunTime(latitude, longitude, false);

        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        Pair now = new Pair(hour, minute);

        // Example with start (6,30) and end (18,45): at 6:40 the hour matches and 40 > 30, so the
        // mode turns on and only the end timer is armed. At 6:20 or 5:50 the mode turns off and
        // both timers are armed.
        if (((Number) now.getFirst()).intValue() <= ((Number) start.getFirst()).intValue()) {
            if (((Number) now.getFirst()).intValue() == ((Number) start.getFirst()).intValue()) {
                if (((Number) now.getSecond()).intValue() > ((Number) start.getSecond()).intValue()) {
                    ThemeService.Companion.getInstance().setNightMode(true);
                    // With isReboot the mode is set but no timer is armed, here and in the
                    // branches below.
                    if (isReboot) {
                        return;
                    }

                    scheduleTimerAt(((Number) end.getFirst()).intValue(), ((Number) end.getSecond()).intValue());
                    return;
                }
            }

            ThemeService.Companion.getInstance().setNightMode(false);
            if (isReboot) {
                return;
            }

            int startHour = ((Number) start.getFirst()).intValue();
            int startMinute = ((Number) start.getSecond()).intValue();
            if (dayTimer == null) {
                Timer timer = new Timer();
                dayTimer = timer;

                TimerTask task = new ThemeSwitchTask();
                Calendar c2 = Calendar.getInstance();
                c2.set(Calendar.HOUR_OF_DAY, startHour);
                c2.set(Calendar.MINUTE, startMinute);
                Date date = c2.getTime();
                timer.schedule(task, date);
            }

            scheduleTimerAt(((Number) end.getFirst()).intValue(), ((Number) end.getSecond()).intValue());
            return;
        }

        // Past the start hour, a time at or after the end (for example 19:00, or 18:45 itself)
        // turns the mode off with no timer armed. An earlier time, such as 18:44, falls through
        // and turns it on.
        if (((Number) now.getFirst()).intValue() >= ((Number) end.getFirst()).intValue()) {
            if (((Number) now.getFirst()).intValue() != ((Number) end.getFirst()).intValue() || ((Number) now.getSecond()).intValue() >= ((Number) end.getSecond()).intValue()) {
                ThemeService.Companion.getInstance().setNightMode(false);
                return;
            }
        }

        ThemeService.Companion.getInstance().setNightMode(true);

        if (isReboot) {
            return;
        }

        scheduleTimerAt(((Number) end.getFirst()).intValue(), ((Number) end.getSecond()).intValue());
    }
}
