/*
 * Holds the grid and loading indicator found under a layout's root. bind fails with a
 * NullPointerException naming the first required view it can't find.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.beta.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;

public final class GridProgressBinding {

    @NonNull
    public final AutofitGridRecyclerView gridView;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    public GridProgressBinding(@NonNull AutofitGridRecyclerView autofitGridRecyclerView, @NonNull CircularProgressIndicator circularProgressIndicator) {
        this.gridView = autofitGridRecyclerView;
        this.progressIndicator = circularProgressIndicator;
    }

    /** Binds layout_fragment_appstore_item: the app grid (content) and its loading indicator. */
    @NonNull
    public static GridProgressBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up. So when content exists but loading
        // doesn't, the message names loading.
        int id = R.id.content;
        AutofitGridRecyclerView content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            id = R.id.loading;
            CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
            if (loading != null) {
                return new GridProgressBinding(content, loading);
            }
        }
        // getResourceName gives the id's full package:type/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
