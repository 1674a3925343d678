/*
 * Draws the indicator as a plain or rounded rectangle from the rect and paint inherited from
 * ShapeDrawer. The form is chosen by the shape code fixed at construction.
 */
package drawer;

import android.graphics.Canvas;

import kotlin.jvm.internal.Intrinsics;

import com.zhpan.indicator.option.IndicatorOptions;

public final class RectDrawer extends ShapeDrawer {
    // 0 draws a plain rectangle, anything else a rounded one.
    public final int shape;

    public RectDrawer(IndicatorOptions indicatorOptions, int n) {
        super(indicatorOptions);
        this.shape = n;
        Intrinsics.checkNotNullParameter(indicatorOptions, "indicatorOptions");
    }

    @Override
    public final void drawIndicator(Canvas canvas, float x, float y) {
        switch (shape) {
            case 0:
                Intrinsics.checkNotNullParameter(canvas, "canvas");
                canvas.drawRect(rect, paint);
                return;
            default:
                Intrinsics.checkNotNullParameter(canvas, "canvas");
                // Here x and y are the corner radii passed to drawRoundRect, not a position. For
                // example, 4 and 4 rounds each corner by 4 pixels.
                canvas.drawRoundRect(rect, x, y, paint);
                return;
        }
    }
}
