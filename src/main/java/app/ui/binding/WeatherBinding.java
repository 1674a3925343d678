/*
 * Holds one set of fields for two weather layouts, each filled by its own constructor. So the kind
 * of view a field holds depends on which constructor built it.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.drarotia.launcher.main.widgets.AssetImageView;
import com.drarotia.launcher.service.plugin.builtin.weather.WeatherForecastPluginView;

public final class WeatherBinding {

    /**
     * A LinearLayout when built by the first constructor, a FrameLayout when built by the second.
     */
    @NonNull
    public final ViewGroup container;

    @NonNull
    public final View extraLayout;

    @Nullable
    public final TextView extraValueText;

    @NonNull
    public final View footer;

    /**
     * Either a NestedScrollView or a WeatherForecastPluginView; both are assigned as a
     * FrameLayout.
     */
    @NonNull
    public final FrameLayout forecastView;

    /**
     * Either a ProgressBar or an AssetImageView, hence typed as a plain View.
     */
    @NonNull
    public final View iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView valueText;

    /**
     * Maps a layout rooted in a LinearLayout. The progress bar goes into iconImage, the second
     * LinearLayout into extraLayout, the fifth TextView into footer, and the scroll view into
     * forecastView.
     */
    public WeatherBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull NestedScrollView nestedScrollView, @Nullable ProgressBar progressBar, @NonNull TextView textView2, @NonNull LinearLayout linearLayout2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.container = linearLayout;
        this.extraValueText = textView;
        this.forecastView = nestedScrollView;
        this.iconImage = progressBar;
        this.valueText = textView2;
        this.extraLayout = linearLayout2;
        this.unitText = textView3;
        this.titleText = textView4;
        this.footer = textView5;
    }

    /**
     * Maps a layout rooted in a FrameLayout. The asset image goes into iconImage, the image view
     * into extraLayout, and the ConstraintLayout into footer.
     */
    public WeatherBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull WeatherForecastPluginView weatherForecastPluginView, @Nullable AssetImageView assetImageView, @NonNull AppCompatImageView appCompatImageView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull ConstraintLayout constraintLayout) {
        this.extraValueText = textView;
        this.forecastView = weatherForecastPluginView;
        this.iconImage = assetImageView;
        this.extraLayout = appCompatImageView;
        this.valueText = textView2;
        this.unitText = textView3;
        this.titleText = textView4;
        this.footer = constraintLayout;
        this.container = frameLayout;
    }
}
