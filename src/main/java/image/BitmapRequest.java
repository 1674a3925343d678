/*
 * Carries the data for one bitmap load: the source ImageRequest, its url, the ImageEngine serving
 * it, and key, size, sampleSize and state fields that are public and mutable for callers to fill
 * in.
 */
package image;

import android.graphics.Bitmap;

import loadlistener.ImageLoadListener;
import app.imageloader.BitmapLoader;
import app.imageloader.ImageRequest;

import java.lang.ref.WeakReference;

public final class BitmapRequest implements BitmapLoader.ImageTarget<Bitmap> {
    public String key;
    public int width;
    public int height;
    public int sampleSize;
    public int state;
    public final ImageRequest source;
    public final String url;
    public final ImageEngine config;
    public final WeakReference<ImageLoadListener> target;

    /**
     * This constructor leaves target null; key, width, height and state stay null or 0 until
     * assigned.
     */
    public BitmapRequest(ImageRequest request, ImageEngine engine) {
        this.source = request;
        // The url reference is copied once here, so reassigning request.url later does not change
        // it; a null request throws NullPointerException.
        this.url = request.url;
        this.config = engine;
        this.target = null;
    }
}
