/*
 * Opens the detail screen for one app. A click that ClickGuard.isFastClick flags is dropped.
 * Otherwise the held AppInfo goes into a new Bundle under "appInfo", and NavRouter navigates from
 * the clicked view to appDetailFragment.
 */
package app.apps;

import android.os.Bundle;
import android.view.View;

import com.sf.base.appinfo.Sfgj;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.router.NavRouter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import util.ClickGuard;

public final class AppDetailClickListener implements View.OnClickListener {
    public final Sfgj.AppInfo appInfo;

    public AppDetailClickListener(Sfgj.AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    public void onClick(View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(view, "it");
        Bundle bundle = new Bundle();
        // The detail screen must read the same "appInfo" key.
        bundle.putSerializable("appInfo", this.appInfo);
        Unit unit = Unit.INSTANCE;
        NavRouter.navigateById(view, R.id.appDetailFragment, bundle);
    }
}
