/*
 * Gives typed access to the tab-item row. inflate builds the row, and bind checks icon, then
 * title, by id. bind builds a binding only when both exist and otherwise throws naming the missing
 * view. The same ConstraintLayout is kept in rootView for getRoot and in the public root field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.beta.R;

/** View binding for layout_fragment_carservice_tab_item.xml (the form view binding generates: one field per view with an id). */
public final class FragmentAppPipBinding implements ViewBinding {

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /** The row root, also read as a field by CarServiceFragment2. */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.TextView title;

    public FragmentAppPipBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView icon, @NonNull android.widget.TextView title) {
        this.rootView = rootView;
        // Same object as rootView, so root and getRoot() can be used interchangeably.
        this.root = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAppPipBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row's root layout_ attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAppPipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent only supplying LayoutParams. attachToParent true needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_fragment_carservice_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAppPipBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block with id set to that view. For example, the
        // message names title when icon is found but title is not.
        missingId: {
            id = R.id.icon;
            android.widget.ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new FragmentAppPipBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, icon, title);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
