/*
 * Groups the wallpaper screen's views: the WallpagerContainerView, a FrameLayout, the
 * WallpaperSetView and the CommonToolBar. The constructor only stores the four references in final
 * fields, with no inflation or lookup, so callers pass in views they have already found.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import com.drarotia.launcher.main.widgets.CommonToolBar;
import com.drarotia.launcher.main.widgets.WallpagerContainerView;
import com.drarotia.launcher.main.widgets.WallpaperSetView;

public final class WallpaperViews {
    public final WallpagerContainerView wallpaperContainer;
    public final FrameLayout frame;
    public final WallpaperSetView setView;
    public final CommonToolBar toolBar;

    public WallpaperViews(WallpagerContainerView wallpagerContainerView, FrameLayout frameLayout, WallpaperSetView wallpaperSetView, CommonToolBar commonToolBar) {
        wallpaperContainer = wallpagerContainerView;
        frame = frameLayout;
        setView = wallpaperSetView;
        toolBar = commonToolBar;
    }

}
