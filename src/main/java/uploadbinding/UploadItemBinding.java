/*
 * Wraps the inflated wallpaper-upload layout, whose root must be a FrameLayout; apart from the
 * root the binding holds no views, so bind checks no ids. Both inflate forms inflate the layout
 * unattached, add the root to parent only when asked, and then go through bind.
 */
package uploadbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.beta.R;

/** View binding for layout_fragment_wallpaper_local_upload.xml (the form view binding generates: one field per view with an id). */
public final class UploadItemBinding implements ViewBinding {

    @NonNull
    private final android.widget.FrameLayout rootView;

    public UploadItemBinding(@NonNull android.widget.FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UploadItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UploadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_fragment_wallpaper_local_upload, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this line throws a
            // NullPointerException. The one-argument inflate passes null and false, so it never
            // reaches here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UploadItemBinding bind(@NonNull View rootView) {
        {
            // A root that is not a FrameLayout fails here with a ClassCastException.
            return new UploadItemBinding((android.widget.FrameLayout) rootView);
        }
    }
}
