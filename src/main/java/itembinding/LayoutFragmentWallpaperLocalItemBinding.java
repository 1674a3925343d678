/*
 * bind looks up delete, image and label, in that order, under the root. Both inflate overloads
 * inflate the layout without attaching it, add it to parent only when attachToParent is true, and
 * always go through bind. The thrown NullPointerException names the first of the three ids that is
 * missing, so a layout lacking both image and label names image. The root is cast to FrameLayout,
 * and delete and image are typed AppCompatImageView, so the layout must use those classes.
 */
package itembinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.beta.R;

/** View binding for layout_fragment_wallpaper_local_item.xml (the form view binding generates: one field per view with an id). */
public final class LayoutFragmentWallpaperLocalItemBinding implements ViewBinding {

    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView delete;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView image;

    @NonNull
    public final android.widget.TextView label;

    public LayoutFragmentWallpaperLocalItemBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.appcompat.widget.AppCompatImageView delete, @NonNull androidx.appcompat.widget.AppCompatImageView image, @NonNull android.widget.TextView label) {
        this.rootView = rootView;
        this.delete = delete;
        this.image = image;
        this.label = label;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentWallpaperLocalItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root takes no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentWallpaperLocalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_fragment_wallpaper_local_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentWallpaperLocalItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that, when one comes back null, the message below names
        // that view's resource.
        missingId: {
            id = R.id.delete;
            androidx.appcompat.widget.AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }
            id = R.id.image;
            androidx.appcompat.widget.AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.label;
            android.widget.TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            return new LayoutFragmentWallpaperLocalItemBinding((android.widget.FrameLayout) rootView, delete, image, label);
        }
        // getResourceName gives the full package:type/entry name of the missing id.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
