/*
 * FrameLayout that hands each touch to one stored listener before its children see it. A listener
 * that returns true consumes the event.
 */
package app.floatwindow;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarotia.launcher.App;

public final class TouchFrameLayout extends FrameLayout {
    @Nullable
    public View.OnTouchListener touchListener;

    public TouchFrameLayout(@NonNull App app) {
        super(app);
    }

    @Override
    public final boolean dispatchTouchEvent(@NonNull MotionEvent motionEvent) {
        View.OnTouchListener onTouchListener = this.touchListener;
        // With no listener, or with one that returns false, normal dispatch to the children runs.
        if (onTouchListener == null || !onTouchListener.onTouch(this, motionEvent)) {
            return super.dispatchTouchEvent(motionEvent);
        }
        return true;
    }

    @NonNull
    @Override
    public final LayoutParams generateDefaultLayoutParams() {
        // Children added without params wrap their content in both dimensions.
        return new LayoutParams(-2, -2);
    }

    @Override
    public void setOnTouchListener(@Nullable View.OnTouchListener onTouchListener) {
        // Stored in this class's own field instead of being passed to View, so dispatchTouchEvent
        // is the only place the listener runs.
        this.touchListener = onTouchListener;
    }
}
