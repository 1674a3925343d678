/*
 * Turns news auto-play off on click, ignoring any click that ClickGuard reports as a fast click.
 */
package com.drarotia.launcher.main.settings.launcher

import android.view.View
import com.drarotia.launcher.service.plugin.builtin.info.InfoNewsService
import util.ClickGuard

class InfoNewsOffClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        if (ClickGuard.isFastClick()) return
        InfoNewsService.instance.setAutoPlayState(false)
    }
}
