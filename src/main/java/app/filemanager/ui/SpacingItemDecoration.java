/*
 * Gives every RecyclerView item the same top and bottom offset, resolved from 8 by
 * ViewExtensions.resolveDimen for that item view.
 */
package app.filemanager.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.ui2.ViewExtensions;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The base call sets all four sides to zero, so left and right stay 0. The gap between two
        // neighbouring items is bottom plus top.
        super.getItemOffsets(rect, view, recyclerView, state);
        rect.top = ViewExtensions.resolveDimen(8, view);
        rect.bottom = ViewExtensions.resolveDimen(8, view);
    }
}
