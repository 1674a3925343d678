/*
 * Inflates the controller's screen brightness item and keeps its ConstraintLayout root and the
 * SlideView child; getRoot returns that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.beta.R;

import com.drarotia.launcher.main.controller.widgets.SlideView;

public final class SlideViews {
    public final ConstraintLayout layout;
    public final SlideView slideView;

    public SlideViews(ConstraintLayout constraintLayout, SlideView slideView) {
        layout = constraintLayout;
        this.slideView = slideView;
    }

    public ConstraintLayout getRoot() {
        return layout;
    }

    /** Inflates layout_view_controller_item_screen_brightness (the controller's brightness slider). */
    public static SlideViews inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the parent gives only layout params. The item is then added by
        // hand when attachToParent is true, before slide_view is checked, so a missing slide view
        // throws after the item is already in the parent.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.layout_view_controller_item_screen_brightness, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SlideView slideView = ViewBindings.findChildViewById(root, R.id.slide_view);
        if (slideView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.slide_view));
        }
        return new SlideViews(root, slideView);
    }

}
