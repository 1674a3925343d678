/*
 * Animator listener that fades the content layout's a view, and its b view when visible, in from
 * transparent as its animation starts, and calls the bar's e method when the animation ends.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarShowListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.bar.e();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) this.bar.j;
        snackbarContentLayout.a.setAlpha(0.0f);
        long totalDuration = (long) this.bar.c;
        long fadeDuration = (long) this.bar.a;
        // The fade lasts a and is delayed by c minus a, so it ends at c; for example c = 250 and a
        // = 180 give a 70 ms delay and a fade running from 70 to 250 ms.
        snackbarContentLayout.a.animate().alpha(1.0f).setDuration(fadeDuration).setInterpolator(snackbarContentLayout.c).setStartDelay(totalDuration - fadeDuration).start();
        if (snackbarContentLayout.b.getVisibility() == 0) {
            snackbarContentLayout.b.setAlpha(0.0f);
            snackbarContentLayout.b.animate().alpha(1.0f).setDuration(fadeDuration).setInterpolator(snackbarContentLayout.c).setStartDelay(totalDuration - fadeDuration).start();
        }
    }

    public SnackbarShowListener(BaseTransientBottomBar baseTransientBottomBar) {
        this.bar = baseTransientBottomBar;
    }
}
