/*
 * Gives typed access to the ViewPager2 and TabLayout of layout_fragment_carservice, under a
 * LinearLayout root. Both inflate overloads end in bind, which finds the pager first and then the
 * tabs. It returns a binding only when both exist and throws otherwise.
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

/** View binding for layout_fragment_carservice.xml (the form view binding generates: one field per view with an id). */
public final class LayoutFragmentCarserviceBinding implements ViewBinding {

    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 carServiceViewPager;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    public LayoutFragmentCarserviceBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.viewpager2.widget.ViewPager2 carServiceViewPager, @NonNull com.google.android.material.tabs.TabLayout tabLayout) {
        this.rootView = rootView;
        this.carServiceViewPager = carServiceViewPager;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentCarserviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentCarserviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; the root is attached separately below,
        // and only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_fragment_carservice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentCarserviceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so that, after a break, it names the first missing
            // view.
            id = R.id.car_service_view_pager;
            androidx.viewpager2.widget.ViewPager2 carServiceViewPager = ViewBindings.findChildViewById(rootView, id);
            if (carServiceViewPager == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout.
            return new LayoutFragmentCarserviceBinding((android.widget.LinearLayout) rootView, carServiceViewPager, tabLayout);
        }
        // Example: if car_service_view_pager is found but tab_layout is not, id is
        // R.id.tab_layout, and the message shows its full resource name.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
