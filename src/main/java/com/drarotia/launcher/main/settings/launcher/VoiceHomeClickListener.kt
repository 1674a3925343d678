/*
 * Handles the set-as-launcher button: it first swaps the enabled splash activity, then asks the
 * user to choose a home app. When com.byd.autovoice is installed, it opens the framework
 * ResolverActivity limited to the HOME_ONLY category. Otherwise it uses openHomeSettings, which
 * has its own fallback.
 */
package com.drarotia.launcher.main.settings.launcher

import android.content.ComponentName
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.AppUtils
import util.ClickGuard

class VoiceHomeClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        if (ClickGuard.isFastClick()) return
        // The entry activities are swapped before either branch runs.
        LauncherSettingFragment.setLauncherEntry(v.context)
        if (AppUtils.isAppInstalled("com.byd.autovoice")) {
            // Shows the system chooser so the user can pick the home app
            v.context.startActivity(Intent(Intent.ACTION_MAIN).apply {
                component =
                    ComponentName(
                        "android",
                        "com.android.internal.app.ResolverActivity"
                    )
                addCategory(
                    Intent.CATEGORY_DEFAULT
                )
                addCategory(
                    "android.intent.category.HOME_ONLY"
                )
            })
        } else {
            LauncherSettingFragment.openHomeSettings(v.context)
        }
    }
}
