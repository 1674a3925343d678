/*
 * Holds the views of the wallpaper-upload layout: its root FrameLayout and seven child views found
 * by id. Callers either let inflate create the view tree or hand an existing tree to bind, and
 * both paths end in bind. bind looks up every child in a fixed order and builds an instance only
 * once all seven are found. A failed lookup throws instead of returning a partly filled object, so
 * each public field is non-null whenever an instance exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.beta.R;

/** View binding for layout_fragment_wallpaper_upload.xml (the form view binding generates: one field per view with an id). */
public final class LayoutFragmentWallpaperUploadBinding implements ViewBinding {

    /**
     * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
     * FrameLayout.
     */
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final android.widget.ImageView closeImg;

    @NonNull
    public final android.widget.LinearLayout contentRoot;

    @NonNull
    public final android.widget.TextView ip;

    @NonNull
    public final android.widget.ImageView qrcode;

    @NonNull
    public final android.widget.LinearLayout qrcodeGetWrap;

    @NonNull
    public final android.widget.LinearLayout qrcodeShowWrap;

    @NonNull
    public final android.widget.TextView selectWallpaper;

    /**
     * Stores the given views exactly as passed, with no lookups or null checks; bind is the path
     * that checks each view exists before calling this.
     */
    public LayoutFragmentWallpaperUploadBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView closeImg, @NonNull android.widget.LinearLayout contentRoot, @NonNull android.widget.TextView ip, @NonNull android.widget.ImageView qrcode, @NonNull android.widget.LinearLayout qrcodeGetWrap, @NonNull android.widget.LinearLayout qrcodeShowWrap, @NonNull android.widget.TextView selectWallpaper) {
        this.rootView = rootView;
        this.closeImg = closeImg;
        this.contentRoot = contentRoot;
        this.ip = ip;
        this.qrcode = qrcode;
        this.qrcodeGetWrap = qrcodeGetWrap;
        this.qrcodeShowWrap = qrcodeShowWrap;
        this.selectWallpaper = selectWallpaper;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    @NonNull
    public static LayoutFragmentWallpaperUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentWallpaperUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can build layout params
        // for the root from it, while attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.layout_fragment_wallpaper_upload, parent, false);
        // When attachToParent is true, parent is dereferenced, so a non-null parent is needed
        // then.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentWallpaperUploadBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block to the error code below, and id
        // still holds the id just tried, so the message names the first missing view; a tree with
        // close_img and content_root but no ip reports ip.
        missingId: {
            id = R.id.close_img;
            android.widget.ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
            if (closeImg == null) {
                break missingId;
            }
            id = R.id.content_root;
            android.widget.LinearLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
            if (contentRoot == null) {
                break missingId;
            }
            id = R.id.ip;
            android.widget.TextView ip = ViewBindings.findChildViewById(rootView, id);
            if (ip == null) {
                break missingId;
            }
            id = R.id.qrcode;
            android.widget.ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
            if (qrcode == null) {
                break missingId;
            }
            id = R.id.qrcode_get_wrap;
            android.widget.LinearLayout qrcodeGetWrap = ViewBindings.findChildViewById(rootView, id);
            if (qrcodeGetWrap == null) {
                break missingId;
            }
            id = R.id.qrcode_show_wrap;
            android.widget.LinearLayout qrcodeShowWrap = ViewBindings.findChildViewById(rootView, id);
            if (qrcodeShowWrap == null) {
                break missingId;
            }
            id = R.id.select_wallpaper;
            android.widget.TextView selectWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (selectWallpaper == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the tree's root is not a FrameLayout, even
            // if every child was found.
            return new LayoutFragmentWallpaperUploadBinding((android.widget.FrameLayout) rootView, closeImg, contentRoot, ip, qrcode, qrcodeGetWrap, qrcodeShowWrap, selectWallpaper);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
