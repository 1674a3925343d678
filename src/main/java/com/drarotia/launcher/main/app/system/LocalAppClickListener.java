/*
 * Turns a click on a local app into a picture-in-picture add request for its package, with
 * AddPipAppCallback handling the result.
 */
package com.drarotia.launcher.main.app.system;

import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarotia.launcher.service.local.bean.LocalAppInfo;
import com.drarotia.launcher.service.pip.AppPipService;

import util.ClickGuard;

public final class LocalAppClickListener implements View.OnClickListener {
    public final LocalAppInfo $appInfo;

    public LocalAppClickListener(final LocalAppInfo $appInfo) {
        super();
        this.$appInfo = $appInfo;
    }

    @Override
    public final void onClick(final View it) {
        // A click that ClickGuard reports as too fast is dropped before any logging or add
        // request.
        if (ClickGuard.isFastClick()) {
            return;
        }
        Log.i("yy", "add app=" + $appInfo.getPkg());
        // Packages not installed on the device never reach AppPipService and only get a short
        // toast.
        if (AppUtils.isAppInstalled($appInfo.getPkg())) {
            AppPipService.Companion.getInstance().addAppPipBean($appInfo.getPkg(), AddPipAppCallback.INSTANCE);
        }
        else {
            ToastUtils.showShort("应用未安装，无法添加到画中画", new Object[0]);
        }
    }
}
