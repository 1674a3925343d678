/*
 * Draws a ring of 50 tick marks around a centered "N%" label, lighting ticks clockwise from the
 * top in proportion to progress. onSizeChanged fixes the center and radius, setProgress stores the
 * label value and the tick-driving progressValue and then invalidates, and onDraw reads these
 * fields to paint. setProgressX also zeroes progressValue and resets the step fields before
 * starting a ProgressAnimationTask on a new thread, which is why setProgress is synchronized.
 */
package com.drarotia.launcher.main.carservice.utilities.item.mem.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;


import app.ui2.DisplayUtilsKt;

import animation.ProgressAnimationTask;

import com.drarotia.launcher.beta.R;

import kotlin.jvm.internal.Intrinsics;

public final class CircleGearView2 extends View {
    /**
     * Ticks are always drawn in this color; lit and dim ticks differ only by alpha.
     */
    public int arcColor = ContextCompat.getColor(getContext(), R.color.SF_Color12);
    public int centerX;
    public int centerY;
    public final int maxProgress = 100;
    /**
     * Read only by setProgressX, which divides it by 10 to get stepInterval (600 gives 60).
     */
    public long animDuration = 600;
    public Paint paint = new Paint();
    /**
     * Value shown in the label; setProgress clamps negatives to 0.
     */
    public int progress = 1;
    /**
     * Decides how many ticks are opaque: setProgress stores the clamped value plus one, and
     * setProgressX resets it to 0.
     */
    public double progressValue;
    /**
     * Distance from the center to the outer end of each tick; it is 0 until onSizeChanged first
     * runs.
     */
    public int radius;
    /**
     * Tick length: each tick runs inward from radius to radius minus ringWidth.
     */
    public float ringWidth = DisplayUtilsKt.dpToPx(getContext(), 8);
    /**
     * stepInterval, stepScale and step are assigned only in setProgressX within this class.
     */
    public float stepInterval;
    public double stepScale;
    public float strokeWidth = DisplayUtilsKt.dpToPx(getContext(), 1);
    public int step;
    public int textColor = ContextCompat.getColor(getContext(), R.color.SF_Color12);
    public float textSize = DisplayUtilsKt.dpToPx(getContext(), 16);
    public static final int INITIAL_VALUE = 0;

    public CircleGearView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "mContext");
        // Makes sure onDraw is called for this view.
        setWillNotDraw(false);
        this.paint = new Paint();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        canvas.save();
        this.paint.setStrokeWidth(0.0f);
        this.paint.setColor(this.textColor);
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTextSize(this.textSize);
        String text = new StringBuilder().append(this.progress).append('%').toString();
        float measureText = this.paint.measureText(text);
        Paint paint2 = this.paint;
        Rect rect = new Rect();
        paint2.getTextBounds(text, 0, text.length(), rect);
        // drawText takes a baseline y, so adding half the glyph height to centerY puts the middle
        // of the digits roughly on the center.
        float height = ((float) rect.height()) / ((float) 2);
        int cx = this.centerX;
        float textX = ((float) cx) - (measureText / ((float) 2));
        int cy = this.centerY;
        float textY = height + ((float) cy);
        Paint paint3 = this.paint;
        Intrinsics.checkNotNull(paint3);
        canvas.drawText(text, textX, textY, paint3);
        this.paint.setStrokeWidth(this.strokeWidth);
        // 50 ticks around the ring; ticks below the current progress are opaque
        for (int i = 0; i < 50; i++) {
            this.paint.setColor(this.arcColor);
            // Tick i is opaque while i < progressValue / 100 × 50; progressValue 41 gives 20.5,
            // which lights ticks 0 to 20 (21 ticks) and dims the rest to alpha 51.
            this.paint.setAlpha(i < this.progressValue / this.maxProgress * 50 ? 255 : 51);
            float max = this.maxProgress;
            float x = this.centerX;
            float y = this.centerY;
            float r = this.radius;
            float full = 360;
            // Tick angle in degrees, starting from the top of the circle
            float angle = (i * 1.0f / 50 * max * full / max + 270.0f) % full;
            float radians = (float) (angle * 3.141592653589793d / 180.0d);
            // Each branch yields the same point as center + r·(cos a, sin a) in screen
            // coordinates, with the exact 90, 180 and 270 cases set directly.
            if (angle < 90.0f) {
                double d = radians;
                x = (float) Math.cos(d) * r + x;
                y += (float) Math.sin(d) * r;
            } else if (angle == 90.0f) {
                y += r;
            } else if (angle > 90.0f && angle < 180.0f) {
                double d2 = (float) ((180 - angle) * 3.141592653589793d / 180.0d);
                x -= (float) Math.cos(d2) * r;
                y += (float) Math.sin(d2) * r;
            } else if (angle == 180.0f) {
                x -= r;
            } else if (angle > 180.0f && angle < 270.0f) {
                double d3 = (float) ((angle - 180) * 3.141592653589793d / 180.0d);
                x -= (float) Math.cos(d3) * r;
                y -= (float) Math.sin(d3) * r;
            } else if (angle == 270.0f) {
                y -= r;
            } else {
                double d4 = (float) ((full - angle) * 3.141592653589793d / 180.0d);
                x = (float) Math.cos(d4) * r + x;
                y -= (float) Math.sin(d4) * r;
            }
            PointF pointF = new PointF(x, y);
            float radiusF = this.radius;
            float scaled = 1.0f * radiusF;
            float ring = this.ringWidth;
            // The weighted average places the inner end at fraction (r − ringWidth) / r along the
            // line from the center, for example at distance 56 when r = 72 and ringWidth = 16.
            float outerWeight = scaled / ring;
            float innerWeight = scaled / (radiusF - ring);
            float px = pointF.x;
            float weightSum = outerWeight + innerWeight;
            // Inner end of the tick, between the outer point and the center
            float endX = (this.centerX * innerWeight + outerWeight * px) / weightSum;
            float py = pointF.y;
            float endY = (innerWeight * this.centerY + outerWeight * py) / weightSum;
            float one = 1;
            Paint paint4 = this.paint;
            Intrinsics.checkNotNull(paint4);
            // The start point simplifies to (px, py), so each line runs from the outer point to
            // the inner end.
            canvas.drawLine((endX * one + (px * 2 - endX)) / 2, (one * endY + (py * 2 - endY)) / 2, endX, endY, paint4);
        }
        canvas.restore();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // For example, 200 × 160 px gives center (100, 80) and minHalf 80; with ringWidth 16 the
        // radius is 80 − 8 = 72, and integer halving drops the odd pixel of odd sizes.
        int halfWidth = w / 2;
        this.centerX = halfWidth;
        int halfHeight = h / 2;
        this.centerY = halfHeight;
        int minHalf = halfWidth;
        if (halfWidth > halfHeight) {
            minHalf = halfHeight;
        }
        // Subtracting half the ring width keeps the outer tick ends inside the nearer edge of the
        // view.
        this.radius = (int) (((float) minHalf) - (this.ringWidth / ((float) 2)));
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Sets the label and the clamped value through setProgress, then zeroes progressValue so draws
     * after this show all ticks dim, sets stepInterval = 600 / 10 = 60 and stepScale = 200 / 3600
     * ≈ 0.0556, and passes the target value to a ProgressAnimationTask on a new thread.
     */
    public final void setProgressX(int value) {
        setProgress(value);
        this.stepInterval = 0.0f;
        this.stepScale = 0.0d;
        float interval = (float) (((int) this.animDuration) / 10);
        this.stepInterval = interval;
        this.progressValue = (double) 0.0f;
        this.stepScale = (double) (200.0f / (interval * interval));
        this.step = 0;
        new Thread(new ProgressAnimationTask(this, value)).start();
    }

    /**
     * Synchronized on the view instance, so calls from different threads run one at a time.
     */
    public final synchronized void setProgress(int value) {
        boolean valid = false;
        // A negative value is treated as 0.
        if (value < 0) {
            this.progress = 1;
            value = 0;
        }
        this.progress = value;
        if (value >= 0) {
            valid = true;
        }
        if (valid) {
            int max = this.maxProgress;
            // Values above 100 are capped, leaving progressValue at 101, which lights all 50
            // ticks.
            if (value > max) {
                this.progressValue = (double) (max + 1);
                value = max;
            }
            if (value <= max) {
                // For example, 40 gives progressValue 41 and lights 21 ticks, while 0 gives 1 and
                // still lights tick 0; invalidate schedules the redraw.
                this.progressValue = (double) (value + 1);
                invalidate();
                return;
            }
            return;
        }
        throw new IllegalArgumentException("progress not less than 0".toString());
    }
}
