/*
 * Binds a backup and restore item layout: a LinearLayout row with an icon, an install hint, a
 * progress bar, a selection mark and a title. bind resolves the five ids in order, icon first and
 * title last, and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first one absent.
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

/** View binding for layout_fragment_backup_restore_item.xml (the form view binding generates: one field per view with an id). */
public final class LayoutFragmentBackupRestoreItemBinding implements ViewBinding {

    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Both image fields are AppCompatImageView, not plain ImageView, so the layout must use that
     * class or a subclass under these ids for the casts in bind to succeed.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;

    @NonNull
    public final android.widget.TextView installTip;

    @NonNull
    public final android.widget.ProgressBar progress;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView selectView;

    @NonNull
    public final android.widget.TextView title;

    public LayoutFragmentBackupRestoreItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.appcompat.widget.AppCompatImageView icon, @NonNull android.widget.TextView installTip, @NonNull android.widget.ProgressBar progress, @NonNull androidx.appcompat.widget.AppCompatImageView selectView, @NonNull android.widget.TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.installTip = installTip;
        this.progress = progress;
        this.selectView = selectView;
        this.title = title;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentBackupRestoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_width and layout_height attributes produce no
        // LayoutParams, which matters if the row is later placed in a list.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentBackupRestoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; when attachToParent is true the parent must be
        // non-null, because addView is invoked on it.
        View root = inflater.inflate(R.layout.layout_fragment_backup_restore_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentBackupRestoreItemBinding bind(@NonNull View rootView) {
        // After a failed lookup this holds that view's id; with installTip missing it is
        // R.id.install_tip, and the message names install_tip.
        int id;
        missingId: {
            id = R.id.icon;
            androidx.appcompat.widget.AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.install_tip;
            android.widget.TextView installTip = ViewBindings.findChildViewById(rootView, id);
            if (installTip == null) {
                break missingId;
            }
            id = R.id.progress;
            android.widget.ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.select_view;
            androidx.appcompat.widget.AppCompatImageView selectView = ViewBindings.findChildViewById(rootView, id);
            if (selectView == null) {
                break missingId;
            }
            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // All five views were found; the root is now cast to LinearLayout, and any other root
            // type throws ClassCastException.
            return new LayoutFragmentBackupRestoreItemBinding((android.widget.LinearLayout) rootView, icon, installTip, progress, selectView, title);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
