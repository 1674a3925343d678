/*
 * Click listener for an app list entry that adds the entry's package name to the custom apps
 * through the shared AppCustomService instance, unless the click guard reports a fast repeat tap.
 */
package app.ui.clicks;

import android.view.View;

import com.drarotia.launcher.main.app.AppListItem;
import com.drarotia.launcher.service.customapp.AppCustomService;

import util.ClickGuard;

public final class CustomAppClickListener implements View.OnClickListener {
    public final AppListItem.AppItem item;

    @Override
    public final void onClick(View view) {
        // Ignore taps that come too quickly after the previous one
        if (ClickGuard.isFastClick()) {
            return;
        }
        AppCustomService.Companion.getInstance().addCustomApp(item.app.getPkg());
    }

    public CustomAppClickListener(AppListItem.AppItem item) {
        this.item = item;
    }
}
