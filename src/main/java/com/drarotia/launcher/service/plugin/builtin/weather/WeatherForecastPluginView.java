package com.drarotia.launcher.service.plugin.builtin.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

public final class WeatherForecastPluginView extends HorizontalScrollView {
    public final LinearLayout container;

    public WeatherForecastPluginView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // HorizontalScrollView accepts a single direct child, so forecast items go into this
        // horizontal LinearLayout.
        this.container = new LinearLayout(context);
        this.container.setOrientation(0);
        setHorizontalScrollBarEnabled(false);
        // WRAP_CONTENT in both directions, centred vertically (gravity 16).
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        params.gravity = 16;
        addView(this.container, params);
    }
}
