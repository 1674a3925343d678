/*
 * Copies a shell command that grants notification listener access to the app's media controller
 * service onto the clipboard, then confirms with a long toast.
 */
package com.drarotia.launcher.main.settings.launcher

import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.beta.R
import util.ClickGuard

class CopyCmdClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        if (ClickGuard.isFastClick()) return
        val command =
            "cmd notification allow_listener com.drarotia.launcher/com.drarotia.launcher.service.plugin.builtin.music.impl.common.MediaControllerService"
        ClipboardUtils.copyText(command)
        ToastUtils.showLong(R.string.login_tip_card_logout_tip_title_copy_success)
    }
}
