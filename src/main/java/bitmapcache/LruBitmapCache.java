package bitmapcache;

import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import image.cache.ImageCache;

/**
 * Least-recently-used bitmap store with a byte budget. A maxSize of 0 or less takes an eighth of
 * the heap. A null bitmap may be stored (it weighs nothing), so a failed decode is remembered too.
 */
public final class LruBitmapCache implements ImageCache {
    private final LinkedHashMap<String, Bitmap> map = new LinkedHashMap<>(16, 0.75f, true);
    private final long maxSize;
    private long size;

    public LruBitmapCache(int maxSize) {
        this.maxSize = maxSize > 0 ? maxSize : Runtime.getRuntime().maxMemory() / 8;
    }

    private static long sizeOf(Bitmap bitmap) {
        return bitmap == null ? 0 : (long) bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    public synchronized Bitmap get(String key) {
        return key == null ? null : map.get(key);
    }

    @Override
    public synchronized void put(String key, Bitmap bitmap) {
        if (key == null) {
            return;
        }
        size += sizeOf(bitmap) - sizeOf(map.put(key, bitmap));
        Iterator<Map.Entry<String, Bitmap>> it = map.entrySet().iterator();
        while (size > maxSize && it.hasNext()) {
            Map.Entry<String, Bitmap> eldest = it.next();
            size -= sizeOf(eldest.getValue());
            it.remove();
        }
    }
}
