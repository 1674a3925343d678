/*
 * bind is the one place the binding is built. inflate inflates the row, using parent only for
 * layout params, attaches it when asked and then passes the root to bind. bind looks up icon and
 * then icon_mask inside the root. The first id not found stops the lookup and its resource name
 * goes into the NullPointerException, so a layout missing both views reports only icon. The root
 * is cast to FrameLayout, so the layout's root must be one.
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

/** View binding for layout_list_item_pip_app.xml, a PiP history row (the form view binding generates: one field per view with an id). */
public final class FragmentAppPipBinding implements ViewBinding {

    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.ImageView iconMask;

    public FragmentAppPipBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView icon, @NonNull android.widget.ImageView iconMask) {
        this.rootView = rootView;
        this.icon = icon;
        this.iconMask = iconMask;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAppPipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAppPipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_list_item_pip_app, parent, false);
        // A true attachToParent needs a non-null parent. The one-argument inflate passes false, so
        // it never reaches this line.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAppPipBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still holding the view it was looking
        // for, which the message below then names.
        missingId: {
            id = R.id.icon;
            android.widget.ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.icon_mask;
            android.widget.ImageView iconMask = ViewBindings.findChildViewById(rootView, id);
            if (iconMask == null) {
                break missingId;
            }
            return new FragmentAppPipBinding((android.widget.FrameLayout) rootView, icon, iconMask);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
