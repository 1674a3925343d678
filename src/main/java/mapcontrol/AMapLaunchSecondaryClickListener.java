package mapcontrol;

import android.content.Context;
import android.view.View;

import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController;

import util.ClickGuard;

import kotlin.jvm.internal.Intrinsics;

public final class AMapLaunchSecondaryClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(it, "it");
        AMapCarController controller = AMapCarController.Companion.getInstance();
        Context context = it.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        // The shared controller opens the map app with the clicked view's context. Fast repeat
        // taps never reach this.
        controller.openMapApp(context);
    }
}
