/*
 * Counts started activities in ThemeService's lastNightMode field, adding one on each start and
 * subtracting one on each stop. When the count goes from zero to one and the service reports a
 * pending night mode change, it clears needChange, reapplies the follow-system theme and calls
 * onThemeRefreshed on every listener. When the count falls back to zero, it stores the current
 * time in lastChangeTime.
 */
package com.drarotia.launcher.service.theme;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Iterator;

public final class ThemeActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final ThemeService service;

    public ThemeActivityCallbacks(ThemeService themeService) {
        this.service = themeService;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ThemeService themeService = this.service;
        // The increment runs before the check on every start. A refresh can only happen on the 0
        // to 1 step, when no other activity was started.
        if (++themeService.lastNightMode == 1 && ThemeService.Companion.isNightModeChangePending(themeService)) {
            ThemeService themeService2 = this.service;
            // needChange is cleared before the theme is applied and the listeners are notified.
            themeService2.needChange = false;
            themeService2.applyFollowSystem();
            Iterator it = this.service.listeners.iterator();
            while (it.hasNext()) {
                ((ThemeService.ThemeListener) it.next()).onThemeRefreshed();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ThemeService themeService = this.service;
        // Reaching zero means the last started activity has stopped, and that moment is recorded.
        if (--themeService.lastNightMode == 0) {
            themeService.lastChangeTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
