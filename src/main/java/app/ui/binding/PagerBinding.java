package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ViewPager2 pager;

    /**
     * The pager is the first argument and the container is the second.
     */
    public PagerBinding(@NonNull ViewPager2 viewPager2, @NonNull LinearLayout linearLayout) {
        this.pager = viewPager2;
        this.container = linearLayout;
    }
}
