/*
 * Pairs a ControllerSwipeLayout with a WallpagerContainerView in final fields set once by the
 * constructor, with no lookup or inflation.
 */
package app.ui.binding;

import com.drarotia.launcher.main.widgets.ControllerSwipeLayout;
import com.drarotia.launcher.main.widgets.WallpagerContainerView;

public final class ControllerWallpaperViews {
    public final ControllerSwipeLayout controllerLayout;
    public final WallpagerContainerView wallpaperContainer;

    public ControllerWallpaperViews(ControllerSwipeLayout controllerSwipeLayout, WallpagerContainerView wallpagerContainerView) {
        controllerLayout = controllerSwipeLayout;
        wallpaperContainer = wallpagerContainerView;
    }

}
