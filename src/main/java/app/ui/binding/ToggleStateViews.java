/*
 * Holds a container and five views for three layouts. State 1 is the app-store top row
 * (LinearLayout), state 2 is a ConstraintLayout row, and a general constructor takes any state.
 * The named accessors cast to the state-1 types: firstView is the desc text, secondView the tip
 * text, thirdView the tip image, fourthView the title and fifthView the icon.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToggleStateViews {
    public final int state;
    public final ViewGroup container;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;

    public ToggleStateViews(ViewGroup container, View firstView, View secondView, View thirdView, View fourthView, View fifthView, int state) {
        this.state = state;
        this.container = container;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }

    /**
     * Casts whatever the state is: state-2 instances hold a ConstraintLayout and throw
     * ClassCastException here, and so can instances from the general constructor.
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
     * The parameter order differs from the field order (first, fifth, third, second, fourth),
     * matching the types that the accessors below cast to.
     */
    public ToggleStateViews(LinearLayout container, TextView firstView, ImageView fifthView, ImageView thirdView, TextView secondView, TextView fourthView) {
        state = 1;
        this.container = container;
        this.firstView = firstView;
        this.fifthView = fifthView;
        this.thirdView = thirdView;
        this.secondView = secondView;
        this.fourthView = fourthView;
    }

    /**
     * Here secondView is an ImageView and thirdView a ProgressBar, so getTipText and getTip throw
     * ClassCastException on state-2 instances.
     */
    public ToggleStateViews(ConstraintLayout container, ImageView fifthView, ImageView secondView, ProgressBar thirdView, ImageView fourthView, TextView firstView) {
        state = 2;
        this.container = container;
        this.fifthView = fifthView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.firstView = firstView;
    }

    /** App-store top row (LinearLayout shape): the row root. */
    public LinearLayout getRoot() {
        return getLinearLayout();
    }

    public TextView getDesc() {
        return (TextView) firstView;
    }

    public TextView getTipText() {
        return (TextView) secondView;
    }

    public ImageView getTip() {
        return (ImageView) thirdView;
    }

    public TextView getTitle() {
        return (TextView) fourthView;
    }

    public ImageView getIcon() {
        return (ImageView) fifthView;
    }
}
