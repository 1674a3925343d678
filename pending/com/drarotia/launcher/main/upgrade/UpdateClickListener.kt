package com.drarotia.launcher.main.upgrade

import android.view.View
import click.clickGuard
import com.drarotia.launcher.service.update.UpgradeService

class UpdateClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        // Taps that clickGuard rejects start no download.
        if (clickGuard()) return
        // Downloads the pending update silently, reporting progress in a notification
        UpgradeService.instance.startDownload(v.context)
    }
}
