/*
 * Tap handler that posts the PluginNotify.Dismiss singleton through BusUtils under the "plugin"
 * tag, for that tag's subscribers. Fast repeat taps are dropped first by ClickGuard.
 */
package mapcontrol;

import android.view.View;

import com.blankj.utilcode.util.BusUtils;
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify;

import util.ClickGuard;

import kotlin.jvm.internal.Intrinsics;

public final class PluginDismissClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(it, "it");
        BusUtils.post("plugin", PluginNotify.Dismiss.INSTANCE);
    }
}
