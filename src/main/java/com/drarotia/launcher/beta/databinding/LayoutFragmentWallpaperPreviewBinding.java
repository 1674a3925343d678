/*
 * Gives typed access to the close and image views, the label, and a WallpaperSetView in
 * layout_fragment_wallpaper_preview, under a FrameLayout root. inflate always ends in bind, which
 * resolves the four views in order and stops at the first that is absent. That id's resource name
 * is then reported in a NullPointerException.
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

/** View binding for layout_fragment_wallpaper_preview.xml (the form view binding generates: one field per view with an id). */
public final class LayoutFragmentWallpaperPreviewBinding implements ViewBinding {

    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final android.widget.ImageView close;

    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final android.widget.TextView label;

    @NonNull
    public final com.drarotia.launcher.main.widgets.WallpaperSetView setWallpaperView;

    public LayoutFragmentWallpaperPreviewBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView close, @NonNull android.widget.ImageView image, @NonNull android.widget.TextView label, @NonNull com.drarotia.launcher.main.widgets.WallpaperSetView setWallpaperView) {
        this.rootView = rootView;
        this.close = close;
        this.image = image;
        this.label = label;
        this.setWallpaperView = setWallpaperView;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The root is attached solely by the addView
        // below, when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_fragment_wallpaper_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentWallpaperPreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step assigns id before looking up, so the failure path below reports exactly
            // the view that was not found.
            id = R.id.close;
            android.widget.ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            id = R.id.image;
            android.widget.ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.label;
            android.widget.TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.set_wallpaper_view;
            // The declared type decides the cast: a view with id set_wallpaper_view that is not a
            // WallpaperSetView fails here with a ClassCastException.
            com.drarotia.launcher.main.widgets.WallpaperSetView setWallpaperView = ViewBindings.findChildViewById(rootView, id);
            if (setWallpaperView == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a FrameLayout.
            return new LayoutFragmentWallpaperPreviewBinding((android.widget.FrameLayout) rootView, close, image, label, setWallpaperView);
        }
        // Example: if close, image and label are found but set_wallpaper_view is not, id holds
        // R.id.set_wallpaper_view, and the message shows its resource name.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
