package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The LinearLayout constructor stores imageView in thirdView and textView in secondView, so
 * argument order differs from field order.
 */
public final class TripleViews {
    public final View firstView;
    public final View secondView;
    public final View thirdView;

    public TripleViews(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        firstView = linearLayout;
        thirdView = imageView;
        secondView = textView;
    }

    public TripleViews(View firstView, View secondView, View thirdView) {
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    /** The row root (firstView) of an app-detail relative item. */
    public View getRoot() {
        return firstView;
    }

    /** The title (secondView) of an app-detail relative item. */
    public View getTitle() {
        return secondView;
    }

    /** The icon (thirdView) of an app-detail relative item. */
    public View getIcon() {
        return thirdView;
    }
}
