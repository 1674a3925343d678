/*
 * A Paint with constructors that set anti-aliasing or a Porter-Duff transfer mode, and a setAlpha
 * that clamps its input to 0 to 255. Below API 30, the clamped alpha is written straight into the
 * top byte of the color instead of going through Paint.setAlpha.
 */
package app.graphics.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class ClampedAlphaPaint extends Paint {

    public ClampedAlphaPaint() {
    }

    public ClampedAlphaPaint(int flags) {
        super(flags);
    }

    // The flags argument is not used; anti-aliasing is always enabled.
    public ClampedAlphaPaint(PorterDuff.Mode mode, int flags) {
        super(Paint.ANTI_ALIAS_FLAG);
        setXfermode(new PorterDuffXfermode(mode));
    }

    public ClampedAlphaPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public void setTextLocales(LocaleList locales) {
    }

    @Override
    public void setAlpha(int value) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            int alpha = Math.max(0, Math.min(255, value));
            int color = getColor();
            // Example: color 0x80FF0000 with value 300 clamps to 255, keeps 0x00FF0000 and ORs in
            // 0xFF000000, giving 0xFFFF0000; a value of -5 clamps to 0 and clears the alpha.
            int colorWithoutAlpha = color & ~0xFF000000;
            int alphaColor = alpha << 24;
            setColor(colorWithoutAlpha | alphaColor);
        } else {
            super.setAlpha(Math.max(0, Math.min(255, value)));
        }
    }
}
