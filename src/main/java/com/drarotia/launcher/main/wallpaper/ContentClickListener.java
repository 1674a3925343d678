package com.drarotia.launcher.main.wallpaper;

import android.view.View;

import util.ClickGuard;

public final class ContentClickListener implements View.OnClickListener {
    // Consumes clicks on the content so the root view's close listener does not fire.
    @Override // android.view.View$OnClickListener
    public final void onClick(View view) {
        // Nothing follows the guard. Any content action added later should come after it.
        if (ClickGuard.isFastClick()) {
            return;
        }
    }
}
