/*
 * Keeps a SlideView together with an arrow image and a text view. The constructor stores the three
 * references as given, with no lookup or check.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.drarotia.launcher.main.controller.widgets.SlideView;

public final class SlideItemViews {
    public final SlideView slideView;
    public final AppCompatImageView arrowView;
    public final TextView textView;

    public SlideItemViews(SlideView slideView, AppCompatImageView appCompatImageView, TextView textView) {
        this.slideView = slideView;
        arrowView = appCompatImageView;
        this.textView = textView;
    }

}
