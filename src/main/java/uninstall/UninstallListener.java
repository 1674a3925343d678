/*
 * Click handler bound to one app that asks AppUtils to uninstall that app's package, ignoring
 * clicks that ClickGuard reports as too fast.
 */
package uninstall;

import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.drarotia.launcher.service.local.bean.LocalAppInfo;

import kotlin.jvm.internal.Intrinsics;
import util.ClickGuard;

public final class UninstallListener implements View.OnClickListener {

    public final LocalAppInfo appInfo;

    public UninstallListener(LocalAppInfo localAppInfo) {
        this.appInfo = localAppInfo;
    }

    @Override
    public final void onClick(View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        // The null check on the view runs after the fast-click check, so a rapid click with a null
        // view returns quietly instead of throwing.
        Intrinsics.checkNotNullParameter(view, "it");
        AppUtils.uninstallApp(this.appInfo.getPkg());
    }
}
