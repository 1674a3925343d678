/*
 * Picks one BaseDrawer from the options' indicatorStyle when constructed and forwards each draw
 * call to it. Style 2 gives a plain RectDrawer, style 4 a rounded RectDrawer, and every other
 * value a FallbackDrawer.
 */
package drawer;

import android.graphics.Canvas;

import kotlin.jvm.internal.Intrinsics;

import com.zhpan.indicator.option.IndicatorOptions;

public final class IndicatorDrawer implements Drawer {
    public BaseDrawer drawer;

    /**
     * Replaces any earlier drawer, so calling this again with new options switches the shape
     * drawn.
     */
    public final void initDrawer(IndicatorOptions indicatorOptions) {
        Intrinsics.checkNotNullParameter(indicatorOptions, "indicatorOptions");
        switch (indicatorOptions.indicatorStyle) {
            case 2:
            drawer = new RectDrawer(indicatorOptions,0);
            break;
            case 4:
                drawer = new RectDrawer(indicatorOptions,1);
                break;
            default:
                drawer = new FallbackDrawer(indicatorOptions);
        }
    }

    public IndicatorDrawer(IndicatorOptions indicatorOptions) {
        Intrinsics.checkNotNullParameter(indicatorOptions, "indicatorOptions");
        initDrawer(indicatorOptions);
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        BaseDrawer current = this.drawer;
        if (current != null) {
            current.draw(canvas);
        } else {
            // A null drawer throws an uninitialized-property exception naming mIDrawer, and the
            // throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("mIDrawer");
            throw null;
        }
    }
}
