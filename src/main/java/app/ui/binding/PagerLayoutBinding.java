package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the root ConstraintLayout, a pager and two linear layouts. The constructor takes them in
 * that order, and all four are required.
 */
public final class PagerLayoutBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    public PagerLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ViewPager2 viewPager2, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2) {
        this.rootLayout = constraintLayout;
        this.viewPager = viewPager2;
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
    }
}
