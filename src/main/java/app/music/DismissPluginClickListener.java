/*
 * On a click that ClickGuard does not flag as too fast, posts PluginNotify.Dismiss on the BusUtils
 * "plugin" tag, so only subscribers registered for that tag react.
 */
package app.music;

import android.view.View;

import com.blankj.utilcode.util.BusUtils;
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify;

import kotlin.jvm.internal.Intrinsics;

import util.ClickGuard;

public final class DismissPluginClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(view, "it");
        BusUtils.post("plugin", PluginNotify.Dismiss.INSTANCE);
    }
}
