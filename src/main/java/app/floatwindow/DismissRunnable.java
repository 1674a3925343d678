/*
 * Runnable that FloatWindow posts on its main handler so that the window's drag handler gets
 * refreshed.
 */
package app.floatwindow;

import androidx.annotation.NonNull;

import app.floatwindow2.FloatDragBase;

public final class DismissRunnable implements Runnable {

    /**
     * Only run's switch reads this; FloatWindow passes 18.
     */
    public final int mode;

    @NonNull
    public final FloatWindow owner;

    public DismissRunnable(FloatWindow floatWindow, int mode) {
        this.mode = mode;
        this.owner = floatWindow;
    }

    @Override
    public final void run() {
        // Every mode value ends in the same call. A null content, as before setDraggable, makes
        // the task do nothing.
        switch (this.mode) {
            case 0: {
                FloatDragBase content = this.owner.content;
                if (content != null) {
                    content.refresh();
                }
                return;
            }
            default: {
                FloatDragBase content = this.owner.content;
                if (content != null) {
                    content.refresh();
                }
                return;
            }
        }
    }
}
