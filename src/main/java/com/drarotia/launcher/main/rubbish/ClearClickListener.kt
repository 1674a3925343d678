/*
 * Pops the navigation back stack on click, ignoring clicks that ClickGuard reports as too fast.
 */
package com.drarotia.launcher.main.rubbish

import android.view.View
import com.drarotia.launcher.router.NavRouter
import util.ClickGuard

class ClearClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        if (ClickGuard.isFastClick()) return
        NavRouter.popBack(v)
    }
}
