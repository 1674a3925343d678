/*
 * Holds the backup screen's views found under a LinearLayout root. bind checks all five ids,
 * builds the binding, then fills the two private fields the constructor leaves unset.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.beta.R;

import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;

public final class InfoPanelBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView summaryView;

    @Nullable
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * Only the root and the second to fourth text views are kept here. The first text view and the
     * grid are dropped, so allSelectView and detailView stay null unless bind sets them.
     */
    public InfoPanelBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull AutofitGridRecyclerView autofitGridRecyclerView) {
        this.root = linearLayout;
        this.titleView = textView2;
        this.summaryView = textView3;
        this.subtitleView = textView4;
    }

    private TextView allSelectView;
    private AutofitGridRecyclerView detailView;

    /**
     * Null when the binding was built through the constructor rather than bind.
     */
    public TextView getAllSelectView() {
        return allSelectView;
    }

    /** The app grid. */
    public AutofitGridRecyclerView getDetailView() {
        return detailView;
    }

    /** The share-code line (titleView). */
    public TextView getBackupShareCode() {
        return titleView;
    }

    /** The "create share code" button (subtitleView). */
    public TextView getSummaryShareCreateView() {
        return subtitleView;
    }

    /**
     * Binds layout_fragment_backup: the app grid (content), backup_all_select, backup_share_code
     * (titleView), backup_submit (summaryView) and backup_share_create (subtitleView).
     */
    @NonNull
    public static InfoPanelBinding bind(@NonNull View rootView) {
        // ids and views share indexes, so the casts below expect backup_all_select at 0 and
        // content at 4.
        int[] ids = {R.id.backup_all_select, R.id.backup_share_code, R.id.backup_submit, R.id.backup_share_create, R.id.content};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Stops at the first missing id in array order and names it. So a missing
            // backup_submit is reported even if content is also absent.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // rootView must itself be a LinearLayout, or the cast throws.
        InfoPanelBinding binding = new InfoPanelBinding((LinearLayout) rootView, (TextView) views[0], (TextView) views[1],
                (TextView) views[2], (TextView) views[3], (AutofitGridRecyclerView) views[4]);
        binding.allSelectView = (TextView) views[0];
        binding.detailView = (AutofitGridRecyclerView) views[4];
        return binding;
    }
}
