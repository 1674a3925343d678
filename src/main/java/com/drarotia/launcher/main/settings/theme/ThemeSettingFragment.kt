/*
 * Binds the theme settings screen to several app-wide services and stored preferences, keeping
 * each pair of mutually exclusive option views in step with the current value. The assistant,
 * float ball and status bar states are observed, so their selection follows the service, and
 * clicks on them are forwarded to those services. Theme mode, full screen and hard decoding are
 * read from SPUtils instead; their clicks write the preference, and the theme mode and full screen
 * handlers then re-run their refresh method. Every click handler first asks ClickGuard whether it
 * is a fast repeat and returns early if so.
 */
package com.drarotia.launcher.main.settings.theme

import android.annotation.SuppressLint
import android.view.View
import base.BaseFragment
import base.SettingsHost
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.statusbarui.StatusBarUiService
import com.drarotia.launcher.service.theme.ThemeService
import databinding.ThemeSettingBinding
import app.launcher.timer.ThemeScheduler
import util.ClickGuard

class ThemeSettingFragment : BaseFragment() {

    /**
     * Set at the start of initView; the refresh methods and click handlers all read it, so none of
     * them may run before initView.
     */
    private lateinit var binding: ThemeSettingBinding
    /**
     * Latitude and longitude as last read by refreshThemeModeSelection; the toggle's coordinate
     * branch only acts when both are non-null.
     */
    private var latitude: String? = null
    private var longitude: String? = null
    /**
     * Starts true, so until refreshThemeModeSelection runs, a toggle click takes the coordinate
     * branch and, with both coordinates still null, changes nothing.
     */
    private var hasCoordinates = true

    override fun getLayoutId(): Int = R.layout.layout_fragment_theme_setting

    @SuppressLint("MissingPermission")
    override fun initView() {
        binding = ThemeSettingBinding.bind(rootView)
        // Clearing both views before selecting one keeps exactly one of each pair selected after
        // every emission.
        AiService.instance.uiShowView.observe(viewLifecycleOwner) { show ->
            binding.aiShow.isSelected = false
            binding.aiHide.isSelected = false
            if (show) {
                binding.aiShow.isSelected = true
            } else {
                binding.aiHide.isSelected = true
            }
        }
        FloatBallService.instance.uiShow.observe(viewLifecycleOwner) { show ->
            binding.floatBallShow.isSelected = false
            binding.floatBallHide.isSelected = false
            if (show) {
                binding.floatBallShow.isSelected = true
            } else {
                binding.floatBallHide.isSelected = true
            }
        }
        StatusBarUiService.instance.state.observe(viewLifecycleOwner) { enabled ->
            binding.customStatusBarLeft.isSelected = false
            binding.customStatusBarRight.isSelected = false
            // Comparing with true sends a null state to the right-hand option as well as false.
            if (enabled == true) {
                binding.customStatusBarLeft.isSelected = true
            } else {
                binding.customStatusBarRight.isSelected = true
            }
        }
        // Must run before the toggle listener below can act, since it loads the coordinates that
        // listener reads.
        this.refreshThemeModeSelection()
        this.refreshFullScreenSelection()
        this.binding.hardDecoderHide.isSelected = false
        this.binding.hardDecoderShow.isSelected = false
        // The hard decoder flag is read only here, defaulting to false, so the pair reflects the
        // value stored when the screen was built.
        if (SPUtils.getInstance().getBoolean("key_wallpaper_hard_decoder")) {
            this.binding.hardDecoderShow.isSelected = true
        } else {
            this.binding.hardDecoderHide.isSelected = true
        }
        binding.aiShow.setOnClickListener(AiShowClickListener())
        binding.aiHide.setOnClickListener(AiHideClickListener())
        binding.floatBallShow.setOnClickListener(FloatBallShowClickListener())
        binding.floatBallHide.setOnClickListener(FloatBallHideClickListener())
        binding.customStatusBarLeft.setOnClickListener(StatusBarLeftClickListener())
        binding.customStatusBarRight.setOnClickListener(StatusBarRightClickListener())
        binding.lightContainer.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener

            // Choosing a mode by hand stops following the sun
            SPUtils.getInstance().put("key_follow_sun_night_mode", false)
            if (binding.switchSystem.isSelected) {
                binding.switchSystem.isSelected = false
            }

            // Toggles only when the current mode differs from the one chosen, so a repeated tap on
            // light leaves the mode as it is.
            if (ThemeService.isNightMode()) {
                ThemeService.instance.toggleNightMode()
            }
            refreshThemeModeSelection()
        }
        binding.nightContainer.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener

            // Choosing a mode by hand stops following the sun
            SPUtils.getInstance().put("key_follow_sun_night_mode", false)
            if (binding.switchSystem.isSelected) {
                binding.switchSystem.isSelected = false
            }

            if (!ThemeService.isNightMode()) {
                ThemeService.instance.toggleNightMode()
            }
            refreshThemeModeSelection()
        }
        binding.switchSystem.setOnClickListener { button ->
            if (ClickGuard.isFastClick()) return@setOnClickListener

            // Flipped locally first so the branches below can read the new choice;
            // refreshThemeModeSelection then recomputes the selection from stored state, so the
            // flip only stays if a branch stored a matching value.
            button.isSelected = !button.isSelected

            // With coordinates, the toggle stores the follow-the-sun flag, turns off follow system
            // and applies the theme for the current time at those coordinates; without them, it
            // switches follow system on or off instead.
            if (hasCoordinates) {
                if (latitude != null && longitude != null) {
                    LogUtils.d("自动更新1")
                    SPUtils.getInstance().put("key_follow_sun_night_mode", button.isSelected)
                    ThemeService.setFollowSystem(false)
                    ThemeScheduler.applyThemeForNow(latitude!!.toDouble(), longitude!!.toDouble(), true)
                }
            } else if (button.isSelected) {
                LogUtils.d("自动更新2")
                ThemeService.setFollowSystem(true)
                // When the stored mode already matches the system mode, only the flag is written;
                // otherwise followSunNightMode is called to change the mode.
                if (ThemeService.getNightMode() != ThemeService.instance.getSystemNightMode()) {
                    ThemeService.instance.followSunNightMode()
                } else {
                    SPUtils.getInstance().put("key_follow_sun_night_mode", true)
                }
            } else {
                ThemeService.setFollowSystem(false)
            }
            refreshThemeModeSelection()
        }
        binding.fullScreenShow.setOnClickListener { view ->
            if (ClickGuard.isFastClick()) return@setOnClickListener
            UISwitch.enabled = true
            SPUtils.getInstance().put("switch_full_screen", true)
            // The host is refreshed only when the context implements SettingsHost; otherwise only
            // the stored value and UISwitch change.
            val settingsHost = context as? SettingsHost
            settingsHost?.refreshSettings()
            refreshFullScreenSelection()
        }
        binding.fullScreenHide.setOnClickListener { view ->
            if (ClickGuard.isFastClick()) return@setOnClickListener
            UISwitch.enabled = false
            SPUtils.getInstance().put("switch_full_screen", false)
            val settingsHost = context as? SettingsHost
            settingsHost?.refreshSettings()
            refreshFullScreenSelection()
        }
        binding.hardDecoderShow.setOnClickListener { view ->
            if (ClickGuard.isFastClick()) return@setOnClickListener
            SPUtils.getInstance().put("key_wallpaper_hard_decoder", true)
            // The app is relaunched only while a top activity exists; the new flag is stored
            // either way.
            if (ActivityUtils.getTopActivity() != null) {
                AppUtils.relaunchApp()
            }
        }
        binding.hardDecoderHide.setOnClickListener { view ->
            if (ClickGuard.isFastClick()) return@setOnClickListener
            SPUtils.getInstance().put("key_wallpaper_hard_decoder", false)
            if (ActivityUtils.getTopActivity() != null) {
                AppUtils.relaunchApp()
            }
        }
    }

    private fun refreshFullScreenSelection() {
        this.binding.fullScreenHide.isSelected = false
        this.binding.fullScreenShow.isSelected = false
        // A missing full screen preference counts as true, so with nothing stored the show option
        // is selected.
        if (SPUtils.getInstance().getBoolean("switch_full_screen", true)) {
            this.binding.fullScreenShow.isSelected = true
        } else {
            this.binding.fullScreenHide.isSelected = true
        }
    }

    /**
     * Re-reads the coordinates on each call; the toggle reflects the stored follow system flag
     * when either coordinate is empty, and ThemeService's follow-sun state otherwise.
     */
    private fun refreshThemeModeSelection() {
        latitude = SPUtils.getInstance().getString("lat")
        longitude = SPUtils.getInstance().getString("lng")
        hasCoordinates = !StringUtils.isEmpty(latitude) && !StringUtils.isEmpty(longitude)
        if (!hasCoordinates) {
            LogUtils.d("无经纬度---")
            binding.switchSystem.isSelected =
                SPUtils.getInstance().getBoolean("follow_system", false)
        } else {
            LogUtils.d("有经纬度---")
            binding.switchSystem.isSelected = ThemeService.isFollowSunNightMode()
        }
        val followSystemOrSun = binding.switchSystem.isSelected
        // While following the system or the sun, neither manual option is selected.
        if (followSystemOrSun) {
            binding.lightContainer.isSelected = false
            binding.nightContainer.isSelected = false
        } else {
            // Example: getNightMode() returning 2 selects night; any other value, such as 0 or 1,
            // selects light.
            binding.lightContainer.isSelected = ThemeService.getNightMode() != 2
            binding.nightContainer.isSelected = !(ThemeService.getNightMode() != 2)
        }
    }

    /**
     * Each listener below ignores fast repeats and hands a fixed value to its service; the
     * observers in initView then update the views, so these listeners never touch the binding
     * directly.
     */
    private class AiShowClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            if (ClickGuard.isFastClick()) return
            AiService.instance.setAiUiShow(true)
        }
    }

    private class AiHideClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            if (ClickGuard.isFastClick()) return
            AiService.instance.setAiUiShow(false)
        }
    }

    private class FloatBallShowClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            if (ClickGuard.isFastClick()) return
            FloatBallService.instance.setShown(true)
        }
    }

    private class FloatBallHideClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            if (ClickGuard.isFastClick()) return
            FloatBallService.instance.setShown(false)
        }
    }

    private class StatusBarLeftClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            if (ClickGuard.isFastClick()) return
            StatusBarUiService.instance.setState(true)
        }
    }

    private class StatusBarRightClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            if (ClickGuard.isFastClick()) return
            StatusBarUiService.instance.setState(false)
        }
    }
}
