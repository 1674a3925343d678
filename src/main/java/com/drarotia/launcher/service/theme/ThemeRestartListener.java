/*
 * Relaunches the whole app whenever the theme is refreshed, but only if a top activity exists.
 * Night mode change notifications are ignored.
 */
package com.drarotia.launcher.service.theme;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;

public final class ThemeRestartListener implements ThemeService.ThemeListener {

    @Override
    public void onNightModeChanged() {
    }

    @Override
    public void onThemeRefreshed() {
        if (ActivityUtils.getTopActivity() != null) {
            AppUtils.relaunchApp();
        }
    }
}
