/*
 * Click handler that opens the file manager on the captured UtilitiesFileManagerView, passing a
 * UtilitiesFileManagerUsbCallback bound to that same view and true as the second argument.
 */
package com.drarotia.launcher.main.carservice.utilities.item.filemanager;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import util.ClickGuard;

public final class UtilitiesFileManagerClickListener7 implements View.OnClickListener {
    public final UtilitiesFileManagerView view;

    public UtilitiesFileManagerClickListener7(UtilitiesFileManagerView utilitiesFileManagerView) {
        this.view = utilitiesFileManagerView;
    }

    @Override
    public final void onClick(View view) {
        // Clicks that ClickGuard reports as too fast are dropped without any action.
        if (!ClickGuard.isFastClick()) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            UtilitiesFileManagerUsbCallback utilitiesFileManagerView$update$1$7$1 = new UtilitiesFileManagerUsbCallback(this.view);
            this.view.startFileManager(utilitiesFileManagerView$update$1$7$1, true);
        }
    }
}
