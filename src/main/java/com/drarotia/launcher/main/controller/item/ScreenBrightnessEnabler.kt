/*
 * A no-argument callback that, when invoked, enables the slider in the brightness binding it was
 * given.
 */
package com.drarotia.launcher.main.controller.item

import app.ui.binding.SlideViews as ViewControllerScreenBrightnessBinding

internal class ScreenBrightnessEnabler(private val binding: ViewControllerScreenBrightnessBinding) :
    () -> Unit {
    override fun invoke() {
        binding.slideView.setEnable(true)
    }
}
