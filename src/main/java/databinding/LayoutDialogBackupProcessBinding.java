/*
 * Binds a dialog layout whose LinearLayout root holds a single progress bar, either by inflating
 * the layout or by wrapping an existing view. If that view is absent, bind throws a
 * NullPointerException naming R.id.progress.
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

/** View binding for layout_dialog_backup_process.xml (the form view binding generates: one field per view with an id). */
public final class LayoutDialogBackupProcessBinding implements ViewBinding {

    /**
     * Typed as LinearLayout, unlike the FrameLayout roots of several sibling bindings, so getRoot
     * returns that type and bind casts to it.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ProgressBar progress;

    public LayoutDialogBackupProcessBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ProgressBar progress) {
        this.rootView = rootView;
        this.progress = progress;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogBackupProcessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogBackupProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent must be non-null, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.layout_dialog_backup_process, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogBackupProcessBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.progress;
            android.widget.ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // Cast to LinearLayout; a root of any other type throws ClassCastException here even
            // though the progress lookup succeeded.
            return new LayoutDialogBackupProcessBinding((android.widget.LinearLayout) rootView, progress);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
