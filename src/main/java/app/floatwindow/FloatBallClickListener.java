/*
 * Click handler for a floating-window view. While the app is in the foreground it posts a bus
 * event; otherwise it starts the main activity named in the intent.
 */
package app.floatwindow;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BusUtils;
import com.drarotia.launcher.App;

public final class FloatBallClickListener implements View.OnClickListener {
    @Nullable
    public final FloatWindow.DismissTarget listener;

    public FloatBallClickListener(FloatWindow floatWindow, FloatWindow.DismissTarget callback) {
        this.listener = callback;
    }

    @Override
    public final void onClick(View view) {
        // With no callback the click does nothing. The callback is only checked for null and is
        // never invoked.
        if (this.listener != null) {
            if (App.app.isForeground()) {
                BusUtils.post("CLICK_FLOAT_BALL_EVENT");
                return;
            }
            Intent intent = new Intent();
            intent.setClassName("com.drarotia.launcher.beta", "com.drarotia.launcher.main.MainActivity");
            // NEW_TASK is required because the activity is started from the application context
            // rather than from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.app.startActivity(intent);
        }
    }
}
