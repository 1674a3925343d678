/*
 * Runs the wrapped action unchanged each time this callback is invoked.
 */
package com.drarotia.launcher.service.plugin.builtin.info.adapter

class GotoWallpaperSetCallback(
    private val gotoWallpaperSet: () -> Unit
) : () -> Unit {

    override fun invoke() {
        gotoWallpaperSet()
    }
}
