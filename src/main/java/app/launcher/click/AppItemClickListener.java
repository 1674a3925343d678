/*
 * Click handler for one app entry that picks one of three actions from shared navigator state and
 * the entry's fields.
 */
package app.launcher.click;

import android.view.View;

import com.drarotia.launcher.main.navigator.NavigatorState;
import com.drarotia.launcher.router.NavRouter;
import com.drarotia.launcher.service.customapp.AppCustomService;
import com.drarotia.launcher.service.history.app.AppHistoryService;
import com.drarotia.launcher.service.local.bean.LocalAppInfo;

import util.ClickGuard;

import app.util.AppLauncher;

public final class AppItemClickListener implements View.OnClickListener {
    public final LocalAppInfo appInfo;

    public AppItemClickListener(LocalAppInfo appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    public final void onClick(View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        // While the navigator is active, a tap adds the package to the custom app list instead of
        // launching. Otherwise a non-empty URI routes inside the launcher, and only an empty URI
        // records the package in history before opening it.
        if (NavigatorState.active) {
            AppCustomService.Companion.getInstance().addCustomApp(appInfo.getPkg());
        } else if (appInfo.getUri().length() > 0) {
            NavRouter.openRouter(view, appInfo.getUri());
        } else {
            AppHistoryService.Companion.getInstance().saveAction(appInfo.getPkg());
            AppLauncher.openApp(appInfo.getPkg());
        }
    }
}
