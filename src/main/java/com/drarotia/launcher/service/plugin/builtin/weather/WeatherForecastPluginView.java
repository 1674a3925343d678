/*
 * Horizontally scrolling weather forecast. It holds one horizontal LinearLayout row that
 * updateView rebuilds from the forecast list, one column of three white text lines per day. Taps
 * on a column and taps on the scroller both go to the same onToggle callback.
 */
package com.drarotia.launcher.service.plugin.builtin.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sf.base.Weather;

import kotlin.jvm.internal.Intrinsics;

public final class WeatherForecastPluginView extends HorizontalScrollView {
    public final LinearLayout container;

    public WeatherForecastPluginView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        this.container = new LinearLayout(context);
        // 0 is LinearLayout.HORIZONTAL, so day columns sit side by side and the scroller pans
        // across them.
        this.container.setOrientation(0);
        setHorizontalScrollBarEnabled(false);
        // -2 is WRAP_CONTENT and gravity 16 is CENTER_VERTICAL; FrameLayout params are used
        // because HorizontalScrollView is a FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        params.gravity = 16;
        addView(this.container, params);
    }

    /**
     * Shows one column per forecast day (date, weather, low~high), in the order given; a tap on
     * the forecast runs onToggle (the plugin flips back to today's weather).
     */
    public final void updateView(Weather.WeatherInfo info, Runnable onToggle) {
        // Clearing first means repeated updates replace the columns instead of appending to them.
        container.removeAllViews();
        // 16dp in pixels; at density 2.75 this is 44 px, split as 22 px on each side, so
        // neighbouring columns end up 44 px apart.
        int gap = (int) (16 * getResources().getDisplayMetrics().density);
        for (Weather.WeatherInfo day : info.getForecastList()) {
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
            column.setPadding(gap / 2, 0, gap / 2, 0);
            // The third line joins low and high with "~" and a degree sign, e.g. low 12 and high
            // 20 give "12~20°".
            for (String text : new String[]{day.getDate(), day.getWeatherName(), day.getTemperatureLow() + "~" + day.getTemperatureHigh() + "\u00b0"}) {
                TextView line = new TextView(getContext());
                line.setText(text);
                line.setTextColor(android.graphics.Color.WHITE);
                column.addView(line);
            }
            // A column with its own click listener takes the tap itself, so each column needs the
            // callback as well as the scroller.
            column.setOnClickListener(v -> onToggle.run());
            container.addView(column);
        }
        setOnClickListener(v -> onToggle.run());
    }
}
