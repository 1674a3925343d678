/*
 * Click listener that asks ClickGuard.isFastClick and, for a click that passes, only asserts the
 * view is non-null.
 */
package main.click;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import util.ClickGuard;

public final class ThrottledClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        if (!ClickGuard.isFastClick()) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
        }
    }

    public ThrottledClickListener() {
        super();
    }
}
