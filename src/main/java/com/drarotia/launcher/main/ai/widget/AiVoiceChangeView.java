/*
 * Draws a row of rounded vertical bars, one per entry in amplitudes, each centred in a strip of
 * fixed height, with a dot for any amplitude too small to make one height step. onDraw reads the
 * public amplitudes list on every pass, so code that changes the list must invalidate the view to
 * see new bars. onMeasure keeps the height to a full bar plus its caps, while the width follows
 * the parent's spec.
 */
package com.drarotia.launcher.main.ai.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.drarotia.launcher.beta.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.ui2.ViewExtensions;

import kotlin.collections.CollectionsKt;

public final class AiVoiceChangeView extends View {

    /**
     * Read only in onDraw; bar i is drawn at x = i * barSpacing, so bars that reach past the
     * view's width are clipped.
     */
    public final ArrayList<Integer> amplitudes = new ArrayList<>();
    public final RectF rect = new RectF();

    public final float strokeWidth = ViewExtensions.resolveDimen(3, this);
    public final float barSpacing = ViewExtensions.resolveDimen(6, this);
    public final float maxBarHeight = ViewExtensions.resolveDimen(18, this);

    public final Paint paint = new Paint(1);

    public final int maxAmplitude = 34;
    public final int amplitudeDivisor = 6;
    /**
     * Height of one step: a full six-step bar is exactly maxBarHeight long, before the round caps
     * are added.
     */
    public final float heightStep = maxBarHeight / amplitudeDivisor;

    public AiVoiceChangeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        paint.setColor(ViewExtensions.resolveColor(R.color.SF_Color12, this));
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int i = 0;
        Iterator<Integer> iterator = amplitudes.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int i2 = i + 1;
            // Guards the running index against int overflow; throwIndexOverflow throws, so the
            // following throw null is never reached.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Integer division turns the raw value into a step count: 5 gives 0 (a dot), 13 gives
            // 2, and 36 gives 6, a full bar.
            int intValue = ((Number) next).intValue() / amplitudeDivisor;
            // Half a stroke is added so the first bar's round cap is not cut off at the left edge;
            // bar 2 is centred at 2 * barSpacing + strokeWidth / 2.
            float f = (i * barSpacing) + (strokeWidth / 2);
            if (intValue == 0) {
                canvas.drawCircle(f, (float) (getHeight() / 2), strokeWidth / ((float) 2), paint);
            } else {
                // Line length is the steps times heightStep plus one stroke, so the round caps
                // stay inside; 2 steps give 2 * heightStep + strokeWidth, centred on the view's
                // middle.
                float f2 = (intValue * heightStep) + strokeWidth;
                rect.set(f, (((float) getHeight()) - f2) / ((float) 2), f, (((float) getHeight()) + f2) / ((float) 2));
                RectF rect = this.rect;
                canvas.drawLine(rect.left, rect.top, rect.right, rect.bottom, paint);
            }
            i = i2;
        }
    }

    @Override
    public final void onMeasure(int i, int i2) {
        // 1073741824 is MeasureSpec.EXACTLY, so the height is always maxBarHeight + strokeWidth,
        // the length of a six-step bar plus its caps.
        super.onMeasure(i, MeasureSpec.makeMeasureSpec((int) (maxBarHeight + strokeWidth), 1073741824));
    }
}
