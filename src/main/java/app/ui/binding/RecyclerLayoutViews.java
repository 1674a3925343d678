/*
 * Binds the wallpaper filter panel: a FrameLayout root holding three LinearLayout item containers,
 * a RecyclerView, a close icon, and reset and sure texts. bind looks up the seven children in a
 * fixed order, and the constructor's interleaved parameters place them into named fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.beta.R;

public final class RecyclerLayoutViews {
    public final LinearLayout leftLayout;
    public final RecyclerView listView;
    public final LinearLayout centerLayout;
    public final LinearLayout rightLayout;
    /** The wallpaper filter's root (a tap outside the panel closes it), close icon, reset and sure buttons. */
    public final FrameLayout choose_wrap;
    public final ImageView iv_close;
    public final TextView tvReset;
    public final TextView tvSure;

    /**
     * The parameter order is root, left, list, close icon, center, reset, right, sure; bind passes
     * the views in that order, not in field order.
     */
    public RecyclerLayoutViews(FrameLayout frameLayout, LinearLayout leftLayout, RecyclerView listView, ImageView imageView, LinearLayout centerLayout, TextView firstText, LinearLayout rightLayout, TextView secondText) {
        this.leftLayout = leftLayout;
        this.listView = listView;
        this.centerLayout = centerLayout;
        this.rightLayout = rightLayout;
        this.choose_wrap = frameLayout;
        this.iv_close = imageView;
        this.tvReset = firstText;
        this.tvSure = secondText;
    }

    /** The "other" classify list (listView). */
    public RecyclerView getRecyclerView() {
        return listView;
    }

    /**
     * Binds layout_wallpaper_filter: classify_item_container, classify_item_other_rlv, close,
     * ratio_item_container, reset, sort_item_container and sure.
     */
    public static RecyclerLayoutViews bind(View rootView) {
        // By index, the classify container goes to leftLayout, the other-classify list to
        // listView, the ratio container to centerLayout and the sort container to rightLayout;
        // keep these ids and the casts below in step.
        int[] ids = {R.id.classify_item_container, R.id.classify_item_other_rlv, R.id.close, R.id.ratio_item_container,
                R.id.reset, R.id.sort_item_container, R.id.sure};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // Stops at the first missing id. For example, with close absent the message names
                // close, and ratio_item_container onward is never checked.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // rootView itself is cast rather than looked up, so a root that is not a FrameLayout
        // throws ClassCastException only after all seven children were found.
        return new RecyclerLayoutViews((FrameLayout) rootView, (LinearLayout) views[0], (RecyclerView) views[1], (ImageView) views[2],
                (LinearLayout) views[3], (TextView) views[4], (LinearLayout) views[5], (TextView) views[6]);
    }

}
