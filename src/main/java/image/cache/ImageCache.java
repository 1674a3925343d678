/*
 * Minimal string-keyed bitmap store, implemented by BitmapCache.
 */
package image.cache;

import android.graphics.Bitmap;

public interface ImageCache {
    Bitmap get(String str);

    void put(String str, Bitmap bitmap);
}
