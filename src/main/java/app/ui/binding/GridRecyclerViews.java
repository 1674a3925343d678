package app.ui.binding;

import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;

/**
 * Holds a single autofit grid RecyclerView as passed in.
 */
public final class GridRecyclerViews {
    public final AutofitGridRecyclerView gridView;

    public GridRecyclerViews(AutofitGridRecyclerView autofitGridRecyclerView) {
        gridView = autofitGridRecyclerView;
    }

}
