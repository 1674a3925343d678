/*
 * Two-page ViewPager2 adapter for the wallpaper screen: the page at the host fragment's mineTab
 * index shows the local wallpapers, and the other page shows the wallpaper center.
 */
package app.wallpaper.ui2;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.drarotia.launcher.main.wallpaper.WallpaperFragment;
import com.drarotia.launcher.main.wallpaper.item.WallpaperCenterFragment;
import com.drarotia.launcher.main.wallpaper.local.WallpaperLocalFragment;

public final class WallpaperPagerAdapter extends FragmentStateAdapter {
    public final WallpaperFragment fragment;

    @Override
    public final int getItemCount() {
        return 2;
    }

    public WallpaperPagerAdapter(WallpaperFragment wallpaperFragment) {
        super(wallpaperFragment);
        this.fragment = wallpaperFragment;
    }

    @Override
    public final Fragment createFragment(int i) {
        // Each call creates a new fragment; with mineTab 1, for example, position 0 gives
        // WallpaperCenterFragment and position 1 gives WallpaperLocalFragment.
        return i == this.fragment.mineTab ? new WallpaperLocalFragment() : new WallpaperCenterFragment();
    }
}
