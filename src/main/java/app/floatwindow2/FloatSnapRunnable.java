/*
 * Places the floating window so that its centre lands at given fractions of the current visible
 * frame, then schedules a re-read of the cached geometry on the floating window's main handler.
 */
package app.floatwindow2;

import android.graphics.Rect;
import android.os.SystemClock;

import app.floatwindow.FloatWindow;

public final class FloatSnapRunnable implements Runnable {
    public final FloatDragBase dragger;

    public final float xRatio;
    public final int viewSize;
    public final float yRatio;

    public FloatSnapRunnable(FloatDragBase dragger, float xRatio, int viewSize, float yRatio) {
        this.dragger = dragger;
        this.xRatio = xRatio;
        this.viewSize = viewSize;
        this.yRatio = yRatio;
    }

    @Override
    public void run() {
        FloatDragBase owner = dragger;
        float xRatio = this.xRatio;
        int viewSize = this.viewSize;
        float yRatio = this.yRatio;
        // The frame is re-read here rather than taken from the cached size, so the placement uses
        // the frame as it is when the runnable runs.
        owner.view.getWindowVisibleDisplayFrame(owner.visibleFrame);
        Rect visibleFrame = owner.visibleFrame;
        int screenWidth = visibleFrame.right - visibleFrame.left;
        int screenHeight = visibleFrame.bottom - visibleFrame.top;
        // Centres the window. For example, xRatio 0.5, a width of 1080 and viewSize 200 give x =
        // 540 - 100 = 440. y uses the view's measured height rather than viewSize.
        owner.moveTo(
                (int) (xRatio * screenWidth - viewSize / 2f),
                (int) (yRatio * screenHeight - owner.view.getHeight() / 2f)
        );

        // 移动后刷新位置信息
        FloatWindow<?> floatWindow = owner.floatWindow;
        Runnable refresh = owner::dismiss;
        // Posted with the window as token at the current uptime, so the refresh runs after this
        // run returns and can be removed by that token.
        FloatWindow.mainHandler.postAtTime(refresh, floatWindow, SystemClock.uptimeMillis() + 0L);
    }
}
