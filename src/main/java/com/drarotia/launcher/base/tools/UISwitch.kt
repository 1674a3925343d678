/*
 * Holds a global switch plus two system UI visibility flag sets: one hides only the status bar,
 * the other goes fully immersive.
 */
package com.drarotia.launcher.base.tools

import android.view.View

object UISwitch {
    var enabled: Boolean = true // 默认开启

    val navigationBarShowFlag by lazy {
        // Only the status bar is hidden, so the navigation bar stays visible.
        View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    val navigationBarHidenFlag by lazy {
        // The LAYOUT flags keep content sized as if the bars were hidden, so it does not jump when
        // they reappear.
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}
