package listener;

import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.drarotia.launcher.main.app.AppListItem;

import util.ClickGuard;

/**
 * The delete badge on an app tile in edit mode: asks the system to uninstall the tile's app.
 */
public final class AppDeleteClickListener implements View.OnClickListener {
    public final AppListItem.AppItem appItem;

    public AppDeleteClickListener(AppListItem.AppItem appItem) {
        this.appItem = appItem;
    }

    @Override
    public void onClick(View view) {
        if (!ClickGuard.isFastClick()) {
            AppUtils.uninstallApp(appItem.app.getPkg());
        }
    }
}
