/*
 * Returns a bundled resource as a bitmap scaled to the request's width and height, and caches it
 * in the engine's LRU cache under the resource id alone.
 */
package app.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import bitmapcache.LruBitmapCache;

import image.BitmapScaler;
import image.ImageEngine;
import image.cache.ImageCache;

public final class ResourceBitmapProvider {

    public final ImageEngine loader;

    public ResourceBitmapProvider(ImageEngine imageEngine) {
        this.loader = imageEngine;
    }

    public final Bitmap loadBitmap(ImageRequest imageRequest, int i) {
        ImageCache imageCache = this.loader.getLruCache();
        // The key is just the decimal id, for example 42 gives "42", so all sizes of one resource
        // share a single entry and the first size cached is returned for later requests.
        String key = "" + i;
        Bitmap bitmap = ((LruBitmapCache) imageCache).get(key);
        if (bitmap != null) {
            return bitmap;
        }
        Context context = imageRequest.imageView.getContext();
        // The target size is the request's own width and height, as in BitmapLoader.
        int width = imageRequest.width;
        int height = imageRequest.height;
        Bitmap bitmap2 = null;
        try {
            // Any Throwable leaves bitmap2 null, and that null is still passed to put and
            // returned.
            bitmap2 = BitmapScaler.scaleBitmap(BitmapFactory.decodeResource(context.getResources(), i), width, height);
        } catch (Throwable unused) {
        }
        ImageCache imageCache2 = this.loader.getLruCache();
        ((LruBitmapCache) imageCache2).put(String.valueOf(i), bitmap2);
        return bitmap2;
    }
}
