/*
 * A RecyclerView that, after each measure, sets a GridLayoutManager's span count to as many
 * columns of columnWidth pixels as fit inside the padding. The column width comes from the first
 * styled attribute.
 */
package com.drarotia.launcher.main.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarotia.launcher.R$styleable;

import kotlin.jvm.internal.Intrinsics;

// 自适应宽度
public final class AutofitGridRecyclerView extends RecyclerView {
    /**
     * With no attribute the column width falls back to 0, and onMeasure then leaves the span count
     * untouched.
     */
    public static final int defaultColumnWidth;
    public int columnWidth;

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // super runs first so that getMeasuredWidth holds this pass's width before it is divided.
        super.onMeasure(widthSpec, heightSpec);
        RecyclerView.LayoutManager manager = this.getLayoutManager();
        // Only a GridLayoutManager is adjusted; any other layout manager is left as set.
        if (this.columnWidth > 0 && manager instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) manager;
            int spaceWidth = this.getMeasuredWidth() - (this.getPaddingStart() + this.getPaddingEnd());
            int spanCount = layoutManager.getSpanCount();
            // The span count follows the available width, never below 1. For example, 1000px of
            // content with 300px columns gives 3, even if spanCount is already 4.
            int newSpanCount = Math.max(1, spaceWidth / this.columnWidth);
            // The span count is set only when it differs, so a repeated measure with the same
            // width changes nothing.
            if (newSpanCount != spanCount) {
                layoutManager.setSpanCount(newSpanCount);
            }
        }
    }

    public AutofitGridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R$styleable.AutofitGridRecyclerView);
        this.columnWidth = typedArray.getDimensionPixelOffset(0, defaultColumnWidth);
        typedArray.recycle();
    }

    static {
        defaultColumnWidth = 0;
    }
}
