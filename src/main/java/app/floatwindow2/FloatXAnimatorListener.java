/*
 * Each animation frame calls moveTo with the stored x and the animator's current float as y,
 * truncated to int, so frames that land on the same pixel trigger no window update.
 */
package app.floatwindow2;

import android.animation.ValueAnimator;

/**
 * 固定X坐标，Y方向上的动画过渡
 */
public final class FloatXAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final FloatTouchListener owner;
    public final float v;

    public FloatXAnimatorListener(FloatTouchListener owner, float v) {
        this.owner = owner;
        this.v = v;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        owner.moveTo(((int) v), (int) (float) valueAnimator.getAnimatedValue());
    }
}
