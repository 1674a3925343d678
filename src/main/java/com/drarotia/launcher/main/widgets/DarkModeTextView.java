/*
 * A TextView that holds a force color, a force flag and a night color, and follows two streams
 * from the wallpaper service. While the view is attached to a window, it observes the current
 * wallpaper data and dark-mode changes through two dispatcher objects built with this view.
 * Registration happens in onAttachedToWindow and removal in onDetachedFromWindow, so each attach
 * and detach cycle adds one observer of each kind and then removes it.
 */
package com.drarotia.launcher.main.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.drarotia.launcher.R$styleable;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.service.wallpaper.WallpaperService;

import app.ui.observers.ObserverDispatcher;
import app.ui.observer.UiObserver;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.AppCompatTextView;
import app.ui2.ViewExtensions;

// 暗黑模式TextView
public final class DarkModeTextView extends AppCompatTextView {
    public static final int defaultColor;
    public int nightColor;
    public int forceColor;
    public boolean forceEnable;
    public final ObserverDispatcher wallpaperListener;
    public final UiObserver nightModeListener;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // observeForever is not bound to a lifecycle, so only the matching removeObserver calls in
        // onDetachedFromWindow end these registrations.
        WallpaperService.Companion.getInstance().getCurrentWallpaperData().observeForever(this.wallpaperListener);
        WallpaperService.Companion.getInstance().getDarkModeChange().observeForever(this.nightModeListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        WallpaperService.Companion.getInstance().getCurrentWallpaperData().removeObserver(this.wallpaperListener);
        WallpaperService.Companion.getInstance().getDarkModeChange().removeObserver(this.nightModeListener);
    }

    @Override
    public void setTextColor(ColorStateList colorStateList) {
        // Passes straight to the superclass with no extra handling.
        super.setTextColor(colorStateList);
    }

    public final int getNightColor() {
        return this.nightColor;
    }

    public final int getForceColor() {
        return this.forceColor;
    }

    public final boolean getForceEnable() {
        return this.forceEnable;
    }

    /**
     * The setters only store the value and do not invalidate or recolor the text.
     */
    public final void setNightColor(int color) {
        this.nightColor = color;
    }

    public final void setForceColor(int color) {
        this.forceColor = color;
    }

    public final void setForceEnable(boolean enable) {
        this.forceEnable = enable;
    }

    public DarkModeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");

        this.forceEnable = true;
        TypedArray a = null;
        // Without attrs, a stays null and the block below applies the same defaults: Gray06 and
        // forced on.
        if (attrs != null) {
            a = context.obtainStyledAttributes(attrs, R$styleable.DarkModeTextView);
            this.forceColor = a.getColor(0, ViewExtensions.resolveColor(R.color.Gray06, this));
            this.forceEnable = a.getBoolean(1, true);
            a.recycle();
        }
        if (a == null) {
            this.forceColor = ViewExtensions.resolveColor(R.color.Gray06, this);
            this.forceEnable = true;
        }

        // The night color is always Gray01 and is not read from XML.
        this.nightColor = ViewExtensions.resolveColor(R.color.Gray01, this);

        // Both listeners are created after the color fields are set, and before any attach can
        // register them.
        this.wallpaperListener = new ObserverDispatcher(this, 7);
        this.nightModeListener = new UiObserver(this, 6);
    }

    static {
        defaultColor = 0;
    }
}
