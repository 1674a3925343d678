/*
 * Click handler that asks the picture-in-picture service singleton to add the bean's package with
 * PipAppUpdateCallback, ignoring clicks that ClickGuard reports as too fast.
 */
package com.drarotia.launcher.main.home;

import android.view.View;

import com.drarotia.launcher.service.pip.AppPipService;
import com.drarotia.launcher.service.pip.bean.AppPipHistoryBean;

import util.ClickGuard;

public final class PipAppClickListener implements View.OnClickListener {
    public final AppPipHistoryBean bean;

    public PipAppClickListener(AppPipHistoryBean bean) {
        this.bean = bean;
    }

    @Override
    public void onClick(View it) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        AppPipService.Companion.getInstance().addAppPipBean(bean.getPkgName(), PipAppUpdateCallback.INSTANCE);
    }
}
