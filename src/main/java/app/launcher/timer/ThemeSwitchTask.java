/*
 * Timer task armed by ThemeScheduler for the start time: it turns night mode on, then cancels
 * dayTimer and clears the field so a later scheduling pass can create a new one.
 */
package app.launcher.timer;

import com.drarotia.launcher.service.theme.ThemeService;

import java.util.Timer;
import java.util.TimerTask;

public final class ThemeSwitchTask extends TimerTask {
    @Override
    public final void run() {
        ThemeService.Companion.getInstance().setNightMode(true);
        Timer dayTimer = ThemeScheduler.dayTimer;
        if (dayTimer != null) {
            dayTimer.cancel();
            ThemeScheduler.dayTimer = null;
        }
    }
}
