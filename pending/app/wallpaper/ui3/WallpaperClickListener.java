package app.wallpaper.ui3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.h_2;

import com.drarotia.launcher.main.filemanager.imagescan.ImageWatcherFragment;

import common.ClickGuard;

import app.ui.binding.WallpaperViews;

import app.ui2.ViewExtensions;

import i9.f_2;

public final class WallpaperClickListener implements View.OnClickListener {

    public final ImageWatcherFragment fragment;

    public WallpaperClickListener(ImageWatcherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        if (ClickGuard.shouldIgnoreClick()) {
            return;
        }
        f_2.e(it, "it");
        WallpaperViews binding = this.fragment.binding;
        f_2.c(binding);
        FrameLayout frame = binding.frame;
        f_2.e(frame, "binding!!.setWallpaperBottom");
        // The frame is shown on every accepted click, before the hide is scheduled.
        ViewExtensions.setVisible(frame);
        // Runs hideAction after ten seconds
        fragment.r().postDelayed(new h_2(this.fragment.hideAction, 15), 10000L);
    }
}
