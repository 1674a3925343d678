/*
 * Holds the app store screen's ConstraintLayout root, its pager and two LinearLayouts, all found
 * under the root by bind. A missing view ends in a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.drarotia.launcher.beta.R;

public final class PagerLayoutBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    /**
     * In bind, firstLayout receives the menu view and secondLayout receives the manager view.
     */
    public PagerLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ViewPager2 viewPager2, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2) {
        this.rootLayout = constraintLayout;
        this.viewPager = viewPager2;
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
    }

    /** The menu column (first layout) the store's category items are added to. */
    public LinearLayout getBottomPanel() {
        return firstLayout;
    }

    /** The app-manager entry (second layout). */
    public LinearLayout getTopPanel() {
        return secondLayout;
    }

    /** Binds layout_fragment_appstore: menu, manager and the pager appstore_content. */
    @NonNull
    public static PagerLayoutBinding bind(@NonNull View rootView) {
        // Checked in the order appstore_content, menu, manager, and id names the one that failed.
        int id = R.id.appstore_content;
        ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
        if (pager != null) {
            id = R.id.menu;
            LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
            if (menu != null) {
                id = R.id.manager;
                LinearLayout manager = ViewBindings.findChildViewById(rootView, id);
                if (manager != null) {
                    // rootView must itself be a ConstraintLayout, or the cast throws.
                    return new PagerLayoutBinding((ConstraintLayout) rootView, pager, menu, manager);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
