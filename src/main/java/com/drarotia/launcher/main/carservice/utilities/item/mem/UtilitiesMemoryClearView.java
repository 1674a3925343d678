/*
 * Builds a memory panel from an inflated layout holding a clear button, a CircleGearView2 ring and
 * a title. The constructor wraps those three views in an AppCustomBinding, sets the ring to the
 * current available-memory percentage, and hands both this view and the binding to a
 * MemoryClearClickListener on the clear button. getPercent computes the percentage from
 * MemoryUtils' total memory and ActivityManager's available memory, and percentOf exposes it to
 * other classes.
 */
package com.drarotia.launcher.main.carservice.utilities.item.mem;

import android.app.ActivityManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.carservice.memclear.MemoryClearClickListener;
import app.util.MemoryUtils;

import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.carservice.utilities.item.mem.widgets.CircleGearView2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import binding.AppCustomBinding;

public final class UtilitiesMemoryClearView extends CoordinatorLayout {
    public boolean isClearing;

    public UtilitiesMemoryClearView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // The layout is inflated without attaching to this view and then added explicitly, so the
        // layout's root becomes the single child.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_fragment_utilties_memory_clear, this, false);
        addView(inflate);
        // i always holds the ID being looked up, so the exception at the end can name whichever
        // view was missing.
        int i = R.id.clear;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.clear);
        if (textView != null) {
            i = R.id.process;
            CircleGearView2 circleGearView2 = (CircleGearView2) ViewBindings.findChildViewById(inflate, R.id.process);
            if (circleGearView2 != null) {
                i = R.id.title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                if (textView2 != null) {
                    AppCustomBinding appCustomBinding = new AppCustomBinding((ConstraintLayout) inflate, textView, circleGearView2, textView2, 8);
                    // Uses setProgress rather than setProgressX, so the first value appears
                    // directly, without the animation thread.
                    circleGearView2.setProgress(getPercent());
                    // firstView is the clear TextView passed second to the binding constructor.
                    TextView textView3 = (TextView) appCustomBinding.firstView;
                    Intrinsics.checkNotNullExpressionValue(textView3, "clear");
                    textView3.setOnClickListener(new MemoryClearClickListener(this, appCustomBinding));
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Static accessor that lets other classes read the private percentage of a given view.
     */
    public static final int percentOf(UtilitiesMemoryClearView utilitiesMemoryClearView) {
        return utilitiesMemoryClearView.getPercent();
    }

    // Available memory as a percentage of total memory
    private final int getPercent() {
        ArrayList arrayList = MemoryUtils.allowedPackages;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        long totalMemory = MemoryUtils.getTotalMemory(context);
        long availMem = 0;
        // A total of zero or below returns 0, which avoids the division by zero further down.
        if (totalMemory <= 0) {
            return 0;
        }
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        ActivityManager activityManager = (ActivityManager) context2.getSystemService("activity");
        // Without an ActivityManager, availMem stays 0 and the result is 0%.
        if (activityManager != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            availMem = memoryInfo.availMem;
        }
        double available = (double) availMem;
        Context context3 = getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "context");
        // The total is read again here; for example, 1.5 GiB available out of 4 GiB gives 0.375 ×
        // 100 = 37.5, which the int cast truncates to 37.
        return (int) ((available / ((double) MemoryUtils.getTotalMemory(context3))) * 100.0d);
    }
}
