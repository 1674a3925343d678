/*
 * Base touch listener for a draggable floating window. It caches the visible display frame's size
 * and top-left offset and the view's on-screen position, and it moves the window by rewriting its
 * layout params. Subclasses call dismiss (or refresh) to fill these fields before reading them,
 * and call moveTo to reposition. moveTo skips the window update when nothing would change.
 */
package app.floatwindow2;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import app.floatwindow.FloatWindow;
import app.floatwindow.TouchFrameLayout;

public abstract class FloatDragBase implements View.OnTouchListener {
    public TouchFrameLayout view;
    public FloatWindow<?> floatWindow;
    public final Rect visibleFrame = new Rect();
    public int screenWidth;
    public int screenHeight;
    public int viewX;
    public int viewY;
    public int visibleLeft;
    public int visibleTop;

    /**
     * Only re-measures: it fills screenWidth and screenHeight from the visible frame and viewX and
     * viewY from the view's screen location, and it does nothing while view is unset.
     */
    public final void dismiss() {
        if (view == null) {
            return;
        }

        view.getWindowVisibleDisplayFrame(visibleFrame);
        // For example, a frame from (0,48) to (1080,1920) gives a width of 1080 and a height of
        // 1872.
        screenWidth = visibleFrame.right - visibleFrame.left;
        screenHeight = visibleFrame.bottom - visibleFrame.top;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        viewX = location[0];
        viewY = location[1];
        visibleLeft = visibleFrame.left;
        visibleTop = visibleFrame.top;
    }

    /** Re-reads the cached frame size and position after the window has moved or been shown. */
    public final void refresh() {
        dismiss();
    }

    public final void moveTo(int x, int y) {
        WindowManager.LayoutParams lp = floatWindow.layoutParams;
        if (lp == null) {
            return;
        }

        // Avoids an updateLayout call when the window already sits at (x, y) with top-left
        // gravity, as happens on repeated move or animation frames that truncate to the same
        // pixel.
        if (lp.gravity == (Gravity.START | Gravity.TOP) && lp.x == x && lp.y == y) {
            return;
        }

        lp.x = x;
        lp.y = y;
        // x and y count from the top-left only under START|TOP gravity, so the gravity is forced
        // here.
        lp.gravity = Gravity.START | Gravity.TOP;
        floatWindow.updateLayout();
    }
}
