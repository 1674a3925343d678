/*
 * Binds a backup and restore layout: a LinearLayout root holding four TextViews, a grid list and a
 * toolbar. inflate builds the view tree and passes its root to bind, which resolves the six ids in
 * declaration order and only then constructs the binding. The first id not found is reported by
 * resource name in a NullPointerException, so a layout missing any of these views cannot be bound
 * at all.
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

/** View binding for layout_fragment_backup_restore.xml (the form view binding generates: one field per view with an id). */
public final class LayoutFragmentBackupRestoreBinding implements ViewBinding {

    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * backupAllSelect, backupEmpty, backupShare and backupSubmit all have the same type, so only
     * their ids decide which field each view lands in.
     */
    @NonNull
    public final android.widget.TextView backupAllSelect;

    @NonNull
    public final android.widget.TextView backupEmpty;

    @NonNull
    public final android.widget.TextView backupShare;

    @NonNull
    public final android.widget.TextView backupSubmit;

    /**
     * The grid list and the toolbar are custom widgets from this program, bound by the plain ids
     * content and toolbar, which bind resolves anywhere below rootView.
     */
    @NonNull
    public final com.drarotia.launcher.main.widgets.AutofitGridRecyclerView content;

    @NonNull
    public final com.drarotia.launcher.main.widgets.CommonToolBar toolbar;

    public LayoutFragmentBackupRestoreBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView backupAllSelect, @NonNull android.widget.TextView backupEmpty, @NonNull android.widget.TextView backupShare, @NonNull android.widget.TextView backupSubmit, @NonNull com.drarotia.launcher.main.widgets.AutofitGridRecyclerView content, @NonNull com.drarotia.launcher.main.widgets.CommonToolBar toolbar) {
        this.rootView = rootView;
        this.backupAllSelect = backupAllSelect;
        this.backupEmpty = backupEmpty;
        this.backupShare = backupShare;
        this.backupSubmit = backupSubmit;
        this.content = content;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentBackupRestoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentBackupRestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams; when attachToParent is true the view is added
        // explicitly on the next line, and parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_fragment_backup_restore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentBackupRestoreBinding bind(@NonNull View rootView) {
        // Tracks the id tried last; with the toolbar absent and everything else present it ends on
        // R.id.toolbar, so the message names toolbar.
        int id;
        missingId: {
            id = R.id.backup_all_select;
            android.widget.TextView backupAllSelect = ViewBindings.findChildViewById(rootView, id);
            if (backupAllSelect == null) {
                break missingId;
            }
            id = R.id.backup_empty;
            android.widget.TextView backupEmpty = ViewBindings.findChildViewById(rootView, id);
            if (backupEmpty == null) {
                break missingId;
            }
            id = R.id.backup_share;
            android.widget.TextView backupShare = ViewBindings.findChildViewById(rootView, id);
            if (backupShare == null) {
                break missingId;
            }
            id = R.id.backup_submit;
            android.widget.TextView backupSubmit = ViewBindings.findChildViewById(rootView, id);
            if (backupSubmit == null) {
                break missingId;
            }
            // The declared AutofitGridRecyclerView type becomes a cast at this assignment, so a
            // plain view under R.id.content throws ClassCastException before the null check.
            id = R.id.content;
            com.drarotia.launcher.main.widgets.AutofitGridRecyclerView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.toolbar;
            com.drarotia.launcher.main.widgets.CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Reached only after all six lookups returned non-null, which is what backs the
            // @NonNull fields.
            return new LayoutFragmentBackupRestoreBinding((android.widget.LinearLayout) rootView, backupAllSelect, backupEmpty, backupShare, backupSubmit, content, toolbar);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
