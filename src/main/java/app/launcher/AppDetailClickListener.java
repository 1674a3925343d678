/*
 * Opens the app detail screen for one app. On a tap that ClickGuard does not reject as too fast,
 * it puts the stored AppInfo into a Bundle under "appInfo" and asks NavRouter to navigate to
 * R.id.appDetailFragment from the tapped view.
 */
package app.launcher;

import android.os.Bundle;
import android.view.View;

import com.sf.base.appinfo.Sfgj;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.router.NavRouter;

import util.ClickGuard;

public final class AppDetailClickListener implements View.OnClickListener {
    public final Sfgj.AppInfo appInfo;

    public AppDetailClickListener(Sfgj.AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    public void onClick(View view) {
        if (ClickGuard.isFastClick()) return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("appInfo", this.appInfo);
        NavRouter.navigateById(view, R.id.appDetailFragment, bundle);
    }

}
