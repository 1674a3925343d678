package app.ui.binding;

import androidx.annotation.NonNull;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;

/**
 * Pairs an auto-fitting grid with a circular progress indicator. Both references are required and
 * set once.
 */
public final class GridProgressBinding {

    @NonNull
    public final AutofitGridRecyclerView gridView;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    public GridProgressBinding(@NonNull AutofitGridRecyclerView autofitGridRecyclerView, @NonNull CircularProgressIndicator circularProgressIndicator) {
        this.gridView = autofitGridRecyclerView;
        this.progressIndicator = circularProgressIndicator;
    }
}
