package util;

import android.os.SystemClock;

/**
 * The app's click debounce, shared by every click listener: a click that comes within
 * {@link #MIN_CLICK_DELAY_TIME} ms of the last accepted one is a fast click, and the caller drops it.
 */
public final class ClickGuard {
    public static final long MIN_CLICK_DELAY_TIME = 500L;
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    private ClickGuard() {
    }

    /** @return true when this click follows the last accepted one too closely and must be dropped */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
