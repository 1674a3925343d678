/*
 * Keeps decoded bitmaps in memory by string key behind the ImageCache interface. The constructor
 * turns the device memory class into a byte budget for a BitmapLruCache, and put and get pass
 * straight through to it.
 */
package image.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

    public final class BitmapCache implements ImageCache {
        public int maxSize;

        public BitmapLruCache cache;

        public BitmapCache(Context context) {
            // getMemoryClass gives the per-app heap limit in megabytes. For example, 256 becomes
            // 256 × 1,048,576 × 25 / 100 = 67,108,864 bytes; the math is done in long because 25 ×
            // 256 × 1,048,576 exceeds the int range.
            int param = ((ActivityManager) context.getSystemService("activity")).getMemoryClass();
            if (param == 0) {
                param = 12;
            }
            // A quarter of the memory class (given in MB), in bytes.
            this.maxSize = (int) ((25 * ((long) param) * 1024 * 1024) / 100L);
            // Falls back to 4,194,304 bytes (4 MB) whenever the computed budget is not positive.
            if (this.maxSize <= 0) {
                this.maxSize = 4194304;
            }
            LruCache<String, Bitmap> cache = this.cache;
            if (cache != null) {
                cache.evictAll();
            }
            this.cache = new BitmapLruCache(this.maxSize);
        }

        @Override
        public void put(String str, Bitmap bitmap) {
            this.cache.put(str, bitmap);
        }

        @Override
        public Bitmap get(String str) {
            return (Bitmap) this.cache.get(str);
        }
    }
