/*
 * Binds a brightness slider on a 0–255 scale to the shared brightness service. It reads the
 * service's current value when the view is created, writes slider changes to the system setting
 * and back to the service, and enables the slider only when the app may write system settings.
 * From attach onward it also observes the service's brightness LiveData.
 */
package com.drarotia.launcher.main.controller.item

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import com.blankj.utilcode.util.BrightnessUtils
import com.drarotia.launcher.main.widgets.BaseLifecycleView
import com.drarotia.launcher.service.system.SystemService
import app.ui.observer.UiObserver
import app.ui.binding.SlideViews as ViewControllerScreenBrightnessBinding

class ControllerScreenBrightnessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseLifecycleView(context, attrs) {

    private val binding =
        ViewControllerScreenBrightnessBinding.inflate(LayoutInflater.from(context), this, true)

    private val observer = UiObserver(this, 2)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        SystemService.instance.brightnessService.brightnessLive.observe(this,
            observer)
    }

    @SuppressLint("SetTextI18n")
    fun updateBrightness() {
        binding.apply {
            // A null service value puts the slider at full scale, 255.
            val br = SystemService.instance.brightnessService.brightness.value ?: 255
            slideView.maxValue = 255
            slideView.currentValue = br
            slideView.brightnessChange = {
                val service = SystemService.instance.brightnessService
                val serviceContext = service.context
                // The system brightness can only be changed with the write-settings permission
                if (serviceContext != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && Settings.System.canWrite(serviceContext)
                ) {
                    try {
                        // Automatic brightness is turned off first, since a manual value is set
                        // right after; a missing setting is printed, but the service value below
                        // is still updated.
                        if (BrightnessUtils.isAutoBrightnessEnabled()) {
                            BrightnessUtils.setAutoBrightnessEnabled(false)
                        }
                        BrightnessUtils.setBrightness(it)
                    } catch (e: Settings.SettingNotFoundException) {
                        e.printStackTrace()
                    }
                    service.brightness.value = it
                }
            }
            val service = SystemService.instance.brightnessService
            // Any exception thrown by the permission check leaves the slider disabled.
            slideView.setEnable(runCatching {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && Settings.System.canWrite(service.context)
            }.getOrDefault(false))
            root.setOnClickListener(ScreenBrightnessClickListener(binding))
        }
    }

    override fun onViewCreated() {
        updateBrightness()
    }

    companion object {
        const val defaultValue = 0
    }
}
