/*
 * Shows a horizontal row of five filled star images, all built once in the constructor. Each star
 * is sized by ViewExtensions.resolveDimen(14, this) in both directions and gets resolveDimen(6,
 * this) as its right margin, so the last star also carries a trailing gap.
 */
package com.drarotia.launcher.main.appdetail.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui2.ViewExtensions;

import com.drarotia.launcher.beta.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.Unit;

public final class AppDetailScoreView extends LinearLayout {
    /**
     * Holds the five star views in the order they were added, so index 0 is the leftmost star; the
     * list is public so code outside this class can reach individual stars.
     */
    public final ArrayList<ImageView> starViews = new ArrayList<>();

    public AppDetailScoreView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        setOrientation(LinearLayout.HORIZONTAL);
        // Five fixed star icons in a row
        for (int i = 0; i < 5; i++) {
            AppCompatImageView appCompatImageView = new AppCompatImageView(getContext(), null);
            appCompatImageView.setImageResource(R.drawable.icon_star_fiiled);
            this.starViews.add(appCompatImageView);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewExtensions.resolveDimen(14, this), ViewExtensions.resolveDimen(14, this));
            layoutParams.rightMargin = ViewExtensions.resolveDimen(6, this);
            Unit unit = Unit.INSTANCE;
            addView(appCompatImageView, layoutParams);
        }
    }
}
