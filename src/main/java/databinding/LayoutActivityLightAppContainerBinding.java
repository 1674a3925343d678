/*
 * Inflates or wraps a container layout and exposes its back, close and mini icons, its content
 * container and its title as final fields. Both inflate forms lead to bind, which resolves the
 * five ids in order and throws naming the first one absent; the root must be a FrameLayout.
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

/** View binding for layout_activity_light_app_container.xml (the form view binding generates: one field per view with an id). */
public final class LayoutActivityLightAppContainerBinding implements ViewBinding {

    @NonNull
    private final android.widget.FrameLayout rootView;

    /**
     * back, close and mini are all ImageViews, so if their ids were swapped in the layout bind
     * would still succeed, with each field holding the wrong icon.
     */
    @NonNull
    public final android.widget.ImageView back;

    @NonNull
    public final android.widget.ImageView close;

    /**
     * Declared as LinearLayout; the view under R.id.container must be one, or the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final android.widget.LinearLayout container;

    @NonNull
    public final android.widget.ImageView mini;

    @NonNull
    public final android.widget.TextView title;

    public LayoutActivityLightAppContainerBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView back, @NonNull android.widget.ImageView close, @NonNull android.widget.LinearLayout container, @NonNull android.widget.ImageView mini, @NonNull android.widget.TextView title) {
        this.rootView = rootView;
        this.back = back;
        this.close = close;
        this.container = container;
        this.mini = mini;
        this.title = title;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutActivityLightAppContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach; the caller is responsible for adding
        // the returned root to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutActivityLightAppContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so that suitable LayoutParams get built; attachToRoot is false
        // here whatever attachToParent says, and attaching happens on the next line when asked
        // for.
        View root = inflater.inflate(R.layout.layout_activity_light_app_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutActivityLightAppContainerBinding bind(@NonNull View rootView) {
        // Stays on the last id tried, so after a break it names the missing view; with back
        // present but close absent it holds R.id.close.
        int id;
        missingId: {
            id = R.id.back;
            android.widget.ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.close;
            android.widget.ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            id = R.id.container;
            android.widget.LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.mini;
            android.widget.ImageView mini = ViewBindings.findChildViewById(rootView, id);
            if (mini == null) {
                break missingId;
            }
            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Reached only when all five lookups have succeeded; the FrameLayout cast is the one
            // way bind can still fail from here.
            return new LayoutActivityLightAppContainerBinding((android.widget.FrameLayout) rootView, back, close, container, mini, title);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
