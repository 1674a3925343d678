/*
 * A TextView that draws a small "℃" just right of its text. onMeasure records the text's own width
 * as baseWidth. onDraw then draws the symbol at that x and sets the view's width to baseWidth plus
 * the symbol's text size, so a measure must run before a draw places the symbol correctly.
 */
package com.drarotia.launcher.main.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.StringUtils;

import kotlin.jvm.internal.Intrinsics;
import app.ui2.DisplayUtilsKt;

/**
 * 温度文本
 *   - 下标小摄氏度
 *
 */
public final class TemperatureTextView extends AppCompatTextView {
    public int baseWidth;
    public Paint paint;
    public int textPadding;

    public TemperatureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // baseWidth is the text's own width with its padding, not the measured width that onDraw
        // widens, so later measures do not push the symbol further right and a new text moves it.
        this.baseWidth = this.getCompoundPaddingLeft() + (int) Math.ceil(Layout.getDesiredWidth(this.getText(), this.getPaint())) + this.getCompoundPaddingRight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Empty text draws no symbol and leaves the width as it is.
        if (StringUtils.isEmpty(this.getText())) {
            return;
        }
        // The paint and padding are built once, on the first non-empty draw, so the symbol size
        // follows the text size as it was at that moment.
        if (this.paint == null) {
            // The view's paint is copied so that shrinking the symbol does not change the main
            // text.
            this.paint = new Paint(this.getPaint());
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            int dpToPx = DisplayUtilsKt.dpToPx(context, 8);
            this.textPadding = dpToPx;
            Paint paint = this.paint;
            if (paint != null) {
                paint.setTextSize(this.getTextSize() * 0.46f);
            }
        }

        if (canvas != null) {
            float x = (float) this.baseWidth;
            Paint paint2 = this.paint;
            Intrinsics.checkNotNull(paint2);
            // y is a baseline. Example with 40px text at density 2: the symbol is 18.4px, so y =
            // 16 + 18.4 = 34.4.
            float y = (float) this.textPadding + paint2.getTextSize();
            Paint paint3 = this.paint;
            Intrinsics.checkNotNull(paint3);
            canvas.drawText("℃", x, y, paint3);
        }

        float x2 = (float) this.baseWidth;
        Paint paint4 = this.paint;
        Intrinsics.checkNotNull(paint4);
        // Every draw sets the width to baseWidth plus the symbol size.
        this.setWidth(((int) (x2 + paint4.getTextSize())));
    }
}
