/*
 * On a tap, shows the fragment's bottom frame and restarts a countdown that later runs the
 * fragment's hideRunnable. The fragment's binding must still be set when the click arrives.
 */
package app.wallpaper.ui3;

import android.view.View;
import android.widget.FrameLayout;

import com.drarotia.launcher.main.filemanager.imagescan.ImageWatcherFragment;

import util.ClickGuard;

import app.ui.binding.WallpaperViews;

import app.ui2.ViewExtensions;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperClickListener implements View.OnClickListener {

    public final ImageWatcherFragment fragment;

    public WallpaperClickListener(ImageWatcherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // Taps inside ClickGuard's fast-click window return before anything changes.
        if (ClickGuard.isFastClick()) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(it, "it");
        WallpaperViews binding = this.fragment.binding;
        // Throws if the fragment's binding has already been cleared.
        Intrinsics.checkNotNull(binding);
        FrameLayout frame = binding.frame;
        Intrinsics.checkNotNullExpressionValue(frame, "binding!!.setWallpaperBottom");
        ViewExtensions.setVisible(frame);
        // Runs hideAction after ten seconds
        fragment.requireView().removeCallbacks(fragment.hideRunnable);
        fragment.requireView().postDelayed(fragment.hideRunnable, 10000L);
    }
}
