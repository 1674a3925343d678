/*
 * Hosts a toolbar, a tab strip and a ViewPager2 whose pages are the download, update and uninstall
 * manager fragments, in that order. onViewCreated looks up the three required child views, gives
 * the pager a FragmentStateAdapter, and then attaches a TabLayoutMediator so that tabs and pages
 * move together. If any required view is missing, it throws an exception naming the resource ID
 * that was not found.
 */
package com.drarotia.launcher.main.appmanager;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

import app.ui.compat.DelegatingCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.appmanager.download.AppDownloadManagerFragment;
import com.drarotia.launcher.main.appmanager.uninstall.AppUninstallManagerFragment;
import com.drarotia.launcher.main.appmanager.update.AppUpdateManagerFragment;
import com.drarotia.launcher.main.widgets.CommonToolBar;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import base.BaseFragment;

import kotlin.collections.CollectionsKt;

public final class AppManagerFragment extends BaseFragment {
    /**
     * 0 is the position of the download manager page in the items order below.
     */
    public static final int INITIAL_TAB = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.layout_fragment_app_manager;
    }

    @Override
    public final void onViewCreated() {
        View view = getContentView();
        // i always holds the ID being looked up, so the exception at the end can name whichever
        // view was missing.
        int i = R.id.app_manager_content;
        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.app_manager_content);
        if (viewPager2 != null) {
            i = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
            if (tabLayout != null) {
                i = R.id.toolbar;
                // The toolbar is only checked for presence; no reference to it is kept.
                if (((CommonToolBar) ViewBindings.findChildViewById(view, R.id.toolbar)) != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    // The page fragments listed here give each page's type, and createFragment
                    // builds a new instance of that type on each call. The list order is the tab order.
                    ArrayList items = CollectionsKt.arrayListOf(new BaseFragment[]{new AppDownloadManagerFragment(), new AppUpdateManagerFragment(),
                            new AppUninstallManagerFragment()});
                    // Built with this fragment as owner, so the pages are managed by its child
                    // fragment manager and their lifecycle follows this fragment.
                    viewPager2.setAdapter(new FragmentStateAdapter(this) {
                        @Override
                        public final Fragment createFragment(int position) {
                            // Each page gets an empty arguments bundle
                            Object item = AppManagerFragment.this.getChildFragmentManager().getFragmentFactory().instantiate(AppManagerFragment.this.requireContext().getClassLoader(), items.get(position).getClass().getName());
                            ((BaseFragment) item).setArguments(new Bundle());
                            Intrinsics.checkNotNullExpressionValue(item, "items[position].apply {\n\u2026            }\n          }");
                            return (Fragment) item;
                        }

                        @Override
                        public final int getItemCount() {
                            // Always 3, one page per entry in items.
                            return items.size();
                        }
                    });
                    // The mediator must attach after setAdapter, because TabLayoutMediator.attach
                    // throws when the pager has no adapter yet; tab setup is delegated to
                    // DelegatingCallback.
                    new TabLayoutMediator(tabLayout, viewPager2, new DelegatingCallback(this, 3)).attach();
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
