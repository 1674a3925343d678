/*
 * Holds a download row's views in seven fields for four layouts, and each constructor records its
 * shape as state 0 to 3. States 0 and 1 have a LinearLayout root, and states 2 and 3 have a
 * ConstraintLayout root. Fields are typed broadly so every shape fits, and the named accessors
 * cast back to the types of the state-1 constructor (the app-manager row).
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.drarotia.launcher.main.widgets.download.AppDownloadButton;

public final class DownloadStateViews {
    /**
     * Set by each constructor and read only by the two layout getters below, where every branch
     * casts container the same way.
     */
    public final int state;
    public final ViewGroup container;
    public final TextView titleText;
    public final View actionView;
    public final TextView subtitleText;
    public final View buttonView;
    public final View progressView;
    public final ImageView iconView;

    public DownloadStateViews(LinearLayout container, TextView titleText, AppCompatImageView actionView, TextView subtitleText, AppCompatImageView buttonView, LottieAnimationView progressView, ImageView iconView) {
        state = 0;
        this.container = container;
        this.titleText = titleText;
        this.actionView = actionView;
        this.subtitleText = subtitleText;
        this.buttonView = buttonView;
        this.progressView = progressView;
        this.iconView = iconView;
    }

    /**
     * Casts container whatever the state is, so an instance from state 2 or 3, whose root is a
     * ConstraintLayout, throws ClassCastException here.
     */
    public LinearLayout getLinearLayout() {
        switch (state) {
            case 0:
                return (LinearLayout) container;
            default:
                return (LinearLayout) container;
        }
    }

    /**
     * Likewise, instances from state 0 or 1 hold a LinearLayout root and throw here.
     */
    public ConstraintLayout getConstraintLayout() {
        switch (state) {
            case 2:
                return (ConstraintLayout) container;
            default:
                return (ConstraintLayout) container;
        }
    }

    /**
     * State 1 is the shape the accessors below assume: actionView is the delete icon, buttonView
     * the download icon, titleText the size and subtitleText the title.
     */
    public DownloadStateViews(LinearLayout container, AppCompatImageView actionView, AppCompatImageView buttonView, ImageView iconView, ProgressBar progressView, TextView titleText, TextView subtitleText) {
        state = 1;
        this.container = container;
        this.actionView = actionView;
        this.buttonView = buttonView;
        this.iconView = iconView;
        this.progressView = progressView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * State 2: buttonView and progressView are TextViews, so getDownload and getProgress throw
     * ClassCastException on these instances.
     */
    public DownloadStateViews(ConstraintLayout container, ImageView iconView, View actionView, TextView titleText, TextView subtitleText, TextView buttonView, TextView progressView) {
        state = 2;
        this.container = container;
        this.iconView = iconView;
        this.actionView = actionView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.buttonView = buttonView;
        this.progressView = progressView;
    }

    /**
     * State 3: actionView holds an AppDownloadButton and buttonView a plain View.
     */
    public DownloadStateViews(ConstraintLayout container, AppDownloadButton actionView, ImageView iconView, View buttonView, TextView titleText, TextView subtitleText, TextView progressView) {
        state = 3;
        this.container = container;
        this.actionView = actionView;
        this.iconView = iconView;
        this.buttonView = buttonView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progressView = progressView;
    }

    /** Row root in the app-manager download shape (LinearLayout). */
    public LinearLayout getRoot() {
        return getLinearLayout();
    }

    /**
     * The cast holds for states 0 and 1, whose constructors both take an AppCompatImageView for
     * actionView.
     */
    public AppCompatImageView getDelete() {
        return (AppCompatImageView) actionView;
    }

    public AppCompatImageView getDownload() {
        return (AppCompatImageView) buttonView;
    }

    public ImageView getIcon() {
        return iconView;
    }

    /**
     * Only the state-1 constructor guarantees a ProgressBar in this field; state 0 stores a
     * LottieAnimationView here.
     */
    public ProgressBar getProgress() {
        return (ProgressBar) progressView;
    }

    /**
     * The size is titleText and the title is subtitleText, matching the last two parameters of the
     * state-1 constructor.
     */
    public TextView getSize() {
        return titleText;
    }

    public TextView getTitle() {
        return subtitleText;
    }
}
