/*
 * Long-press handler that calls onBackPressed on the activity hosting the layout, then routes to
 * the theme settings URI.
 */
package app.launcher.action;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarotia.launcher.router.NavRouter;

import app.ui2.DisplayUtilsKt;

import util.ClickGuard;

public final class ThemeLongClickListener implements View.OnLongClickListener {
    public final ConstraintLayout layout;

    public ThemeLongClickListener(ConstraintLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Returning true even when the guard suppresses the press still consumes it, so no click
        // follows the long press.
        if (ClickGuard.isFastClick()) {
            return true;
        }

        Context context = layout.getContext();
        Activity activity = DisplayUtilsKt.findActivity(context);
        if (activity != null) {
            activity.onBackPressed();
        }

        NavRouter.openRouter(layout, "drarotia://launcher/setting/theme");
        return true;
    }
}
