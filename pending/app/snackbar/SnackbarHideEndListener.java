/*
 * Animator listener that ignores the animation's start and, once it ends, calls the bar's d
 * method; the variant argument is accepted but not kept.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarHideEndListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public SnackbarHideEndListener(BaseTransientBottomBar baseTransientBottomBar, int variant) {
        this.bar = baseTransientBottomBar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.bar.d();
    }
}
