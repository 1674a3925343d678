/*
 * Reloads the wallpaper through the service with false whenever the theme is refreshed.
 */
package app.wallpaper.ui;

import com.drarotia.launcher.service.theme.ThemeService;
import com.drarotia.launcher.service.wallpaper.WallpaperService;

public final class WallpaperThemeListener implements ThemeService.ThemeListener {
    public final WallpaperService service;

    public WallpaperThemeListener(WallpaperService wallpaperService) {
        this.service = wallpaperService;
    }

    @Override
    public final void onNightModeChanged() {
    }

    @Override
    public final void onThemeRefreshed() {
        this.service.loadWallpaper(false);
    }
}
