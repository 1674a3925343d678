package com.drarotia.launcher.main.upgrade

import android.view.View
import util.ClickGuard
import com.drarotia.launcher.service.update.UpgradeService

class UpdateClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        // Taps that ClickGuard rejects start no download.
        if (ClickGuard.isFastClick()) return
        // Downloads the pending update silently, reporting progress in a notification
        UpgradeService.instance.startDownload(v.context)
    }
}
