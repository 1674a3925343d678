/*
 * Spaces the cells of a folder grid: every cell gets the same left, right and bottom offsets, and
 * only cells in the first row also get a top offset.
 */
package com.drarotia.launcher.main.app.system;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.ViewExtensions;

public final class FolderItemDecoration extends RecyclerView.ItemDecoration
{
    public final RecyclerView recyclerView;

    public FolderItemDecoration(final RecyclerView recyclerView) {
        super();
        this.recyclerView = recyclerView;
    }

    @Override
    public final void getItemOffsets(final Rect rect, final View view, final RecyclerView recyclerView, final RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        // only the first row of six gets a top offset
        if (recyclerView.getChildAdapterPosition(view) / 6 == 0) {
            final RecyclerView recyclerView2 = this.recyclerView;
            rect.top = ViewExtensions.resolveDimen(35, recyclerView2);
        }
        // The offsets are resolved against the RecyclerView passed to the constructor, not the one
        // passed into this method.
        final RecyclerView recyclerView3 = this.recyclerView;
        rect.left = ViewExtensions.resolveDimen(7, recyclerView3);
        final RecyclerView recyclerView4 = this.recyclerView;
        rect.right = ViewExtensions.resolveDimen(7, recyclerView4);
        final RecyclerView recyclerView5 = this.recyclerView;
        rect.bottom = ViewExtensions.resolveDimen(40, recyclerView5);
    }
}
