/*
 * Handles a click on one app cell of the picture-in-picture app grid by turning it into a request
 * to AppPipService to add that cell's package.
 */
package com.drarotia.launcher.main.app.pip.adapter;

import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarotia.launcher.main.app.AppListItem;
import com.drarotia.launcher.service.pip.AppPipService;

import util.ClickGuard;

public final class InstalledAppClickListener implements View.OnClickListener {
    public final AppListItem.AppItem $item;

    public InstalledAppClickListener(final AppListItem.AppItem $item) {
        super();
        this.$item = $item;
    }

    @Override
    public final void onClick(final View it) {
        // A click that ClickGuard reports as too fast is dropped before any logging, check or add
        // request.
        if (ClickGuard.isFastClick()) {
            return;
        }
        Log.i("yy", "add app=" + $item.app.getPkg());
        // The installed check runs first, so only packages present on the device reach
        // addAppPipBean with PipAppInstalledAddCallback; any other package only gets a short toast
        // saying it is not installed.
        if (AppUtils.isAppInstalled($item.app.getPkg())) {
            AppPipService.Companion.getInstance().addAppPipBean($item.app.getPkg(), PipAppInstalledAddCallback.INSTANCE);
        }
        else {
            ToastUtils.showShort("应用未安装，无法添加到画中画", new Object[0]);
        }
    }
}
