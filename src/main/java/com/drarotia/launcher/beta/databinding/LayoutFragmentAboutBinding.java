/*
 * Holds the about screen's views: a LinearLayout root with a submit text and the version code and
 * version name texts. inflate builds the view tree and passes its root to bind. bind looks up the
 * three children by id, in order, and returns a binding or throws naming the first one missing.
 * getRoot returns the top view.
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

/** View binding for layout_fragment_about.xml (the form view binding generates: one field per view with an id). */
public final class LayoutFragmentAboutBinding implements ViewBinding {

    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView submit;

    @NonNull
    public final android.widget.TextView versionCode;

    @NonNull
    public final android.widget.TextView versionName;

    /**
     * Stores the views without checking them. bind is the path that ensures each one is a child of
     * rootView with the right id.
     */
    public LayoutFragmentAboutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView submit, @NonNull android.widget.TextView versionCode, @NonNull android.widget.TextView versionName) {
        this.rootView = rootView;
        this.submit = submit;
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. The parent is used only for layout params, and the add
        // below happens only when asked.
        View root = inflater.inflate(R.layout.layout_fragment_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentAboutBinding bind(@NonNull View rootView) {
        int id;
        // On the first null lookup, the block is left with id set to that view's id. For example,
        // a layout without version_name exits after submit and version_code were found.
        missingId: {
            id = R.id.submit;
            android.widget.TextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }
            id = R.id.version_code;
            android.widget.TextView versionCode = ViewBindings.findChildViewById(rootView, id);
            if (versionCode == null) {
                break missingId;
            }
            id = R.id.version_name;
            android.widget.TextView versionName = ViewBindings.findChildViewById(rootView, id);
            if (versionName == null) {
                break missingId;
            }
            // The cast requires a LinearLayout root and throws ClassCastException otherwise.
            return new LayoutFragmentAboutBinding((android.widget.LinearLayout) rootView, submit, versionCode, versionName);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        // The message carries the full resource name of the missing id, from getResourceName
        // above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
