/*
 * Animator listener that, as its animation starts, fades the content layout's a view, and its b
 * view when visible, from opaque to transparent, then calls the bar's d method when the animation
 * ends.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarFadeOutListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public SnackbarFadeOutListener(BaseTransientBottomBar baseTransientBottomBar, int variant) {
        this.bar = baseTransientBottomBar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.bar.d();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Casting j to SnackbarContentLayout throws ClassCastException if the bar holds another
        // view type.
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) this.bar.j;
        snackbarContentLayout.a.setAlpha(1.0f);
        long fadeDuration = (long) this.bar.b;
        snackbarContentLayout.a.animate().alpha(0.0f).setDuration(fadeDuration).setInterpolator(snackbarContentLayout.c).setStartDelay(0).start();
        // A value of 0 is View.VISIBLE, so a hidden or gone b view is left untouched.
        if (snackbarContentLayout.b.getVisibility() == 0) {
            snackbarContentLayout.b.setAlpha(1.0f);
            snackbarContentLayout.b.animate().alpha(0.0f).setDuration(fadeDuration).setInterpolator(snackbarContentLayout.c).setStartDelay(0).start();
        }
    }
}
