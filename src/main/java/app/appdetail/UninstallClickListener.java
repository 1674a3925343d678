/*
 * Click listener that asks the system to uninstall one package, ignoring clicks ClickGuard reports
 * as too fast.
 */
package app.appdetail;

import android.view.View;

import com.blankj.utilcode.util.AppUtils;

import util.ClickGuard;
import kotlin.jvm.internal.Intrinsics;

public final class UninstallClickListener implements View.OnClickListener {
    public final String packageName;

    public UninstallClickListener(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public final void onClick(View view) {
        if (!ClickGuard.isFastClick()) {
            // The view check throws NullPointerException on a null view before uninstall is
            // requested.
            Intrinsics.checkNotNullExpressionValue(view, "it");
            AppUtils.uninstallApp(this.packageName);
        }
    }
}
