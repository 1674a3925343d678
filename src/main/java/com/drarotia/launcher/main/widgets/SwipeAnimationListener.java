/*
 * Calls removeFragment on its ControllerSwipeLayout when the animation it listens to is cancelled
 * or ends. An Animator that is cancelled reports onAnimationCancel and then onAnimationEnd, so one
 * cancel reaches removeFragment twice.
 */
package com.drarotia.launcher.main.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeAnimationListener extends AnimatorListenerAdapter {
    public final ControllerSwipeLayout swipeLayout;

    @Override
    public void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        super.onAnimationCancel(animation);
        this.swipeLayout.removeFragment();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        super.onAnimationEnd(animation);
        this.swipeLayout.removeFragment();
    }

    public SwipeAnimationListener(ControllerSwipeLayout swipeLayout) {
        super();
        this.swipeLayout = swipeLayout;
    }
}
