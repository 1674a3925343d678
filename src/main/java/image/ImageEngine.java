/*
 * Groups the image pipeline's scaler, its memory, LRU and disk-provider cache slots, and an
 * enabled flag. The LRU cache is created only when first requested.
 */
package image;

import bitmapcache.LruBitmapCache;

import app.imageloader.ResourceBitmapProvider;

import image.cache.ImageCache;

import java.util.HashMap;

public final class ImageEngine {
    public final BitmapScaler scaler = new BitmapScaler();
    public ImageCache memoryCache;
    public LruBitmapCache lruCache;
    public ResourceBitmapProvider diskCache;

    public boolean enabled = true;

    public ImageEngine() {
        new HashMap<>();
    }

    // Lazily creates the LRU cache on first use
    public final ImageCache getLruCache() {
        // Later calls return the same instance; it is returned typed as ImageCache, so
        // LruBitmapCache is an ImageCache.
        if (this.lruCache == null) {
            this.lruCache = new LruBitmapCache(0);
        }
        return this.lruCache;
    }
}
