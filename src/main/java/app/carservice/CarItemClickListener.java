/*
 * Opens the router target given by a car service item's URL when its view is clicked, and does
 * nothing when ClickGuard.isFastClick reports a rapid repeat.
 */
package app.carservice;

import android.view.View;

import com.sf.base.CarService;

import kotlin.jvm.internal.Intrinsics;

import util.ClickGuard;

import com.drarotia.launcher.router.NavRouter;

public final class CarItemClickListener implements View.OnClickListener {
    public final CarService.CarServiceItem item;

    public CarItemClickListener(CarService.CarServiceItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (!ClickGuard.isFastClick()) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            // The Kotlin null checks throw before a null view or URL could reach NavRouter.
            String url = item.getUrl();
            Intrinsics.checkNotNullExpressionValue(url, "car.url");
            NavRouter.openRouter(view, url);
        }
    }
}
