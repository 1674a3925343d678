/*
 * Each animation frame calls moveTo with the animator's current float as x and the stored y, both
 * truncated to int, so frames that land on the same pixel trigger no window update.
 */
package app.floatwindow2;

import android.animation.ValueAnimator;

/**
 * 固定Y坐标，X方向上的动画过渡
 */
public final class FloatYAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final FloatTouchListener owner;
    public final float v1;

    public FloatYAnimatorListener(FloatTouchListener owner, float v1) {
        this.owner = owner;
        this.v1 = v1;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        owner.moveTo((int) (float) valueAnimator.getAnimatedValue(), (int) v1);
    }
}
