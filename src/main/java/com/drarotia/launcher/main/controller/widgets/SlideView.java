/*
 * A horizontal slider drawn as a rounded rectangle, filled from the left edge up to progressX.
 * Dragging sets progressX from the touch x and reports the scaled progress to processChange on
 * each move, then to brightnessChange once on release. setCurrentValue maps a value in 0..maxValue
 * to a pixel position. While the width is still zero, the value waits in pendingValue and onLayout
 * applies it once the view has a size.
 */
package com.drarotia.launcher.main.controller.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.drarotia.launcher.beta.R;

import app.ui2.ViewExtensions;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SlideView extends View {
    /**
     * Called at most once per drag, on release, with the final progress.
     */
    public Function1<? super Integer, Unit> brightnessChange;
    /**
     * Called on every accepted move event with the current progress.
     */
    public Function1<? super Integer, Unit> processChange;
    public final Path clipPath;
    public boolean touching;

    public int fillColor;
    public int maxValue;
    /**
     * The last value accepted by setCurrentValue, kept even when it could not yet be drawn.
     */
    public int pendingValue;
    public float cornerRadius;
    public final Path fillPath;
    public final RectF rect;
    /**
     * The fill edge in pixels, from 0 to the width; getProgress reads it.
     */
    public float progressX;
    public boolean enable;
    public Paint paint;

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint = new Paint();
        clipPath = new Path();
        fillColor = ViewExtensions.resolveColor(R.color.SF_Color19, this);
        // The range is 0..255 until setMaxValue changes it.
        maxValue = 255;
        cornerRadius = ViewExtensions.resolveDimen(16, this);
        fillPath = new Path();
        rect = new RectF();
        enable = true;
    }

    public final int getProgress() {
        // Scales the pixel position to a value: progressX 150 on a 300-wide view with maxValue 255
        // gives 127.5, which rounds to 128. A zero width with progressX 0 gives 0/0 = NaN, hence
        // the check.
        float floatValue = progressX / getWidth() * maxValue;
        if (Float.isNaN(floatValue)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(floatValue);
    }

    public final Function1<Integer, Unit> getBrightnessChange() {
        return (Function1<Integer, Unit>) this.brightnessChange;
    }

    public final boolean getEnable() {
        return this.enable;
    }

    public final int getMaxValue() {
        return this.maxValue;
    }

    public final Function1<Integer, Unit> getProcessChange() {
        return (Function1<Integer, Unit>) this.processChange;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // 圆角矩形轮廓，用作裁剪区域
        clipPath.reset();
        clipPath.moveTo(cornerRadius, 0.0f);
        clipPath.lineTo(width - cornerRadius, 0.0f);
        // Each corner arc sits in a square of side 2*cornerRadius; the top-right arc sweeps 90
        // degrees from -90 (top) to 0 (right).
        rect.set(width - (2 * cornerRadius), 0.0f, width, 2 * cornerRadius);
        clipPath.arcTo(rect, -90.0f, 90.0f, false);
        clipPath.lineTo(width, height - cornerRadius);
        rect.set(width - (2 * cornerRadius), height - (2 * cornerRadius), width, height);
        clipPath.arcTo(rect, 0.0f, 90.0f, false);
        clipPath.lineTo(cornerRadius, height);
        rect.set(0.0f, height - (2 * cornerRadius), 2 * cornerRadius, height);
        clipPath.arcTo(rect, 90.0f, 90.0f, false);
        clipPath.lineTo(0.0f, cornerRadius);
        rect.set(0.0f, 0.0f, 2 * cornerRadius, 2 * cornerRadius);
        clipPath.arcTo(rect, 180.0f, 90.0f, false);
        clipPath.close();
        paint.setColor(0);
        canvas.drawPath(clipPath, paint);
        canvas.save();
        // Clipping to the outline rounds the corners of the fill; save and restore confine the
        // clip to this fill.
        canvas.clipPath(clipPath);
        float progressX = this.progressX;

        // 按当前进度填充
        final Path path = this.fillPath;
        path.reset();
        path.moveTo(0.0f, 0.0f);
        path.lineTo(progressX, 0.0f);
        path.lineTo(progressX, height);
        path.lineTo(0.0f, height);
        path.close();
        paint.setColor(fillColor);
        canvas.drawPath(path, paint);
        canvas.restore();
        super.onDraw(canvas);
    }

    @Override
    public final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs only when nothing has been placed yet and a value is waiting, such as when
        // setCurrentValue ran before layout while the width was 0.
        if ((progressX == 0.0f ? 1 : 0) != 0 && pendingValue != 0) {
            setCurrentValue(pendingValue);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (!enable) {
            return super.onTouchEvent(motionEvent);
        }
        if (motionEvent == null) {
            return false;
        } else {
            // Action 2 is MotionEvent.ACTION_MOVE and action 1 is ACTION_UP.
            if (motionEvent.getAction() == 2) {
                // Moves outside 0 < x <= width are ignored, which keeps progressX inside the view;
                // a tap without a move never sets touching, so it reports nothing on release.
                if (motionEvent.getX() > 0.0f && motionEvent.getX() <= getWidth()) {
                    progressX = motionEvent.getX();
                    boolean setter = true;
                    touching = setter;

                    if (processChange != null) {
                        processChange.invoke(getProgress());
                    }
                    ViewParent parent = getParent();
                    // Stops a scrolling parent from taking over the drag.
                    parent.requestDisallowInterceptTouchEvent(setter);
                }
            } else if (motionEvent.getAction() == 1) {
                // brightnessChange fires only if an accepted move happened since the last release.
                if (touching) {
                    if (brightnessChange != null) {
                        brightnessChange.invoke(getProgress());
                    }
                }
                touching = false;
            }
        }

        // Redraws after every event, ignored ones included, and returns true so this view keeps
        // receiving the rest of the gesture.
        invalidate();
        return true;
    }

    public final void setBrightnessChange(final Function1<? super Integer, Unit> value) {
        brightnessChange = value;
    }

    /** The value last given to setCurrentValue. */
    public final int getCurrentValue() {
        return pendingValue;
    }

    public final void setCurrentValue(final int n) {
        // Values above maxValue are dropped, not clamped, and pendingValue keeps its old value.
        if (n > maxValue) return;

        pendingValue = n;
        if (getWidth() <= 0) return;
        if (maxValue <= 0) return;

        // The arithmetic is integer before the float store: width 300, n 128 and maxValue 255 give
        // 38400/255 = 150.
        progressX = getWidth() * n / maxValue;
        invalidate();
    }

    public final void setEnable(final boolean enabled) {
        enable = enabled;
    }

    /**
     * progressX is not recomputed here; call setCurrentValue afterwards to redraw against the new
     * range.
     */
    public final void setMaxValue(final int maxValue) {
        this.maxValue = maxValue;
    }

    public final void setProcessChange(final Function1<? super Integer, Unit> value) {
        processChange = value;
    }
}
