/*
 * Click handler that toggles the theme service's night mode, skipping taps the click guard flags
 * as too fast.
 */
package app.launcher.action;

import android.view.View;

import com.drarotia.launcher.service.theme.ThemeService;

import util.ClickGuard;

public final class ThemeClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        ThemeService.Companion.getInstance().toggleNightMode();
    }
}
