package image;

import android.graphics.Bitmap;

import callback.ImageLoadListener;
import app.imageloader.BitmapLoader;
import imageloader.LoadRequest;

import java.lang.ref.WeakReference;

public final class BitmapRequest implements BitmapLoader.ImageRequest<Bitmap> {
    public String key;
    public int width;
    public int height;
    public int state;
    public final LoadRequest request;
    public final ImageEngine engine;
    public final WeakReference<ImageLoadListener> listenerRef;

    /**
     * This constructor leaves listenerRef null; key, width, height and state stay null or 0 until
     * assigned.
     */
    public BitmapRequest(LoadRequest request, ImageEngine engine) {
        this.request = request;
        this.engine = engine;
        this.listenerRef = null;
    }
}
