/*
 * Glide target that sets a loaded drawable as an ImageView's background, not its image. When the
 * theme service reports night mode, the drawable is layered under a translucent black
 * ColorDrawable. Clearing the load does nothing, so the last background stays until a new resource
 * arrives.
 */
package com.drarotia.launcher.main.widgets;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drarotia.launcher.service.theme.ThemeService;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeBackgroundTarget extends CustomTarget<Drawable> {
    public final ImageView imageView;

    public ThemeBackgroundTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        // Throws if Glide hands over a null resource, before the view is touched.
        Intrinsics.checkNotNullParameter(drawable, "resource");

        ThemeService.Companion.getInstance();
        // In night mode the background gets a dark overlay on top of the loaded image.
        imageView.setBackground(ThemeService.Companion.isNightMode() ? 
            new LayerDrawable(new Drawable[]{drawable, new ColorDrawable(Color.parseColor("#99000000"))}) 
            : drawable);
    }

}
