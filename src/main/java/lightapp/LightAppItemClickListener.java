/*
 * Opens the container screen for one light app when its list item is tapped, tagging the launch
 * with the source "light_appstore_item". Taps that ClickGuard reports as too fast return before
 * anything happens.
 */
package lightapp;

import android.content.Context;
import android.view.View;

import com.sf.base.LightAppOuterClass;
import com.drarotia.launcher.main.applight.container.LightAppContainerActivity;

import util.ClickGuard;

import kotlin.jvm.internal.Intrinsics;

public final class LightAppItemClickListener implements View.OnClickListener {
    public final LightAppOuterClass.LightApp app;

    public LightAppItemClickListener(LightAppOuterClass.LightApp app) {
        this.app = app;
    }

    @Override
    public final void onClick(View it) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        Context context = it.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        LightAppContainerActivity.Launcher.INSTANCE.launch(context, app, "light_appstore_item");
    }
}
