/*
 * Records where a Lottie animation's images are found: a folder path that ends in '/', the image
 * map, and the application context of the View behind the drawable callback.
 */
package app.lottie.assets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;

import java.util.Map;

public final class ImageAssetManager {

    public static final Object lock = new Object();

    public final Context context;
    public final Map<String, LottieImageAsset> images;
    public final String imageFolder;

    public ImageAssetManager(
            Drawable.Callback callback, String path,
            ImageAssetDelegate delegate, Map<String, LottieImageAsset> images
    ) {
        String str = path;
        // Empty or null paths are stored unchanged. Otherwise a slash is appended when missing, so
        // "images" becomes "images/" and "images/" stays as it is.
        if (!TextUtils.isEmpty(str)) {
            String tempPath = str.charAt(path.length() - 1) == '/' ? path : str + '/';
            str = tempPath;
        }
        this.imageFolder = str;
        this.images = images;
        // The application context is kept instead of the view's own context. It is null when the
        // callback is not a View.
        this.context = !(callback instanceof View)
                ? null
                : ((View) callback).getContext().getApplicationContext();
    }

}
