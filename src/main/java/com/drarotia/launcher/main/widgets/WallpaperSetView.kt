/*
 * Provides an apply button and a pair of light/night switches for setting a wallpaper. A tap on
 * apply, filtered by ClickGuard, passes customColorEnabled and the chosen light mode to the
 * registered callback. When custom colours are on, the callback runs at once if storage permission
 * is held, or else after WriteGrantCallback handles the permission request. The switches work as a
 * radio pair and, while applyEnabled is true, relabel the button as used when the choice matches
 * savedLightMode. setCustomColorEnable shows or hides the colour area, which also decides whether
 * lightMode can be true.
 */
package com.drarotia.launcher.main.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import util.ClickGuard
import app.storage2.WriteGrantCallback
import app.ui.binding.WallpaperSetBinding
import app.ui2.setGone
import app.ui2.setVisible
import com.blankj.utilcode.util.PermissionUtils
import com.drarotia.launcher.beta.R

class WallpaperSetView(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Changed only through setCustomColorEnable; when true, applying needs storage permission.
     */
    private var customColorEnabled = false

    /**
     * Compared with the tapped switch to pick the button label.
     */
    var savedLightMode = false

    /**
     * While false, switch taps leave the button text unchanged.
     */
    var applyEnabled = false

    private var wallpaperButtonClick: ((customColorEnabled: Boolean, lightMode: Boolean) -> Unit)? = null

    var binding: WallpaperSetBinding? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_wallpaper_set, this, true)
        val binding = WallpaperSetBinding.bind(this)
        binding.setWallpaper.setOnClickListener {
            if (!ClickGuard.isFastClick()) {
                // Wrapped in a lambda so the same call can run now or later from the permission
                // callback.
                val next = {
                    notifyWallpaper(binding)
                }
                if (customColorEnabled) {
                    if (PermissionUtils.isGranted("STORAGE")) {
                        next.invoke()
                    } else {
                        PermissionUtils.permissionGroup("STORAGE")
                            .callback(WriteGrantCallback(next))
                            .request()
                    }
                } else {
                    notifyWallpaper(binding)
                }
            }
        }
        binding.lightSwitchImg.setOnClickListener {
            if (!ClickGuard.isFastClick()) {
                // Selecting one switch deselects the other; tapping the switch that is already
                // selected keeps the state but still refreshes the label.
                if (!it.isSelected) {
                    it.isSelected = true
                    binding.nightSwitchImg.isSelected = false
                }
                refreshApplyButton(true)
            }
        }
        binding.nightSwitchImg.setOnClickListener {
            if (!ClickGuard.isFastClick()) {
                if (!it.isSelected) {
                    it.isSelected = true
                    binding.lightSwitchImg.isSelected = false
                }
                refreshApplyButton(false)
            }
        }
        // Assigned last; the listeners above use the local binding, while notifyWallpaper reads
        // this field, which is set by the time any click arrives.
        this.binding = binding
    }

    /**
     * lightMode is false whenever the colour area is not visible, even if the light switch was
     * selected earlier.
     */
    private fun notifyWallpaper(binding: WallpaperSetBinding) {
        // 只有颜色选择区域可见时，才取亮色开关的选中状态
        wallpaperButtonClick?.invoke(
            customColorEnabled,
            this.binding?.colorSetWrap?.visibility == View.VISIBLE && binding.lightSwitchImg.isSelected
        )
    }

    private fun refreshApplyButton(lightMode: Boolean) {
        if (applyEnabled) {
            binding?.let {
                val textId =
                    if (lightMode == savedLightMode) R.string.wallpaper_submit_used else R.string.wallpaper_submit
                it.setWallpaper.text = context.getString(textId)
            }
        }
    }

    /**
     * Only changes visibility; the switch selection stays as it was.
     */
    fun setCustomColorEnable(enabled: Boolean) {
        customColorEnabled = enabled
        if (enabled) {
            binding?.colorSetWrap?.setVisible()
        } else {
            binding?.colorSetWrap?.setGone()
        }
    }

    fun setWallpaperButtonClick(buttonClick: (customColorEnabled: Boolean, lightMode: Boolean) -> Unit) {
        wallpaperButtonClick = buttonClick
    }

    fun setWallpaperButtonText(text: String) {
        binding?.setWallpaper?.text = text
    }
}
