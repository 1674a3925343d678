/*
 * Holds the views of the webview fragment layout: a ConstraintLayout root plus three required
 * children, one of them the app's own CommonToolBar type. inflate builds the tree from the layout
 * resource and passes it to bind, which is also the entry point for a tree that was already
 * inflated. bind checks close, container and toolbar in that order and throws on the first one
 * absent, so a returned instance never holds a null field.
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

/** View binding for layout_fragment_webview.xml (the form view binding generates: one field per view with an id). */
public final class LayoutFragmentWebviewBinding implements ViewBinding {

    /**
     * Returned by getRoot with the narrower ConstraintLayout type, so callers need no cast.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView close;

    @NonNull
    public final android.widget.FrameLayout container;

    @NonNull
    public final com.drarotia.launcher.main.widgets.CommonToolBar toolbar;

    public LayoutFragmentWebviewBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView close, @NonNull android.widget.FrameLayout container, @NonNull com.drarotia.launcher.main.widgets.CommonToolBar toolbar) {
        this.rootView = rootView;
        this.close = close;
        this.container = container;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below and only when
        // asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.layout_fragment_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentWebviewBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order sets which id is reported: a tree missing both container and toolbar
        // fails on container.
        missingId: {
            id = R.id.close;
            android.widget.ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            id = R.id.container;
            android.widget.FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.toolbar;
            com.drarotia.launcher.main.widgets.CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // A root that is not a ConstraintLayout fails this cast with ClassCastException rather
            // than the missing-view error.
            return new LayoutFragmentWebviewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, close, container, toolbar);
        }
        // The message carries the resource name of the id held when the block was left, which is
        // the failing lookup.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
