/*
 * Base for indicator drawers that holds the options, an anti-aliased Paint and a coordinate
 * holder, while subclasses supply draw. The ArgbEvaluator is created only for slideMode 4 or 5, so
 * it stays null otherwise.
 */
package drawer;

import android.animation.ArgbEvaluator;
import android.graphics.Paint;

import kotlin.jvm.internal.Intrinsics;

import com.zhpan.indicator.option.IndicatorOptions;

public abstract class BaseDrawer implements Drawer {
    public float gap;
    public ArgbEvaluator argbEvaluator;
    public final Coordinates coordinates;
    public IndicatorOptions options;
    public Paint paint;
    public float radius;

    public final class Coordinates {
        public int x;
        public int y;
    }

    public BaseDrawer(IndicatorOptions options) {
        Intrinsics.checkNotNullParameter(options, "mIndicatorOptions");
        this.options = options;
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.coordinates = new Coordinates();
        int slideMode = this.options.slideMode;
        if (slideMode == 4 || slideMode == 5) {
            this.argbEvaluator = new ArgbEvaluator();
        }
    }

    public int getSpacing() {
        // The slider size is truncated before 3 is added, so 10.7 gives 13.
        return ((int) this.options.getSliderSize()) + 3;
    }
}
