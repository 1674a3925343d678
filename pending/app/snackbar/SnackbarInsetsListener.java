/*
 * Copies the system window insets delivered to a view onto a Material bottom bar, then calls that
 * bar's g method.
 */
package app.snackbar;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarInsetsListener implements OnApplyWindowInsetsListener {
    public final BaseTransientBottomBar bar;

    public SnackbarInsetsListener(BaseTransientBottomBar baseTransientBottomBar) {
        this.bar = baseTransientBottomBar;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        BaseTransientBottomBar baseTransientBottomBar = this.bar;
        // All three fields are written before g() runs, so g() sees the new bottom, left and right
        // values together; the top inset is never read.
        baseTransientBottomBar.m = windowInsetsCompat.getSystemWindowInsetBottom();
        baseTransientBottomBar.n = windowInsetsCompat.getSystemWindowInsetLeft();
        baseTransientBottomBar.o = windowInsetsCompat.getSystemWindowInsetRight();
        baseTransientBottomBar.g();
        // The insets are returned unchanged, so they are not consumed here.
        return windowInsetsCompat;
    }
}
