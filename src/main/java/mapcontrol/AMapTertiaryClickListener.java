/*
 * Tap handler that calls goToCompany on the shared AMapCarController instance. Taps that
 * ClickGuard reports as too fast return early, and the clicked view is only null-checked.
 */
package mapcontrol;

import android.view.View;

import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController;

import util.ClickGuard;

import kotlin.jvm.internal.Intrinsics;

public final class AMapTertiaryClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        if (ClickGuard.isFastClick()){
            return;
        }
        Intrinsics.checkNotNullExpressionValue(it, "it");
        AMapCarController controller = AMapCarController.Companion.getInstance();
        controller.goToCompany();
    }
}
