/*
 * Tracks the configuration's orientation. When the orientation changes while a FloatWindow with a
 * drag handler is showing, it queues a FloatSnapRunnable carrying the view's position as ratios of
 * the screen. The listener must be a FloatWindow, since it is cast to one.
 */
package app.floatwindow;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import app.floatwindow2.FloatDragBase;
import app.floatwindow2.FloatSnapRunnable;

public final class OrientationWatcher implements ComponentCallbacks {
    public OrientationListener listener;
    public int orientation;

    /**
     * The starting orientation comes from the given configuration, so a callback reporting that
     * same orientation is ignored.
     */
    public OrientationWatcher(@NonNull Configuration configuration) {
        this.orientation = configuration.orientation;
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration configuration) {
        int oldOrientation = this.orientation;
        int newOrientation = configuration.orientation;
        if (oldOrientation != newOrientation) {
            this.orientation = newOrientation;
            OrientationListener orientationListener = this.listener;
            if (orientationListener != null) {
                FloatWindow floatWindow = (FloatWindow) orientationListener;
                if (floatWindow.showing) {
                    FloatDragBase dragBase = floatWindow.content;
                    if (dragBase != null) {
                        // Keep the floating view at the same relative screen position after rotation
                        int width = dragBase.view.getWidth();
                        int height = dragBase.view.getHeight();
                        int left = dragBase.viewX - dragBase.visibleLeft;
                        int top = dragBase.viewY - dragBase.visibleTop;
                        float leftPosition = left;
                        // Ratio of the view's centre to the screen width, pinned to 0 at the left
                        // edge and 1 at the right edge. With screenWidth 1000 and width 100, left
                        // 450 gives (50+450)/1000 = 0.5, and left 900 gives 1.
                        float xRatio = leftPosition < 1.0F ? 0.0F : Math.abs(dragBase.screenWidth - (left + width)) < 1.0F ? 1.0F : (width / 2.0F + leftPosition) / dragBase.screenWidth;
                        float topPosition = top;
                        // The same rule applied vertically, using height, top and screenHeight.
                        float yRatio = topPosition < 1.0F ? 0.0F : Math.abs(dragBase.screenHeight - (top + height)) < 1.0F ? 1.0F : (height / 2.0F + topPosition) / dragBase.screenHeight;
                        FloatWindow owner = dragBase.floatWindow;
                        FloatSnapRunnable snapRunnable = new FloatSnapRunnable(dragBase, xRatio, width, yRatio);
                        long uptime = SystemClock.uptimeMillis() + 100L;
                        // Runs 100 ms later with the owner as token, so FloatWindow.destroy can
                        // cancel a pending snap.
                        FloatWindow.mainHandler.postAtTime(snapRunnable, owner, uptime);
                    }
                }
            }
        }
    }

    @Override
    public final void onLowMemory() {
    }

    public interface OrientationListener {
    }
}
