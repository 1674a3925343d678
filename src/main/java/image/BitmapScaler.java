/*
 * Shrinks a bitmap that exceeds either bound so it fits within maxWidth by maxHeight with its
 * aspect ratio kept. A bitmap already within both bounds is returned unchanged.
 */
package image;

import android.graphics.Bitmap;

public final class BitmapScaler {
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        if (height > maxHeight || width > maxWidth) {
            int scaledHeight;
            int scaledWidth;
            // Scale by the tighter of the two bounds so the result fits within them
            if (height > width) {
                float longSide = (float) height;
                // E.g. 400x800 with bounds 300x300: scale = min(300/800, 300/400) = 0.375, giving
                // 150x300.
                float scale = Math.min(maxHeight / longSide, maxWidth / ((float) width));
                // The int casts truncate, so a side can come out a pixel below what exact scaling
                // gives.
                scaledHeight = (int) (longSide * scale);
                scaledWidth = (int) (((float) width) * scale);
            } else {
                float longSide = (float) width;
                float scale = Math.min(maxWidth / longSide, maxHeight / ((float) height));
                scaledHeight = (int) (((float) height) * scale);
                scaledWidth = (int) (longSide * scale);
            }
            Bitmap createScaledBitmap = null;
            // If createScaledBitmap throws, the result stays null and the method returns null.
            try {
                createScaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
            } catch (Throwable unused) {
            }
            // When a new bitmap was made or scaling failed, the input is recycled, so callers must
            // not use the bitmap they passed in once a different result comes back.
            if (createScaledBitmap != bitmap) {
                try {
                    bitmap.recycle();
                } catch (Exception unused2) {
                }
            }
            return createScaledBitmap;
        }
        return bitmap;
    }
}
