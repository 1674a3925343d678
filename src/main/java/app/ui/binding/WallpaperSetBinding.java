/*
 * Holds references to four views of the wallpaper-set layout. Unlike the usual inflate, this one
 * adds the layout's views straight into the given parent and then binds the parent itself, so
 * getRoot returns the caller's container rather than a new view. bind looks up the four views in a
 * fixed order and throws, naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.beta.R;

/** View binding for layout_wallpaper_set.xml (the form view binding generates: one field per view with an id). */
public final class WallpaperSetBinding implements ViewBinding {

    /**
     * A plain View, because the root is whatever container the caller supplies, not a type fixed
     * by the layout.
     */
    @NonNull
    private final android.view.View rootView;

    @NonNull
    public final android.widget.LinearLayout colorSetWrap;

    @NonNull
    public final android.widget.ImageView lightSwitchImg;

    @NonNull
    public final android.widget.ImageView nightSwitchImg;

    @NonNull
    public final android.widget.TextView setWallpaper;

    public WallpaperSetBinding(@NonNull android.view.View rootView, @NonNull android.widget.LinearLayout colorSetWrap, @NonNull android.widget.ImageView lightSwitchImg, @NonNull android.widget.ImageView nightSwitchImg, @NonNull android.widget.TextView setWallpaper) {
        this.rootView = rootView;
        this.colorSetWrap = colorSetWrap;
        this.lightSwitchImg = lightSwitchImg;
        this.nightSwitchImg = nightSwitchImg;
        this.setWallpaper = setWallpaper;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    /**
     * parent is required: inflating with a non-null root attaches the content to it, and bind then
     * searches parent, which may also hold views of its own with matching ids.
     */
    @NonNull
    public static WallpaperSetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.layout_wallpaper_set, parent);
        return bind(parent);
    }

    @NonNull
    public static WallpaperSetBinding bind(@NonNull View rootView) {
        // Holds the id being sought, so that after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.color_set_wrap;
            android.widget.LinearLayout colorSetWrap = ViewBindings.findChildViewById(rootView, id);
            if (colorSetWrap == null) {
                break missingId;
            }
            id = R.id.light_switch_img;
            android.widget.ImageView lightSwitchImg = ViewBindings.findChildViewById(rootView, id);
            if (lightSwitchImg == null) {
                break missingId;
            }
            id = R.id.night_switch_img;
            android.widget.ImageView nightSwitchImg = ViewBindings.findChildViewById(rootView, id);
            if (nightSwitchImg == null) {
                break missingId;
            }
            id = R.id.set_wallpaper;
            android.widget.TextView setWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (setWallpaper == null) {
                break missingId;
            }
            // The cast to View changes nothing, because rootView already has that type.
            return new WallpaperSetBinding((android.view.View) rootView, colorSetWrap, lightSwitchImg, nightSwitchImg, setWallpaper);
        }
        // The message format matches the other bindings: the missing id's resource name after a
        // fixed prefix.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
