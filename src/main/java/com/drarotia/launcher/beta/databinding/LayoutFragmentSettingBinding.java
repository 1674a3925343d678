/*
 * Gives typed access to the single RecyclerView with id container in layout_fragment_setting,
 * under a FrameLayout root. inflate always hands the new root to bind, which throws if the
 * RecyclerView is absent.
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

/** View binding for layout_fragment_setting.xml (the form view binding generates: one field per view with an id). */
public final class LayoutFragmentSettingBinding implements ViewBinding {

    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView container;

    public LayoutFragmentSettingBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is left to the addView below.
        View root = inflater.inflate(R.layout.layout_fragment_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Only one required view here, so a break always means the container id is missing.
            id = R.id.container;
            androidx.recyclerview.widget.RecyclerView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a FrameLayout.
            return new LayoutFragmentSettingBinding((android.widget.FrameLayout) rootView, container);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
