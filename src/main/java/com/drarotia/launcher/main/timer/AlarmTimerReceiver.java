/*
 * Each time this broadcast arrives, it cancels and clears ThemeScheduler's shared day and night
 * timers. When a saved latitude and longitude both exist and sun-following is on, it then
 * re-applies the theme for the current moment.
 */
package com.drarotia.launcher.main.timer;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.Timer;

import app.launcher.timer.ThemeScheduler;

public final class AlarmTimerReceiver extends BroadcastReceiver {

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public final void onReceive(Context context, Intent intent) {
        LogUtils.d("定时广播——————" + System.currentTimeMillis());
        Timer timer = ThemeScheduler.dayTimer;
        if (timer != null) {
            timer.cancel();
            // The static field is nulled after cancel because a cancelled java.util.Timer throws
            // IllegalStateException on any later schedule call, so later code must find no timer
            // rather than a dead one.
            ThemeScheduler.dayTimer = null;
        }

        Timer timer1 = ThemeScheduler.nightTimer;
        if (timer1 != null) {
            timer1.cancel();
            ThemeScheduler.nightTimer = null;
        }
        String lat = SPUtils.getInstance().getString("lat");
        String lng = SPUtils.getInstance().getString("lng");
        if (!StringUtils.isEmpty(lat) && !StringUtils.isEmpty(lng)) {
            SPUtils spUtils = SPUtils.getInstance();
            // The preference defaults to true, so a device that never stored it still follows the
            // sun.
            if (spUtils.getBoolean("key_follow_sun_night_mode", true)) {
                ThemeScheduler.applyThemeForNow(Double.parseDouble(lat), Double.parseDouble(lng), false);
            }
        }
    }
}
