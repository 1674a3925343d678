/*
 * Gives typed access to the icon, title and unread views of layout_fragment_setting_item, under a
 * LinearLayout root. inflate always ends in bind. bind looks up icon, title and unread in that
 * order and stops at the first one that is absent. No binding is built unless all three exist.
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

/** View binding for layout_fragment_setting_item.xml (the form view binding generates: one field per view with an id). */
public final class LayoutFragmentSettingItemBinding implements ViewBinding {

    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.view.View unread;

    public LayoutFragmentSettingItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.appcompat.widget.AppCompatImageView icon, @NonNull android.widget.TextView title, @NonNull android.view.View unread) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.unread = unread;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes the root's layout params without attaching it; addView below attaches
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_fragment_setting_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentSettingItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before each lookup so the failure path below knows which view was not
            // found.
            id = R.id.icon;
            androidx.appcompat.widget.AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.unread;
            // unread is looked up as a plain View, so any view class with this id satisfies it.
            android.view.View unread = ViewBindings.findChildViewById(rootView, id);
            if (unread == null) {
                break missingId;
            }
            return new LayoutFragmentSettingItemBinding((android.widget.LinearLayout) rootView, icon, title, unread);
        }
        // Example: with icon present but title absent, id is R.id.title here, and the message
        // carries its full resource name.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
