/*
 * Glide target that puts a loaded drawable behind the video view's preview view and then makes
 * that preview visible.
 */
package wallpaper;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drarotia.launcher.main.widgets.video.WallpaperVideoTextureView;

import app.ui2.ViewExtensions;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperBackgroundTarget extends CustomTarget<Drawable> {
    public final WallpaperVideoTextureView textureView;

    /**
     * Clearing does nothing, so a background already set stays on the preview view after Glide
     * releases the request.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        Drawable drawable = resource;
        Intrinsics.checkNotNullParameter(drawable, "resource");
        WallpaperVideoTextureView videoView = textureView;
        // preView may be null, and then the drawable is simply dropped. It is read again below
        // with its own null check, so the visibility step is skipped in the same case.
        View background = videoView.preView;
        if (background != null) {
            background.setBackground(drawable);
        }
        WallpaperVideoTextureView currentView = textureView;
        View previewToShow = currentView.preView;
        if (previewToShow != null) {
            ViewExtensions.setVisible(previewToShow);
        }
    }

    public WallpaperBackgroundTarget(WallpaperVideoTextureView view) {
        textureView = view;
    }
}
