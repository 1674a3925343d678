/*
 * Shows the picture-in-picture app screen, where two tab labels switch a ViewPager2 between an
 * installed-apps page and a download page. initView looks up the four required views by ID and
 * stores them in binding. It then registers the fragment with WallpaperService, wires the tab
 * clicks, installs the two-page adapter and selects the installed tab. binding is shared by the
 * click handlers and showInstalledTab, and initView must set it before either runs.
 */
package com.drarotia.launcher.main.app.pip;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.FileItemBinding;

import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.widgets.CommonToolBar;
import com.drarotia.launcher.service.wallpaper.WallpaperService;

import kotlin.jvm.internal.Intrinsics;

import base.BaseFragment;

import util.ClickGuard;

/**
 * PIP窗口
 */
public final class PipAppContainerFragment extends BaseFragment {
    /**
     * Stays null until initView finds all four views. Each reader throws an uninitialized-property
     * exception while it is null.
     */
    public FileItemBinding binding;

    @Override
    public final int getLayoutId() {
        return R.layout.layout_fragment_app_pip_container;
    }

    @Override
    public final void initView() {
        View root = getRootView();
        // missingId always holds the ID being looked up, so a failed lookup is the one reported
        // below. For example, if tab_download is found but tab_installed is not, the message names
        // tab_installed.
        int missingId = R.id.tab_download;
        TextView tabDownloadView = (TextView) ViewBindings.findChildViewById(root, R.id.tab_download);
        if (tabDownloadView != null) {
            missingId = R.id.tab_installed;
            TextView tabInstalledView = (TextView) ViewBindings.findChildViewById(root, R.id.tab_installed);
            if (tabInstalledView != null) {
                missingId = R.id.toolbar;
                CommonToolBar toolbarView = (CommonToolBar) ViewBindings.findChildViewById(root, R.id.toolbar);
                if (toolbarView != null) {
                    missingId = R.id.view_pager;
                    ViewPager2 viewPagerView = (ViewPager2) ViewBindings.findChildViewById(root, R.id.view_pager);
                    if (viewPagerView != null) {
                        this.binding = new FileItemBinding((LinearLayout) root, tabDownloadView, tabInstalledView, toolbarView, viewPagerView);
                        // Registration happens only after all four views are found, so a missing
                        // view leaves the fragment unregistered.
                        WallpaperService.Companion.getInstance().attachFragment(this);
                        FileItemBinding view2 = this.binding;
                        if (view2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView textView = (TextView) view2.tabInstalled;
                        Intrinsics.checkNotNullExpressionValue(textView, "tabInstalled");
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View it) {
                                // A tap that ClickGuard.isFastClick flags is ignored, and the tab
                                // does not change.
                                if (ClickGuard.isFastClick()) {
                                    return;
                                }
                                PipAppContainerFragment.this.showInstalledTab();
                            }
                        });
                        TextView textView2 = (TextView) view2.tabDownload;
                        Intrinsics.checkNotNullExpressionValue(textView2, "tabDownload");
                        textView2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View it) {
                                if (ClickGuard.isFastClick()) {
                                    return;
                                }
                                PipAppContainerFragment fragment = PipAppContainerFragment.this;
                                FileItemBinding view4 = fragment.binding;
                                if (view4 != null) {
                                    ((TextView) view4.tabDownload).setSelected(true);
                                    ((TextView) view4.tabInstalled).setSelected(false);
                                    ((ViewPager2) view4.viewPager).setCurrentItem(fragment.downloadTabIndex, false);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        });
                        ViewPager2 viewPager = (ViewPager2) view2.viewPager;
                        // Swiping is turned off, so pages change only through the tab labels and
                        // the selected label always matches the shown page.
                        viewPager.setUserInputEnabled(false);
                        viewPager.setAdapter(new PipPagerAdapter(this));
                        // Called last because it reads binding and needs the adapter already set
                        // so that setCurrentItem lands on page 0.
                        showInstalledTab();
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of missingId makes the
        // message name the missing view.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Marks the installed label selected, clears the download label and jumps to page 0 without
     * animation. It works only after initView has set binding.
     */
    public final void showInstalledTab() {
        FileItemBinding fileItemBinding = binding;
        if (fileItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            ((TextView) fileItemBinding.tabInstalled).setSelected(true);
            ((TextView) fileItemBinding.tabDownload).setSelected(false);
            ((ViewPager2) fileItemBinding.viewPager).setCurrentItem(0, false);
        }
    }

    /**
     * Page indices must match PipPagerAdapter.createFragment, where 0 is the installed page and 1
     * the download page.
     */
    public static final int DEFAULT_TAB_INDEX = 0;
    public final int downloadTabIndex = 1;

    private static final class PipPagerAdapter extends FragmentStateAdapter {
        PipPagerAdapter(Fragment fragment) {
            super(fragment);
        }

        // 第0页为已安装应用，其余为下载
        @Override
        public Fragment createFragment(int position) {
            return position == 0 ? new PipAppInstalledFragment() : new PipAppDownloadFragment();
        }

        @Override
        public int getItemCount() {
            // Fixed at two pages; besides 0, the tabs only ever request downloadTabIndex, which is
            // 1.
            return 2;
        }
    }
}
