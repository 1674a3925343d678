/*
 * Click handler for the controller's notification view: it calls onBackPressed on the activity
 * hosting the view, then routes to the launcher inbox URI.
 */
package app.launcher.action;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.drarotia.launcher.main.controller.item.ControllerNotificationView;
import com.drarotia.launcher.router.NavRouter;

import app.ui2.DisplayUtilsKt;

import util.ClickGuard;

public final class NotificationClickListener implements View.OnClickListener {
    public final ControllerNotificationView notificationView;

    public NotificationClickListener(ControllerNotificationView notificationView) {
        this.notificationView = notificationView;
    }

    @Override
    public final void onClick(View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }

        Context context = notificationView.getContext();
        Activity activity = DisplayUtilsKt.findActivity(context);
        // When the context does not lead to an activity, the back step is skipped but routing
        // still happens.
        if (activity != null) {
            activity.onBackPressed();
        }

        NavRouter.openRouter(notificationView, "drarotia://launcher/inbox");
    }
}
