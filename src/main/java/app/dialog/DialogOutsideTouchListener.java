/*
 * Touch listener that lets touches inside a dialog's padded content area pass through and turns
 * touches outside it into a copied event handed to the dialog's own onTouchEvent.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogOutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int insetLeft;
    public final int insetTop;
    public final int touchSlop;

    public DialogOutsideTouchListener(Dialog dialog, Rect padding) {
        this.dialog = dialog;
        this.insetLeft = padding.left;
        this.insetTop = padding.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        View content = view.findViewById(android.R.id.content);
        int left = content.getLeft() + this.insetLeft;
        int top = content.getTop() + this.insetTop;
        // Inside the content rect, returning false leaves the touch to normal view dispatch.
        if (new RectF((float) left, (float) top, (float) (content.getWidth() + left), (float) (content.getHeight() + top)).contains(event.getX(), event.getY())) {
            return false;
        }
        MotionEvent outsideEvent = MotionEvent.obtain(event);
        if (event.getAction() == 1) {
            outsideEvent.setAction(4);
        }
        if (Build.VERSION.SDK_INT < 28) {
            // Below API 28 the copy becomes a down event at (-slop - 1, -slop - 1), for example
            // -17 with a slop of 16, just past the slop margin, so the dialog treats it as outside
            // its window; this overrides the action set above.
            outsideEvent.setAction(0);
            int slop = this.touchSlop;
            outsideEvent.setLocation(((float) (-slop)) - 1.0f, ((float) (-slop)) - 1.0f);
        }
        view.performClick();
        return this.dialog.onTouchEvent(outsideEvent);
    }
}
