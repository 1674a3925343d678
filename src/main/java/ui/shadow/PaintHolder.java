/*
 * Holds paints and colours derived from a single base colour, plus shared gradient colour and stop
 * arrays.
 */
package ui.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class PaintHolder {
   /**
    * Colour slots start as zeros and positions are fixed. The four-stop positions repeat 0.0 so
    * the first two stops sit together.
    */
   public static final int[] threeStopColors = new int[3];
   public static final float[] threeStopPositions = new float[]{0.0F, 0.5F, 1.0F};
   public static final int[] fourStopColors = new int[4];
   public static final float[] fourStopPositions = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
   public int fillColor;
   public final Paint fillPaint;
   public int glowColor;
   public int strokeColor;
   public final Paint strokePaint;

   public final Path path = new Path();
   public final Paint transparentPaint;
   public final Paint colorPaint;

   public PaintHolder() {
      colorPaint = new Paint();
      // This must run before the other paints are built but after colorPaint exists, since
      // setBaseColor writes colorPaint. -16777216 is 0xFF000000, opaque black.
      setBaseColor(-16777216);
      transparentPaint = new Paint();
      transparentPaint.setColor(0);
      // Flag 4 is Paint.DITHER_FLAG. strokePaint below copies this paint's flags and FILL style.
      fillPaint = new Paint(4);
      fillPaint.setStyle(Paint.Style.FILL);
      strokePaint = new Paint(fillPaint);
   }

   /**
    * Keeps the RGB of color and replaces only its alpha. For black, stroke becomes 0x44000000,
    * fill 0x14000000 and glow fully transparent. Only colorPaint is updated here.
    */
   public final void setBaseColor(int color) {
      strokeColor = ColorUtils.setAlphaComponent(color, 68);
      fillColor = ColorUtils.setAlphaComponent(color, 20);
      glowColor = ColorUtils.setAlphaComponent(color, 0);
      colorPaint.setColor(strokeColor);
   }
}
