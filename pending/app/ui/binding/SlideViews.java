package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarotia.launcher.main.controller.widgets.SlideView;

/**
 * Holds a ConstraintLayout and its SlideView as passed in.
 */
public final class SlideViews {
    public final ConstraintLayout layout;
    public final SlideView slideView;

    public SlideViews(ConstraintLayout constraintLayout, SlideView slideView) {
        layout = constraintLayout;
        this.slideView = slideView;
    }

}
