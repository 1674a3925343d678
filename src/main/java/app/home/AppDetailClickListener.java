/*
 * Opens the app detail destination on click, passing the bound app info as the serializable
 * "appInfo" argument.
 */
package app.home;

import android.os.Bundle;
import android.view.View;

import com.sf.base.appinfo.Sfgj;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.router.NavRouter;

import kotlin.Unit;

import util.ClickGuard;

public final class AppDetailClickListener implements View.OnClickListener {
    public final Sfgj.AppInfo appInfo;

    public AppDetailClickListener(Sfgj.AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    public final void onClick(View view) {
        // Clicks that ClickGuard reports as too fast are ignored, so a burst of taps does not
        // navigate repeatedly.
        if (!ClickGuard.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("appInfo", appInfo);
            Unit unit = Unit.INSTANCE;
            NavRouter.navigateById(view, R.id.appDetailFragment, bundle);
        }
    }
}
