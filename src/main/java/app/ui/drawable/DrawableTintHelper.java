/*
 * Applies or clears tints on drawables, choosing between DrawableCompat tint lists and a plain
 * color filter by API level; the two static methods do not depend on each other.
 */
package app.ui.drawable;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawableTintHelper {
    public static Drawable applyTint(Drawable drawable, ColorStateList colorStateList, PorterDuff.Mode mode) {
        boolean needsManualTint = Build.VERSION.SDK_INT < 23;
        if (drawable == null) {
            return null;
        }
        if (colorStateList != null) {
            // Wrapping and then mutating gives a drawable whose tint does not spread to others
            // sharing its constant state, so callers must use the returned instance.
            Drawable wrappedDrawable = DrawableCompat.wrap(drawable).mutate();
            DrawableCompat.setTintList(wrappedDrawable, colorStateList);
            if (mode != null) {
                DrawableCompat.setTintMode(wrappedDrawable, mode);
            }
            return wrappedDrawable;
        }
        // With no tint list, the drawable is only mutated below API 23 and is otherwise returned
        // as it came.
        if (needsManualTint) {
            drawable.mutate();
        }
        return drawable;
    }

    public static void setTintColor(Drawable drawable, int tintColor) {
        // A color of 0 means no tint, so the filter or tint list is cleared instead of set.
        boolean hasTint = tintColor != 0;

        // API 21 上直接使用颜色过滤器
        if (Build.VERSION.SDK_INT == 21) {
            if (hasTint) {
                drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
            } else
                drawable.setColorFilter(null);

        } else {
            if (hasTint)
                DrawableCompat.setTint(drawable, tintColor);
            else
                DrawableCompat.setTintList(drawable, null);

        }
    }
}
