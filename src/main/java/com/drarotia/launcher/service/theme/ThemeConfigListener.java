/*
 * Listens for configuration changes and acts only when uiMode differs from the last value, which
 * is cached in a static volatile field seeded from the system resources when the class loads. If
 * follow-sun night mode is on, a change flags ThemeService as needing a theme change.
 */
package com.drarotia.launcher.service.theme;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ThemeConfigListener implements ComponentCallbacks {
    /**
     * This starting value is replaced by the system uiMode in the static block below.
     */
    public static volatile int uiMode = 16;

    static {
        uiMode = Resources.getSystem().getConfiguration().uiMode;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        int tempCode = newConfig.uiMode;
        // Every configuration change arrives here, so changes that leave uiMode unchanged return
        // early.
        if (tempCode == uiMode) {
            return;
        }
        uiMode = tempCode;
        ThemeService themeService = ThemeService.Companion.getInstance();
        if (ThemeService.Companion.isFollowSunNightMode()) {
            // ThemeActivityCallbacks clears needChange again when it applies the change on the
            // next first activity start.
            themeService.needChange = true;
            themeService.setThemeNeedChange();
        }
    }

    @Override
    public void onLowMemory() {
    }
}
