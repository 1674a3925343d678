/*
 * Manages an overlay window whose single content view sits inside a TouchFrameLayout added to the
 * WindowManager. The constructor sets the layout parameters and records the window in a static
 * list. The fluent setters change those parameters or the content, then call updateLayout, which
 * acts only while the window is showing. show adds the frame once and dismiss removes it, while
 * scheduleTask posts dismissTask to refresh the drag handler attached by setDraggable. Tasks go
 * through one main-thread handler with the window as token, so destroy can cancel them and remove
 * every window.
 */
package app.floatwindow;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.floatwindow2.FloatDragBase;

import com.drarotia.launcher.App;

import java.util.ArrayList;

public final class FloatWindow<X extends FloatWindow<?>> implements Runnable, OrientationWatcher.OrientationListener {
    /**
     * Shared by every window. Tasks are posted with the owning window as token, so
     * removeCallbacksAndMessages(window) in destroy cancels all of them.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Every constructed window is appended here and stays referenced until destroy clears the
     * list.
     */
    public static final ArrayList<FloatWindow<?>> instances = new ArrayList<>();
    public Context context;
    public FloatDragBase content;
    public WindowManager.LayoutParams layoutParams;
    public OrientationWatcher orientationWatcher;
    public TouchFrameLayout rootView;
    /**
     * True only from a successful addView in show until dismiss. updateLayout, scheduleTask and
     * dismiss do nothing while it is false.
     */
    public boolean showing;
    public WindowManager windowManager;
    public final DismissRunnable dismissTask = new DismissRunnable(this, 18);

    public final void dismiss() {
        if (this.showing) {
            try {
                this.windowManager.removeViewImmediate(this.rootView);
                mainHandler.removeCallbacks(this);
            } catch (NullPointerException | IllegalArgumentException | IllegalStateException e) {
                e.printStackTrace();
            } finally {
                // Reset even when removal throws, so a later show will attempt addView again.
                this.showing = false;
            }
        }
    }

    public final void scheduleTask() {
        if (this.showing) {
            Handler handler = mainHandler;
            // Removing the pending task first means repeated calls leave at most one refresh
            // queued.
            handler.removeCallbacks(this.dismissTask);
            handler.postAtTime(this.dismissTask, this, SystemClock.uptimeMillis() + 0);
        }
    }

    public final void updateLayout() {
        if (this.showing) {
            try {
                this.windowManager.updateViewLayout(this.rootView, this.layoutParams);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Nullable
    public final View getContentView() {
        // setContentView keeps at most one child, so the first child is the content. Returns null
        // before any content is set.
        if (this.rootView.getChildCount() == 0) {
            return null;
        }
        return this.rootView.getChildAt(0);
    }

    public FloatWindow(@NonNull App app) {
        this.context = app;
        this.rootView = new TouchFrameLayout(app);
        this.windowManager = (WindowManager) app.getSystemService("window");
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        this.layoutParams = layoutParams;
        layoutParams.height = -2;
        layoutParams.width = -2;
        layoutParams.format = -3;
        layoutParams.windowAnimations = android.R.style.Animation_Toast;
        layoutParams.packageName = app.getPackageName();
        this.layoutParams.flags = 40;
        // Registered here, before any show, so destroy also reaches windows that were never shown.
        instances.add(this);
        // The type is chosen by SDK level. scheduleTask does nothing at this point because showing
        // is still false.
        setWindowType(Build.VERSION.SDK_INT >= 26 ? 2038 : 2003);
    }

    public final void setWindowType(int type) {
        this.layoutParams.type = type;
        scheduleTask();
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Posting the window itself as a Runnable dismisses it. dismiss also removes any such
        // pending post.
        dismiss();
    }

    /** Puts the layout into the window as its only content. */
    @SuppressWarnings("unchecked")
    public final X setContentView(int layoutId) {
        this.rootView.removeAllViews();
        // Inflating against rootView without attaching lets the XML layout parameters be built for
        // the frame before the view is added.
        this.rootView.addView(LayoutInflater.from(this.context).inflate(layoutId, this.rootView, false));
        updateLayout();
        return (X) this;
    }

    @SuppressWarnings("unchecked")
    public final X setGravity(int gravity) {
        this.layoutParams.gravity = gravity;
        updateLayout();
        return (X) this;
    }

    @SuppressWarnings("unchecked")
    public final X setYOffset(int y) {
        this.layoutParams.y = y;
        updateLayout();
        return (X) this;
    }

    /** The drag handler sees every touch of the window (TouchFrameLayout) and moves it. */
    @SuppressWarnings("unchecked")
    public final X setDraggable(FloatDragBase drag) {
        this.content = drag;
        // The links run both ways: the handler keeps the frame and the window, and the frame
        // passes its touches to the handler.
        drag.view = this.rootView;
        drag.floatWindow = this;
        this.rootView.setOnTouchListener(drag);
        scheduleTask();
        return (X) this;
    }

    /** A click on the view with this id runs FloatBallClickListener with the callback. */
    @SuppressWarnings("unchecked")
    public final X setOnClickListener(int viewId, DismissTarget<? extends View> callback) {
        // The lookup runs once, now, so the content must be set first. A missing id leaves no
        // listener and raises no error.
        View view = this.rootView.findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(new FloatBallClickListener(this, callback));
        }
        return (X) this;
    }

    /** Adds the window (with its content) to the WindowManager; once shown, only its layout is updated. */
    @SuppressWarnings("unchecked")
    public final X show() {
        if (this.rootView.getChildCount() == 0) {
            return (X) this;
        }
        if (this.showing) {
            updateLayout();
            return (X) this;
        }
        try {
            this.windowManager.addView(this.rootView, this.layoutParams);
            this.showing = true;
            // The drag handler reads the frame size once the window is laid out.
            scheduleTask();
        } catch (NullPointerException | IllegalStateException | IllegalArgumentException | WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        return (X) this;
    }

    /** Removes every window built so far. */
    public static void destroy() {
        // Walks a copy of the list. Besides dismissing each window, it drops every task posted
        // with that window as token, such as dismissTask or a pending snap.
        for (FloatWindow<?> window : new ArrayList<>(instances)) {
            window.dismiss();
            mainHandler.removeCallbacksAndMessages(window);
        }
        instances.clear();
    }

    /**
     * A marker interface with no methods; FloatBallClickListener only checks that one was given.
     */
    public interface DismissTarget<V extends View> {
    }
}
