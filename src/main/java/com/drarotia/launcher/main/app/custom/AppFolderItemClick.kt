/*
 * Wraps a LinearLayout as a callable that runs its click handling when invoked.
 */
package com.drarotia.launcher.main.app.custom

import android.widget.LinearLayout

private class AppFolderItemClick(
    private val container: LinearLayout
) : () -> Unit {
    override fun invoke() {
        container.performClick()
    }
}
