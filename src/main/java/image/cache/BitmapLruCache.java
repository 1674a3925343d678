package image.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapLruCache extends LruCache<String, Bitmap> {

    /**
     * maxSize is a byte count because sizeOf reports bytes, e.g. 400 * 100 = 40000.
     */
    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    // Entries are measured in bytes, so the cache limit is a byte budget.
    @Override
    public int sizeOf(String str, Bitmap bitmap) {
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
