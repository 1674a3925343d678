/*
 * Gives typed access to the backup-item row. inflate creates the row and hands it to bind, which
 * looks up each child by id in a fixed order. bind returns a binding only when every child exists
 * and otherwise throws naming the first one absent. Every field is final and set once by the
 * constructor, and getRoot hands back the LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.beta.R;

/** View binding for layout_fragment_backup_item.xml (the form view binding generates: one field per view with an id). */
public final class BackupItemBinding implements ViewBinding {

    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView selectView;

    @NonNull
    public final android.widget.TextView titleView;

    public BackupItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.appcompat.widget.AppCompatImageView icon, @NonNull androidx.appcompat.widget.AppCompatImageView selectView, @NonNull android.widget.TextView titleView) {
        this.rootView = rootView;
        this.icon = icon;
        this.selectView = selectView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BackupItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the row's root are not turned into
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BackupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent only supplying LayoutParams. Attaching is then done by
        // addView, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_fragment_backup_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BackupItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the view not found. For
        // example, when icon exists but select_view does not, the message below names select_view.
        missingId: {
            id = R.id.icon;
            androidx.appcompat.widget.AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.select_view;
            androidx.appcompat.widget.AppCompatImageView selectView = ViewBindings.findChildViewById(rootView, id);
            if (selectView == null) {
                break missingId;
            }
            id = R.id.title_view;
            android.widget.TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // The cast expects the row root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new BackupItemBinding((android.widget.LinearLayout) rootView, icon, selectView, titleView);
        }
        // getResourceName gives the id in package:type/name form for the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
