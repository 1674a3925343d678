/*
 * Stand-in for android.app.ActivityView, the hidden platform view (API 29-30, removed later) that
 * runs another app's activity inside a virtual display. The android-all jar this project builds
 * and runs against (API 35) no longer has it, so this plain stand-in keeps only the members the
 * launcher reaches (by reflection and by subclassing StateCallback): it embeds nothing, reports
 * ready once attached to a window and destroyed once detached, remembers the last intent it was
 * asked to start, and reports nothing more once released.
 */
package android.app;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

public class ActivityView extends FrameLayout {
    private StateCallback callback;
    private Intent startedIntent;

    public ActivityView(Context context) {
        super(context);
    }

    public void setCallback(StateCallback callback) {
        this.callback = callback;
        if (callback != null && isAttachedToWindow()) {
            callback.onActivityViewReady(this);
        }
    }

    public void startActivity(Intent intent) {
        this.startedIntent = intent;
    }

    /** Once released, the view reports nothing more to its callback. */
    public void release() {
        this.callback = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (callback != null) {
            callback.onActivityViewReady(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (callback != null) {
            callback.onActivityViewDestroyed(this);
        }
    }

    public abstract static class StateCallback {
        public abstract void onActivityViewReady(ActivityView view);

        public abstract void onActivityViewDestroyed(ActivityView view);
    }
}
