/*
 * Handles taps on the status bar clock by posting a time notice on the "plugin" bus, unless the
 * tap is fast or the floating map blocks it.
 */
package com.drarotia.launcher.main.statusbar

import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import util.ClickGuard

/**
 * 点击状态栏时间时的操作类
 */
class TimeClickListener(
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (ClickGuard.isFastClick()) {
            return
        }
        // While the floating map is shown and that package is installed, the tap posts only if the
        // hand_click_close_float_map preference is true.
        if (FloatAmapController.instance.isMapShown &&
            AppUtils.isAppInstalled("com.autonavi.amapauto.chenmo")
        ) {
            if (!SPUtils.getInstance()
                    .getBoolean("hand_click_close_float_map")
            ) {
                return
            }
        }
        BusUtils.post("plugin", PluginNotify.Time.INSTANCE)
    }
}
