/*
 * Click handler that opens the file manager on the captured UtilitiesFileManagerView, passing a
 * UtilitiesFileManagerApkCallback bound to that same view and true as the second argument.
 */
package com.drarotia.launcher.main.carservice.utilities.item.filemanager;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import util.ClickGuard;

public final class UtilitiesFileManagerClickListener5 implements View.OnClickListener {
    public final UtilitiesFileManagerView view;

    public UtilitiesFileManagerClickListener5(UtilitiesFileManagerView utilitiesFileManagerView) {
        this.view = utilitiesFileManagerView;
    }

    @Override
    public final void onClick(View view) {
        // Clicks that ClickGuard reports as too fast are dropped without any action.
        if (!ClickGuard.isFastClick()) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            UtilitiesFileManagerApkCallback utilitiesFileManagerView$update$1$5$1 = new UtilitiesFileManagerApkCallback(this.view);
            this.view.startFileManager(utilitiesFileManagerView$update$1$5$1, true);
        }
    }
}
