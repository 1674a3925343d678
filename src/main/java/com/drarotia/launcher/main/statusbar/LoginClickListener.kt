/*
 * Opens the launcher login route from the tapped view.
 */
package com.drarotia.launcher.main.statusbar

import android.view.View
import com.drarotia.launcher.router.NavRouter
import util.ClickGuard

/**
 * 点击状态栏登录按钮时的操作类
 */
class LoginClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        // A tap that ClickGuard flags as fast is dropped without navigating.
        if (ClickGuard.isFastClick()) {
            return
        }
        NavRouter.openRouter(v, "drarotia://launcher/login")
    }
}
