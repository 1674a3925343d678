/*
 * Spaces items in the car service grid: the left and right offsets resolve from 8 and the bottom
 * from 14, through ViewExtensions.resolveDimen on the grid given at construction.
 */
package app.carservice;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.ui2.ViewExtensions;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * Sizes are resolved against this stored grid, not against the parent passed to
     * getItemOffsets.
     */
    public final AutofitGridRecyclerView recyclerView;

    public ItemSpacingDecoration(AutofitGridRecyclerView autofitGridRecyclerView) {
        this.recyclerView = autofitGridRecyclerView;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The base implementation sets the rect to zero, so the top offset stays 0 and the other
        // three sides are overwritten below.
        super.getItemOffsets(rect, view, recyclerView, state);
        AutofitGridRecyclerView autofitGridRecyclerView = this.recyclerView;
        Intrinsics.checkNotNullExpressionValue(autofitGridRecyclerView, "getItemOffsets");
        rect.left = ViewExtensions.resolveDimen(8, autofitGridRecyclerView);
        AutofitGridRecyclerView autofitGridRecyclerView2 = this.recyclerView;
        Intrinsics.checkNotNullExpressionValue(autofitGridRecyclerView2, "getItemOffsets");
        rect.right = ViewExtensions.resolveDimen(8, autofitGridRecyclerView2);
        AutofitGridRecyclerView autofitGridRecyclerView3 = this.recyclerView;
        Intrinsics.checkNotNullExpressionValue(autofitGridRecyclerView3, "getItemOffsets");
        rect.bottom = ViewExtensions.resolveDimen(14, autofitGridRecyclerView3);
    }
}
