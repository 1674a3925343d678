/*
 * Runnable that switches a wallpaper manager from its single image to its loop view. It clears the
 * image's background, hides the image and shows the loop view.
 */
package app.wallpaper.ui;

import android.view.View;
import android.widget.ImageView;

import com.drarotia.launcher.main.widgets.WallpaperImageLoopView;
import com.drarotia.launcher.service.wallpaper.WallpaperImageManager;

import app.ui2.ViewExtensions;

public final class WallpaperClearTask implements Runnable {
    public final WallpaperImageManager manager;

    @Override
    public final void run() {
        // The fields are read when run executes, not at construction, and each step is skipped if
        // its view is null.
        View view = this.manager.imageView;
        if (view != null) {
            view.setBackground(null);
        }
        ImageView imageView = this.manager.imageView;
        if (imageView != null) {
            ViewExtensions.setGone(imageView);
        }
        WallpaperImageLoopView wallpaperImageLoopView = this.manager.loopView;
        if (wallpaperImageLoopView != null) {
            ViewExtensions.setVisible(wallpaperImageLoopView);
        }
    }

    public WallpaperClearTask(WallpaperImageManager wallpaperImageManager) {
        this.manager = wallpaperImageManager;
    }
}
