/*
 * Loads bitmaps for image requests off the main thread and hands each one back to the view that
 * asked for it. getInstance builds one shared loader with a three-thread pool and a main-looper
 * Handler. A BitmapLoadTask runs on that pool: it copies the request's url, size and placeholder
 * id into the BitmapRequest, then gets a bitmap from a cache, a bundled resource or a local file
 * decoded with subsampling. The result is posted to the main thread and shown only if the view's
 * ImageTag still names the same url and the same request.
 */
package app.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import bitmapcache.LruBitmapCache;

import loadlistener.ImageLoadListener;

import image.BitmapRequest;
import image.BitmapScaler;
import image.ImageEngine;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.Reference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import imagetag.ImageTag;

public final class BitmapLoader {
    /**
     * Pool created in getInstance; reset calls shutdown on it, which lets queued tasks still run
     * but accepts no new ones.
     */
    public ExecutorService executor;
    /**
     * getInstance and reset assign this under the class lock.
     */
    public static BitmapLoader instance;
    /**
     * Stays null unless getInstance sets it; run posts a result only when it is non-null, so
     * without it decodes still happen but nothing is delivered.
     */
    public Handler handler = null;

    /**
     * The shared loader: decodes on a small pool and delivers results on the main thread.
     */
    public static synchronized BitmapLoader getInstance() {
        if (instance == null) {
            instance = new BitmapLoader();
            // Three worker threads, so at most three decodes run at the same time.
            instance.executor = Executors.newFixedThreadPool(3);
            instance.handler = new Handler(Looper.getMainLooper());
        }
        return instance;
    }

    /**
     * Drops the shared loader; the next getInstance builds a fresh one.
     */
    public static synchronized void reset() {
        if (instance != null && instance.executor != null) {
            // Tasks already queued still finish, and they post through this old instance's
            // handler, because each task reads the handler of the loader that created it.
            instance.executor.shutdown();
        }
        instance = null;
    }

    /**
     * Inner, non-static class, so run can reach the outer loader's handler; the bitmap field
     * carries the result from the worker thread to the runnable posted on the main thread.
     */
    public final class BitmapLoadTask<T> implements Runnable {
        public Bitmap bitmap;
        public ImageTarget<T> target;

        public BitmapLoadTask(BitmapRequest bitmapRequest) {
            // The request must implement ImageTarget, or this cast throws ClassCastException when
            // the task is built.
            this.target = (ImageTarget<T>) bitmapRequest;
        }

        @Override
        public final void run() {
            BitmapRequest bitmapRequest = (BitmapRequest) this.target;
            ImageRequest imageRequest = bitmapRequest.source;
            Bitmap bitmap2 = null;
            // With no source, bitmap2 stays null, and the posted runnable does nothing for a null
            // bitmap.
            if (imageRequest != null) {
                String str = imageRequest.url;
                bitmapRequest.key = str;
                // sampleSize carries the placeholder id: the resource branch below decodes it as
                // the resource id.
                bitmapRequest.width = imageRequest.width;
                bitmapRequest.height = imageRequest.height;
                bitmapRequest.sampleSize = imageRequest.placeholderId;
                // A null or empty url, or the "_url_error" marker, sends the request to the
                // resource branch; any other string is treated as a file path.
                if (str == null || str.length() <= 0 || bitmapRequest.key.equals("_url_error")) {
                    // no usable path: decode the resource id instead
                    Context context = bitmapRequest.source.imageView.getContext();
                    // The three ints are joined with "_" between them. For example, sampleSize 7,
                    // width 100 and height 50 give "resource7_100_50".
                    String cacheKey = new StringBuilder("resource")
                            .append(bitmapRequest.sampleSize)
                            .append('_')
                            .append(bitmapRequest.width)
                            .append('_')
                            .append(bitmapRequest.height)
                            .toString();
                    // On a hit, the resource is neither decoded nor scaled again for this id and
                    // size.
                    Bitmap cached = ((LruBitmapCache) bitmapRequest.config.getLruCache()).get(cacheKey);
                    if (cached != null) {
                        bitmap2 = cached;
                    } else {
                        int width = bitmapRequest.width;
                        int height = bitmapRequest.height;
                        int resId = bitmapRequest.sampleSize;
                        try {
                            // Any Throwable from decoding or scaling, OutOfMemoryError included,
                            // is swallowed, leaving bitmap2 null.
                            bitmap2 = BitmapScaler.scaleBitmap(BitmapFactory.decodeResource(context.getResources(), resId), width, height);
                        } catch (Throwable unused) {
                        }
                        ((LruBitmapCache) bitmapRequest.config.getLruCache()).put(cacheKey, bitmap2);
                    }
                } else {
                    ImageEngine imageEngine = bitmapRequest.config;
                    synchronized (imageEngine) {
                        // The cache is created lazily under the engine's lock, so two workers
                        // missing it at once cannot each install their own cache.
                        if (imageEngine.memoryCache == null) {
                            imageEngine.memoryCache = new LruBitmapCache(0);
                        }
                    }
                    Bitmap bitmap3 = imageEngine.memoryCache.get(bitmapRequest.key);
                    if (bitmap3 != null) {
                        bitmap2 = bitmap3;
                    } else {
                        // If the file does not exist, bitmap2 stays null, nothing is shown and the
                        // view keeps what it had.
                        File file = new File(bitmapRequest.key);
                        if (file.exists()) {
                            // When fromFile is false, the file is not decoded and the result is
                            // null.
                            if (bitmapRequest.source.fromFile) {
                                int width = bitmapRequest.width;
                                int height = bitmapRequest.height;
                                // Sets the file's modification time to now each time the file is
                                // decoded, that is on each memory-cache miss.
                                file.setLastModified(System.currentTimeMillis());
                                Bitmap decoded = null;
                                FileInputStream stream;
                                decode: {
                                    BitmapFactory.Options options;
                                    try {
                                        int maxSize;
                                        // maxSize is the larger target side, so both decoded sides
                                        // stay at least that large before the final scale.
                                        if (width > height) {
                                            maxSize = width;
                                        } else {
                                            maxSize = height;
                                        }
                                        // first pass reads only the image bounds
                                        BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
                                        boundsOptions.inJustDecodeBounds = true;
                                        FileInputStream boundsStream = null;
                                        try {
                                            boundsStream = new FileInputStream(file);
                                            BitmapFactory.decodeStream(boundsStream, null, boundsOptions);
                                            try {
                                                boundsStream.close();
                                            } catch (Exception ignored) {
                                            }
                                        } catch (Throwable ignored) {
                                        }
                                        // Closes the stream again, which covers a decodeStream
                                        // that threw before the inner close ran.
                                        if (boundsStream != null) {
                                            try {
                                                boundsStream.close();
                                            } catch (Exception ignored) {
                                            }
                                        }
                                        // halve the size while both sides stay at or above the larger target side
                                        int outWidth = boundsOptions.outWidth;
                                        int outHeight = boundsOptions.outHeight;
                                        // Example: a 4000x3000 file with a 500x300 target gives
                                        // maxSize 500; the loop passes 2000x1500 and 1000x750,
                                        // then stops when the height halves to 375, so
                                        // inSampleSize is 4 and the decode is 1000x750. If the
                                        // bounds pass read nothing, outWidth is zero or negative,
                                        // the first halving ends the loop and inSampleSize stays
                                        // 1.
                                        int inSampleSize = 1;
                                        while (true) {
                                            outWidth /= 2;
                                            if (outWidth <= 0 || outWidth < maxSize) {
                                                break;
                                            }
                                            outHeight /= 2;
                                            if (outHeight < maxSize) {
                                                break;
                                            }
                                            inSampleSize *= 2;
                                        }
                                        options = new BitmapFactory.Options();
                                        options.inSampleSize = inSampleSize;
                                        // Gives the decoder a 64 KiB scratch buffer.
                                        options.inTempStorage = new byte[65536];
                                        options.inPurgeable = true;
                                        stream = new FileInputStream(file);
                                    } catch (Throwable ignored) {
                                        stream = null;
                                        // A failure while opening the second stream skips the
                                        // decode, leaving both stream and decoded null.
                                        break decode;
                                    }
                                    try {
                                        decoded = BitmapFactory.decodeStream(stream, null, options);
                                    } catch (Throwable ignored) {
                                    }
                                }
                                if (stream != null) {
                                    try {
                                        stream.close();
                                    } catch (Exception ignored) {
                                    }
                                }
                                if (decoded != null) {
                                    // The subsampled bitmap is scaled to the exact target width
                                    // and height.
                                    bitmap2 = BitmapScaler.scaleBitmap(decoded, width, height);
                                }
                                // Only a successful decode goes into the memory cache, keyed by
                                // the file path.
                                if (bitmap2 != null) {
                                    ImageEngine imageEngine2 = bitmapRequest.config;
                                    synchronized (imageEngine2) {
                                        if (imageEngine2.memoryCache == null) {
                                            imageEngine2.memoryCache = new LruBitmapCache(0);
                                        }
                                    }
                                    imageEngine2.memoryCache.put(bitmapRequest.key, bitmap2);
                                }
                            } else {
                                file.getAbsolutePath();
                            }
                        }
                    }
                }
            }
            // Stored in the field so the runnable posted below can read it on the main thread.
            this.bitmap = bitmap2;
            Handler handler = BitmapLoader.this.handler;
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        BitmapLoadTask<T> bitmapLoadTask = BitmapLoadTask.this;
                        ImageTarget<T> imageTarget = bitmapLoadTask.target;
                        Bitmap bitmap = bitmapLoadTask.bitmap;
                        BitmapRequest bitmapRequest = (BitmapRequest) imageTarget;
                        if (bitmap != null) {
                            ImageRequest imageRequest = bitmapRequest.source;
                            boolean matches = false;
                            if (imageRequest != null) {
                                String key = bitmapRequest.key;
                                boolean urlChanged;
                                // A null key skips the url check, so only the request identity
                                // test below decides.
                                if (key == null) {
                                    urlChanged = false;
                                } else {
                                    // A null url on the tag is compared as "_url_error", so a
                                    // request that used that marker still matches a view whose tag
                                    // has no url.
                                    String tagUrl = ((ImageTag) imageRequest.imageView.getTag()).url;
                                    urlChanged = !key.equals(tagUrl == null ? "_url_error" : tagUrl);
                                }
                                if (!urlChanged) {
                                    // only the request still bound to the view may show its result
                                    Reference requestRef = ((ImageTag) imageRequest.imageView.getTag()).requestRef;
                                    // Identity comparison: if the view was rebound to a newer
                                    // request, or the reference was cleared, this older result is
                                    // dropped.
                                    if ((requestRef != null ? (BitmapRequest) requestRef.get() : null) == bitmapRequest) {
                                        matches = true;
                                    }
                                }
                            }
                            if (matches) {
                                ImageRequest source = bitmapRequest.source;
                                Reference listenerRef = bitmapRequest.target;
                                // The listener is told before the bitmap is shown; a missing or
                                // cleared listener is skipped, but the bitmap is still shown.
                                if (listenerRef != null && listenerRef.get() != null) {
                                    ImageLoadListener listener = bitmapRequest.target.get();
                                    ImageView imageView = source.imageView;
                                    listener.onLoaded();
                                }
                                bitmapRequest.source.showBitmap(bitmap);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Marker interface with no methods; it only gives the task's target a type.
     */
    public interface ImageTarget<T> {
    }
}
