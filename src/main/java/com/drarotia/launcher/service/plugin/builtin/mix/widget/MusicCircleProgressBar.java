/*
 * Draws a single anti-aliased ring centred in the view and sized to its shorter side. The
 * constructor sets up both paints from theme colours with the same stroke width. onDraw strokes
 * the ring with bgPaint only, using fgPaint's stroke width to inset the radius.
 */
package com.drarotia.launcher.service.plugin.builtin.mix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.drarotia.launcher.beta.R;

import kotlin.jvm.internal.Intrinsics;

import app.ui2.ViewExtensions;

public final class MusicCircleProgressBar extends View {
    public final Paint bgPaint;
    public final Paint fgPaint;

    public MusicCircleProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so both rings get smooth edges.
        this.bgPaint = new Paint(1);
        this.fgPaint = new Paint(1);
        new RectF();
        MusicCircleProgressBar musicProgressBar = this;
        int resolveColor = ViewExtensions.resolveColor(R.color.SF_Color09, musicProgressBar);
        Paint paint = this.bgPaint;
        paint.setColor(resolveColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ViewExtensions.resolveDimen(2, musicProgressBar));
        this.fgPaint.setColor(ViewExtensions.resolveColor(R.color.SF_Color12, musicProgressBar));
        Paint paint2 = this.fgPaint;
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(ViewExtensions.resolveDimen(2, musicProgressBar));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        float width = ((float) getWidth()) / 2.0f;
        float height = ((float) getHeight()) / 2.0f;
        // For a 100x60 view the centre is (50,30) and min is 30; subtracting half the stroke width
        // keeps the outer edge of the stroke at 30, touching the shorter side without being
        // clipped.
        float min = Math.min(width, height);
        Paint paint = this.bgPaint;
        canvas.drawCircle(width, height, min - (this.fgPaint.getStrokeWidth() / 2.0f), paint);
    }
}
