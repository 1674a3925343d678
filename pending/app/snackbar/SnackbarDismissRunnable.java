/*
 * Runnable holding one bar; each run calls that bar's d method and nothing else.
 */
package app.snackbar;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarDismissRunnable implements Runnable {
    public final BaseTransientBottomBar bar;

    public SnackbarDismissRunnable(BaseTransientBottomBar baseTransientBottomBar) {
        this.bar = baseTransientBottomBar;
    }

    @Override
    public final void run() {
        this.bar.d();
    }
}
