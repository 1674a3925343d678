/*
 * Inflates or wraps a small layout holding a text button and a progress bar, and binds the two by
 * id in that order. A missing view ends bind with a NullPointerException naming it, and the root
 * is cast to FrameLayout.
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

/** View binding for layout_app_download.xml (the form view binding generates: one field per view with an id). */
public final class LayoutAppDownloadBinding implements ViewBinding {

    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final android.widget.TextView button;

    /**
     * Found under R.id.progress, an id name that other layouts here also use; this does no harm,
     * because each lookup searches only below its own rootView.
     */
    @NonNull
    public final android.widget.ProgressBar progress;

    public LayoutAppDownloadBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.TextView button, @NonNull android.widget.ProgressBar progress) {
        this.rootView = rootView;
        this.button = button;
        this.progress = progress;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAppDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAppDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching and then adds the view by hand, so
        // bind always gets the inflated FrameLayout and never the parent.
        View root = inflater.inflate(R.layout.layout_app_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAppDownloadBinding bind(@NonNull View rootView) {
        // If button is found but progress is not, this ends on R.id.progress and the message names
        // progress.
        int id;
        missingId: {
            id = R.id.button;
            android.widget.TextView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.progress;
            android.widget.ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            return new LayoutAppDownloadBinding((android.widget.FrameLayout) rootView, button, progress);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
