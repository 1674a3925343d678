/*
 * Holds a store screen's ViewPager2 and its menu column, both found under a given root by bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.drarotia.launcher.beta.R;

public final class PagerBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ViewPager2 pager;

    /**
     * The pager comes first here, the reverse of the field order.
     */
    public PagerBinding(@NonNull ViewPager2 viewPager2, @NonNull LinearLayout linearLayout) {
        this.pager = viewPager2;
        this.container = linearLayout;
    }

    /** Binds layout_fragment_light_appstore: the term menu (container) and the pager (menu_content). */
    @NonNull
    public static PagerBinding bind(@NonNull View rootView) {
        // menu_content is checked before menu_term, and id names whichever lookup failed.
        int id = R.id.menu_content;
        ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
        if (pager != null) {
            id = R.id.menu_term;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                // The root itself is neither checked nor kept.
                return new PagerBinding(pager, container);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
