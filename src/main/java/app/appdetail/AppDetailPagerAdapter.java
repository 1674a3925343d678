/*
 * ViewPager2 adapter that pages through a fixed list of prebuilt fragments, hosted by one app
 * detail fragment. Each time a page is created, its fragment is handed a new argument Bundle
 * holding the shared app info under the key "appInfo", and the instance from the list is returned
 * rather than a new fragment.
 */
package app.appdetail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.sf.base.appinfo.Sfgj;
import com.drarotia.launcher.main.appdetail.AppDetailFragment;

import base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AppDetailPagerAdapter extends FragmentStateAdapter {
    public final Sfgj.AppInfo appInfo;
    public final ArrayList<BaseFragment> items;

    public AppDetailPagerAdapter(AppDetailFragment appDetailFragment, ArrayList<BaseFragment> items, Sfgj.AppInfo appInfo) {
        super((Fragment) appDetailFragment);
        this.items = items;
        this.appInfo = appInfo;
    }

    @Override
    public final Fragment createFragment(int position) {
        Sfgj.AppInfo appInfo = this.appInfo;
        BaseFragment baseFragment = (BaseFragment) this.items.get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("appInfo", appInfo);
        baseFragment.setArguments(bundle);
        Intrinsics.checkNotNullExpressionValue(baseFragment, "items[position].apply {\n\u2026            }\n          }");
        return baseFragment;
    }

    @Override
    public final int getItemCount() {
        // Page count follows the list size at call time.
        return this.items.size();
    }
}
