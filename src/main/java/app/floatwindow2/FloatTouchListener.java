/*
 * Drags a floating window with the finger and, on release, animates it to the nearest edge. DOWN
 * records where the finger touched inside the view. MOVE positions the window so that point stays
 * under the finger, clamped at zero, and flags a drag after 1dp of travel. UP or CANCEL chooses an
 * edge from the half of the frame the finger is in, then runs a ValueAnimator whose listener moves
 * one axis while holding the other fixed. It relies on screenWidth, screenHeight, visibleLeft and
 * visibleTop having been filled by dismiss beforehand.
 */
package app.floatwindow2;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;

public final class FloatTouchListener extends FloatDragBase {
    /**
     * Touch point relative to the view at DOWN, subtracted later so the window keeps that point
     * under the finger.
     */
    public float downX;
    public float downY;
    public boolean moved;
    private float downRawX;
    private float downRawY;
    // 0: 吸附到左右边缘，1: 吸附到上下边缘
    public final int dockAxis;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                moved = false;
                // Returning false on DOWN leaves the view's own click handling intact.
                return false;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // Subtracting the frame's offset converts screen coordinates into the visible
                // frame's coordinates.
                float x = event.getRawX() - visibleLeft;
                float y = event.getRawY() - visibleTop;

                // 到达最边界
                if (dockAxis == 0) {
                    float offsetX = x - downX;
                    if (offsetX < 0) {
                        offsetX = 0;
                    }
                    float targetX = screenWidth - v.getWidth();
                    //判断是否超出
                    if (x < screenWidth / 2f) {
                        targetX = 0;
                    } else if (targetX < 0) {
                        targetX = 0;
                    }

                    float offsetY = y - downY;

                    //时长
                    long duration = (long) (Math.abs(targetX - offsetX) / 2);
                    final long maxDur = 800;
                    if (duration > maxDur) {
                        duration = maxDur;
                    }
                    //坐标记录
                    String odds = (int) targetX + "," + (int) offsetY;
                    SPUtils.getInstance().put("LAST_POSITION", odds);
                    ValueAnimator current = ValueAnimator.ofFloat(offsetX, targetX);
                    current.setDuration(duration);
                    current.addUpdateListener(new FloatYAnimatorListener(this, offsetY));
                    current.start();

                } else if (dockAxis == 1) {
                    float offsetX = x - downX;

                    float offsetY = y - downY;
                    if (offsetY < 0) {
                        offsetY = 0;
                    }
                    float targetY = screenHeight - v.getHeight();
                    //判断是否超出
                    if (y < screenHeight / 2f) {
                        targetY = 0;
                    } else if (targetY < 0) {
                        targetY = 0;
                    }

                    //时长
                    long duration = (long) (Math.abs(targetY - offsetY) / 2);
                    final long maxDur = 800;
                    if (duration > maxDur) {
                        duration = maxDur;
                    }
                    ValueAnimator current = ValueAnimator.ofFloat(offsetY, targetY);
                    current.setDuration(duration);
                    current.addUpdateListener(new FloatXAnimatorListener(this, offsetX));
                    current.start();
                }

                // Returning true after a drag consumes the release so no click follows; the
                // finally block clears the flag for the next gesture.
                try {
                    return moved;
                } finally {
                    moved = false;
                }
            }
            default: {
                return false;
            }

            case MotionEvent.ACTION_MOVE: {
                float x = event.getRawX() - visibleLeft;
                float y = event.getRawY() - visibleTop;

                // Clamped only on the low side, so the window can be dragged past the right or
                // bottom edge.
                float targetX = x - downX;
                if (targetX < 0) {
                    targetX = 0;
                }

                float targetY = y - downY;
                if (targetY < 0) {
                    targetY = 0;
                }
                moveTo((int) targetX, (int) targetY);

                if (!moved) {
                    // 移动超过 1dp 视为拖动
                    float touchSlop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f,
                            Resources.getSystem().getDisplayMetrics());
                    // Once moved is true, the slop check is skipped for the rest of the gesture,
                    // while the view still receives the events.
                    if (Math.abs(downRawX - event.getRawX()) >= touchSlop || Math.abs(downRawY - event.getRawY()) >= touchSlop) {
                        moved = true;
                        return false;
                    }
                }
                return false;
            }
        }
    }

    public FloatTouchListener() {
        // Always docks to the left or right edge, since no constructor sets the other axis.
        dockAxis = 0;
    }

}
