/*
 * Draws a row of small teal bars from left to right, one bar for each unit of level. setValue
 * stores the level and invalidates, which triggers onDraw. Each bar is 3dp wide and 2dp tall, with
 * a 1dp gap between bars.
 */
package com.drarotia.launcher.main.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.ui2.DisplayUtilsKt;

public final class AirWindLevel extends View {
    public final Paint paint = new Paint();
    public int level;

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        // A negative level returns early. A level of 0 also draws nothing, because the loop body
        // never runs.
        if (this.level < 0) return;

        // 绘制风量指示条
        Intrinsics.checkNotNull(canvas);
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Sizes are converted from dp on every draw. Example at density 2: bars are 6px by 4px
        // with a 2px gap. Level 3 puts rects at x 0, 8 and 16, so the last one ends at 22px.
        int barWidth = DisplayUtilsKt.dpToPx(context, 3);
        Context context2 = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        int barHeight = DisplayUtilsKt.dpToPx(context2, 2);
        Context context3 = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "context");
        int barGap = DisplayUtilsKt.dpToPx(context3, 1);
        int x = 0;
        for (int i = 1; i <= this.level; i++) {
            canvas.drawRect(new Rect(x, 0, x + barWidth, barHeight), this.paint);
            x += barWidth + barGap;
        }
    }

    public final void setValue(int level) {
        this.level = level;
        this.invalidate();
    }

    public AirWindLevel(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        this.paint.setColor(Color.parseColor("#25D9D0"));
        // A null context leaves size null, and the check on the next line then throws.
        Integer size = context != null ? DisplayUtilsKt.dpToPx(context, 1) : null;
        Intrinsics.checkNotNull(size);
        this.paint.setStrokeWidth(size.intValue());
    }
}
