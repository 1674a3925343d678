/*
 * Maps animation progress to a value by straight-line interpolation between evenly spaced samples,
 * where step is the spacing between them.
 */
package app.ui.interpolator;

import android.view.animation.Interpolator;

/**
 * 采样点插值器
 */
public abstract class LookupInterpolator implements Interpolator {

    public final float step;
    public final float[] values;

    public LookupInterpolator(float[] values) {
        this.values = values;
        step = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        // Inputs at or past either end return exactly 0 or 1, not the first or last sample.
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0f) {
            return 0f;
        }
        // With five samples, step is 0.25. Input 0.6 gives sectionValue 2.4, position 2 and
        // fraction (0.6 - 0.5) / 0.25 = 0.4, so the result is values[2] + 0.4 * (values[3] -
        // values[2]).
        float sectionValue = input * (values.length - 1);
        final int position = Math.min((int) sectionValue, values.length - 2);
        final float startValue = values[position];
        final float endValue = values[position + 1];

        float value = (input - position * step) / step;
        return startValue + value * (endValue - startValue);
    }

}
