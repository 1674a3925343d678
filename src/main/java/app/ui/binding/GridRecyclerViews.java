/*
 * Wraps the AutofitGridRecyclerView found under the id content of a root view. bind throws
 * NullPointerException naming content when it is absent, and getGrid returns the instance the
 * constructor stored.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;

public final class GridRecyclerViews {
    public final AutofitGridRecyclerView gridView;

    public GridRecyclerViews(AutofitGridRecyclerView autofitGridRecyclerView) {
        gridView = autofitGridRecyclerView;
    }

    public AutofitGridRecyclerView getGrid() {
        return gridView;
    }

    /** Binds a page whose grid has the id content (layout_fragment_wallpaper_local). */
    public static GridRecyclerViews bind(View rootView) {
        // The generic lookup infers AutofitGridRecyclerView, so a content view of another type
        // fails with ClassCastException at this assignment.
        AutofitGridRecyclerView content = ViewBindings.findChildViewById(rootView, R.id.content);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.content)));
        }
        return new GridRecyclerViews(content);
    }
}
