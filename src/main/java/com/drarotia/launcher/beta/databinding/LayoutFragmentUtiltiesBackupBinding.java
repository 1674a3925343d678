/*
 * Gives typed access to the backup and restore texts, a switch and a time text in
 * layout_fragment_utilties_backup, under a LinearLayout root. inflate always finishes in bind.
 * bind resolves the four views in the order backup, restore, switch_system, time, and builds the
 * binding only when none is missing. A gap is reported through the missing id's resource name.
 */
package com.drarotia.launcher.beta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.beta.R;

/** View binding for layout_fragment_utilties_backup.xml (the form view binding generates: one field per view with an id). */
public final class LayoutFragmentUtiltiesBackupBinding implements ViewBinding {

    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView backup;

    @NonNull
    public final android.widget.TextView restore;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchSystem;

    @NonNull
    public final android.widget.TextView time;

    public LayoutFragmentUtiltiesBackupBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView backup, @NonNull android.widget.TextView restore, @NonNull androidx.appcompat.widget.SwitchCompat switchSystem, @NonNull android.widget.TextView time) {
        this.rootView = rootView;
        this.backup = backup;
        this.restore = restore;
        this.switchSystem = switchSystem;
        this.time = time;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentUtiltiesBackupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentUtiltiesBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The root joins it solely through the addView
        // below.
        View root = inflater.inflate(R.layout.layout_fragment_utilties_backup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentUtiltiesBackupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step sets id first, so a break leaves id pointing at the view that could not be
            // found.
            id = R.id.backup;
            android.widget.TextView backup = ViewBindings.findChildViewById(rootView, id);
            if (backup == null) {
                break missingId;
            }
            id = R.id.restore;
            android.widget.TextView restore = ViewBindings.findChildViewById(rootView, id);
            if (restore == null) {
                break missingId;
            }
            id = R.id.switch_system;
            // findChildViewById returns whatever type the variable asks for. A view with this id
            // that is not a SwitchCompat fails the assignment with a ClassCastException.
            androidx.appcompat.widget.SwitchCompat switchSystem = ViewBindings.findChildViewById(rootView, id);
            if (switchSystem == null) {
                break missingId;
            }
            id = R.id.time;
            android.widget.TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout.
            return new LayoutFragmentUtiltiesBackupBinding((android.widget.LinearLayout) rootView, backup, restore, switchSystem, time);
        }
        // Example: if backup, restore and switch_system resolve but time does not, the exception
        // names time's full resource name.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
