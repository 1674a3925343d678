/*
 * Wraps a scrollable child inside a ViewPager2 so that drags along the pager's axis scroll the
 * child until the child reaches its edge. On each intercepted touch it finds the nearest
 * ViewPager2 ancestor. On a down event it tells its parent chain not to intercept. On a move event
 * it lets the pager intercept only when the drag runs across the pager's axis, or when the child
 * cannot scroll further that way. Only the first child is examined, and the host never intercepts
 * events for itself because of this logic.
 */
package com.drarotia.launcher.main.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

public final class NestedScrollableHost extends ConstraintLayout {
    public float downX;
    public float downY;
    public int touchSlop;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");

        ViewPager2 parentViewPager = this.getParentViewPager();
        if (parentViewPager != null) {
            int ori = parentViewPager.getOrientation();

            // If the child cannot scroll either way along the pager's axis, the pager is left to
            // handle the gesture normally.
            if (!this.canScrollInOrientation(-1f, ori) && !this.canScrollInOrientation(1f, ori)) {
                return super.onInterceptTouchEvent(e);
            }

            // 0 is ACTION_DOWN and 2 is ACTION_MOVE. Blocking interception at down keeps the pager
            // from grabbing the gesture before its direction is known.
            if (e.getAction() == 0) {
                this.downX = e.getX();
                this.downY = e.getY();
                // The request goes to the direct parent, and a ViewGroup passes it on up, so it
                // reaches the ViewPager2.
                this.getParent().requestDisallowInterceptTouchEvent(true);
            } else if (e.getAction() == 2) {
                // 按滑动方向决定是否允许父ViewPager2拦截
                float deltaX = e.getX() - this.downX;
                float deltaY = e.getY() - this.downY;
                boolean ori2 = ori == 0;
                // Movement along the pager's axis is halved before comparison. Example with a
                // horizontal pager, dx 40, dy 30 and slop 16: scaledDx is 20 and scaledDy is 30,
                // so the drag counts as perpendicular.
                float scaledDx = ((float) Math.abs(deltaX)) * (ori2 ? 0.5f : 1.0f);
                float scaledDy = ((float) Math.abs(deltaY)) * (ori2 ? 1.0f : 0.5f);
                // Until either scaled distance passes the touch slop, the permission set at down
                // stays in force.
                if (scaledDx > (float) this.touchSlop || scaledDy > (float) this.touchSlop) {
                    // A drag across the pager's axis lets the pager intercept. A drag along it
                    // keeps the pager out only while the child can still scroll in that direction.
                    if (ori2 == (scaledDy > scaledDx)) {
                        this.getParent().requestDisallowInterceptTouchEvent(false);
                    } else if (this.canScrollInOrientation(ori2 ? deltaX : deltaY, ori)) {
                        this.getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        this.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
        }

        // The host's own interception is always left to the superclass; only the parent's
        // permission is changed.
        return super.onInterceptTouchEvent(e);
    }

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");

        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private final ViewPager2 getParentViewPager() {
        ViewParent candidate;
        // Walks up the parents until it finds a ViewPager2. Reaching a parent that is not a View,
        // or null, returns null.
        for (candidate = this.getParent(); !(candidate instanceof View) || !(candidate instanceof ViewPager2); candidate = ((View) candidate).getParent()) {
            if (!(candidate instanceof View)) {
                return null;
            }
        }

        return (ViewPager2) candidate;
    }

    private final View getChild() {
        return this.getChildCount() > 0 ? this.getChildAt(0) : null;
    }

    public final boolean canScrollInOrientation(float direction, int orientation) {
        // The sign is negated because a positive finger delta scrolls content toward its start.
        // Example: a drag to the right gives -1, which asks canScrollHorizontally(-1).
        int delta = -((int) Math.signum(direction));
        boolean canScroll = false;
        if (orientation != 0) {
            if (orientation != 1) {
                // Only 0 (horizontal) and 1 (vertical) are accepted; any other orientation throws.
                throw new IllegalArgumentException();
            }
            View child = this.getChild();
            if (child != null) {
                canScroll = child.canScrollVertically(delta);
            }
        } else {
            View child = this.getChild();
            if (child != null) {
                canScroll = child.canScrollHorizontally(delta);
            }
        }
        return canScroll;
    }
}
