/*
 * Draws a row of three filled dots inside a fixed square view, in the color held by textColor.
 */
package com.drarotia.launcher.main.rubbish.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.drarotia.launcher.beta.R;

import kotlin.jvm.internal.Intrinsics;

import app.ui2.ViewExtensions;

public final class RubbishClearProcessView extends View {
    public final int dotCount;
    public final int dotGap;
    public final int dotSize;
    public final Paint paint;
    public int textColor;

    public RubbishClearProcessView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.dotSize = ViewExtensions.resolveDimen(3, this);
        this.dotGap = ViewExtensions.resolveDimen(3, this);
        this.dotCount = 3;
        this.paint = new Paint();
        this.textColor = ContextCompat.getColor(context, R.color.SF_Color18);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        this.paint.setColor(this.textColor);
        int count = this.dotCount;
        for (int i = 0; i < count; i++) {
            // Dot i is centered at dotSize/2 + i*(dotGap+dotSize) on the vertical midline. If
            // dotSize and dotGap both resolve to 6, the centers fall at 3, 15 and 27 with radius
            // 3. Integer division truncates odd sizes.
            canvas.drawCircle(this.dotSize / 2 + (this.dotGap * i) + (this.dotSize * i), getHeight() / 2, this.dotSize / 2, this.paint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs and always requests an exact square sized by resolveDimen(15,
        // this).
        super.onMeasure(MeasureSpec.makeMeasureSpec(ViewExtensions.resolveDimen(15, this), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(ViewExtensions.resolveDimen(15, this), MeasureSpec.EXACTLY));
    }

    public final void setTextColor(int textColor) {
        this.textColor = textColor;
        // invalidate schedules onDraw so the new color is shown.
        invalidate();
    }
}
