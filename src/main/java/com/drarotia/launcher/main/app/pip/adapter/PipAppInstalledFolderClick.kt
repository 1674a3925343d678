/*
 * Forwards an invocation to a click on the given container, running its listener.
 */
package com.drarotia.launcher.main.app.pip.adapter

import android.widget.LinearLayout

class PipAppInstalledFolderClick(private val container: LinearLayout) : () -> Unit {
    override fun invoke() {
        container.performClick()
    }
}
