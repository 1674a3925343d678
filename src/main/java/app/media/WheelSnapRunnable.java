/*
 * Polls a WheelView's scroll to find when it stops, then snaps it to the nearest item. While
 * scrollY keeps changing, the runnable records it and reposts scrollerTask after checkDelay. Once
 * two checks agree, the remainder past an item boundary picks snapToCurrent or snapToNext, which
 * scroll and set selectedIndex offset by the wheel's offset.
 */
package app.media;

import com.drarotia.launcher.main.widgets.WheelView;

public final class WheelSnapRunnable implements Runnable {

    public final WheelView wheelView;

    public WheelSnapRunnable(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void run() {
        boolean snapBack;
        int scrollY = this.wheelView.getScrollY();
        WheelView wheelView = this.wheelView;
        int diff = wheelView.lastScrollY - scrollY;
        // Unchanged since the last check means scrolling has ended; otherwise the else branch
        // keeps polling.
        if (diff == 0) {
            // Scrolling has stopped: snap to the nearest item
            int lastScrollY = wheelView.lastScrollY;
            int itemHeight = wheelView.itemHeight;
            // itemHeight must be nonzero or these divisions throw. Example: itemHeight 50 and
            // lastScrollY 130 give remainder 30 and index 2.
            int remainder = lastScrollY % itemHeight;
            int index = lastScrollY / itemHeight;
            // Already aligned on a boundary, so only the index is set and no scroll runs.
            if (remainder == 0) {
                wheelView.selectedIndex = wheelView.offset + index;
                return;
            }
            // More than half an item past goes forward; exactly half (25 of 50) snaps back. With
            // 130, 30 > 25 chooses snapToNext.
            if (remainder > itemHeight / 2) {
                snapBack = false;
            } else {
                snapBack = true;
            }
            if (snapBack) {
                // Posted so the smooth scroll runs on the view's next message-queue pass rather
                // than inside this callback.
                wheelView.post(() -> snapToCurrent(wheelView, remainder, index));
            } else {
                wheelView.post(() -> snapToNext(wheelView, remainder, index));
            }
        } else {
            // Records the current position so the next check can tell whether it moved.
            wheelView.lastScrollY = wheelView.getScrollY();
            this.wheelView.postDelayed(this.wheelView.scrollerTask, this.wheelView.checkDelay);
        }
    }

    public static final void snapToCurrent(WheelView wheelView, int remainder, int index) {
        // Example: lastScrollY 110, remainder 10 scrolls to 100 and selects offset + 2.
        wheelView.smoothScrollTo(0, wheelView.lastScrollY - remainder);
        wheelView.selectedIndex = wheelView.offset + index;
    }

    public static final void snapToNext(WheelView wheelView, int remainder, int index) {
        // Example: lastScrollY 130, remainder 30, itemHeight 50 scrolls to 150 and selects offset
        // + 3.
        wheelView.smoothScrollTo(0, wheelView.lastScrollY - remainder + wheelView.itemHeight);
        wheelView.selectedIndex = wheelView.offset + index + 1;
    }
}
