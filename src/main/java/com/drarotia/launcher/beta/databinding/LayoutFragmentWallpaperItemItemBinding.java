/*
 * Gives typed access to the image, label and num views of layout_fragment_wallpaper_item_item,
 * under a FrameLayout root. inflate always ends in bind. bind finds image, then label, then num,
 * and stops at the first absent view. A binding exists only when all three are present.
 */
package com.drarotia.launcher.beta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.beta.R;

/** View binding for layout_fragment_wallpaper_item_item.xml (the form view binding generates: one field per view with an id). */
public final class LayoutFragmentWallpaperItemItemBinding implements ViewBinding {

    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView image;

    @NonNull
    public final android.widget.TextView label;

    @NonNull
    public final android.widget.TextView num;

    public LayoutFragmentWallpaperItemItemBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.appcompat.widget.AppCompatImageView image, @NonNull android.widget.TextView label, @NonNull android.widget.TextView num) {
        this.rootView = rootView;
        this.image = image;
        this.label = label;
        this.num = num;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentWallpaperItemItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentWallpaperItemItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes the root's layout params without attaching it; addView below attaches
        // only when asked.
        View root = inflater.inflate(R.layout.layout_fragment_wallpaper_item_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentWallpaperItemItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so that, after a break, it names the missing view.
            id = R.id.image;
            // The view with this id must be an AppCompatImageView; any other class fails the
            // assignment with a ClassCastException.
            androidx.appcompat.widget.AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.label;
            android.widget.TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.num;
            android.widget.TextView num = ViewBindings.findChildViewById(rootView, id);
            if (num == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a FrameLayout.
            return new LayoutFragmentWallpaperItemItemBinding((android.widget.FrameLayout) rootView, image, label, num);
        }
        // Example: with image and label found but num missing, id is R.id.num, and its full
        // resource name ends the exception message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
