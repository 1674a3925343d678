/*
 * Prepares font lookup state for a Lottie drawable, taking the AssetManager from the context of
 * the View behind the drawable callback.
 */
package app.lottie.assets;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.model.MutablePair;
import com.airbnb.lottie.utils.Logger;

import java.util.HashMap;

/**
 * 字体资源
 */
public final class FontAssets {

    public final MutablePair<String> stringCache = new MutablePair<>();
    public final HashMap fontMap = new HashMap();
    public final HashMap imageMap = new HashMap();
    public String fontExtension = ".ttf";
    public final AssetManager assetManager;

    public FontAssets(Drawable.Callback assetsFolder) {
        AssetManager manager = null;
        // A callback that is not a View only logs a warning, and assetManager then stays null.
        if (!(assetsFolder instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
        } else {
            manager = ((View) assetsFolder).getContext().getAssets();
        }
        this.assetManager = manager;
    }
}
