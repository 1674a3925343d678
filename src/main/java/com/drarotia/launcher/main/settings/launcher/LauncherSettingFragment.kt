/*
 * Builds the launcher settings screen: it binds the layout, mirrors the news auto-play state onto
 * two mutually exclusive on/off buttons and attaches the click listeners. The companion object
 * holds process-wide flags and helpers that VoiceHomeClickListener also uses. setLauncherEntry
 * swaps which splash activity is enabled, and openHomeSettings opens the system home-app settings
 * with a fallback. checkShow shows a prompt to make the app the launcher until the user confirms
 * it once. It sets dialogShowing before showing the dialog and clears it only on dismiss, so a
 * second call while the dialog is up returns false.
 */
package com.drarotia.launcher.main.settings.launcher

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.ContextCompat
import databinding.LayoutFragmentLauncherSettingBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.router.NavRouter
import com.drarotia.launcher.service.plugin.builtin.info.InfoNewsService
import app.media.CommonDialog
import base.BaseFragment
import util.ClickGuard

class LauncherSettingFragment : BaseFragment() {

    /**
     * Assigned at the start of initView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutFragmentLauncherSettingBinding

    override fun initView() {
        binding = LayoutFragmentLauncherSettingBinding.bind(requireView())
        // The observer is tied to viewLifecycleOwner, so it is removed when the fragment's view is
        // destroyed and does not update a binding that no longer exists.
        InfoNewsService.instance.autoPlayStateLiveData.observe(
            viewLifecycleOwner) {
                // Both buttons are cleared first so exactly one ends up selected: true highlights
                // infoNewsOn, false highlights infoNewsOff.
                binding.infoNewsOn.isSelected = false
                binding.infoNewsOff.isSelected = false
                if (it) {
                    binding.infoNewsOn.isSelected = true
                } else {
                    binding.infoNewsOff.isSelected = true
                }
            }
        binding.tvSetLauncher.setOnClickListener(VoiceHomeClickListener())
        // These buttons only change the service state; their highlight is set only by the observer
        // above.
        binding.infoNewsOn.setOnClickListener(InfoNewsOnClickListener())
        binding.infoNewsOff.setOnClickListener(InfoNewsOffClickListener())
        binding.copyCmd.setOnClickListener(CopyCmdClickListener())
        // Opens the ADB helper app, or its app page when it is not installed
        binding.toSetting.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            val ctx = it.context
            val pkg = "com.didjdk.adbhelper"
            if (!AppUtils.isAppInstalled(pkg)) {
                val thirdUri = Uri.parse("drarotia://launcher/app").buildUpon()
                    .appendQueryParameter("package_name", pkg)
                    .toString()
                NavRouter.popOrOpen(ctx, thirdUri)
            } else {
                // Any exception from building or starting the launch intent is caught and printed,
                // so the click does not crash the screen.
                runCatching {
                    ctx.startActivity(com.blankj.utilcode.util.IntentUtils.getLaunchAppIntent(pkg))
                }.onFailure { it.printStackTrace() }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_launcher_setting
    }


    /**
     * These fields live in the companion object, so one copy is shared by every caller in the
     * process, not one per fragment.
     */
    companion object {
        var dialogShowing: Boolean = false
        /**
         * Set together with dialogShowing but cleared as soon as the user confirms, before the
         * dialog is dismissed.
         */
        var permissionPending: Boolean = false

        /**
         * Disables SplashEntryActivity and enables SplashActivity by class name. The disable
         * passes DONT_KILL_APP so the running process is not killed, while the enable passes 0.
         */
        fun setLauncherEntry(context: Context) {
            context.packageManager.let { pm ->
                pm.setComponentEnabledSetting(
                    ComponentName(context, "com.drarotia.launcher.splash.SplashEntryActivity"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                pm.setComponentEnabledSetting(
                    ComponentName(context, "com.drarotia.launcher.splash.SplashActivity"),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    0
                )
            }
        }

        fun checkShow(context: Context): Boolean {
            // The SPUtils boolean reads false until a confirm stores true, so cancelling or
            // dismissing lets the prompt appear again on a later call.
            if (!SPUtils.getInstance().getBoolean("key_launcher_setting_dialog_show")) {
                if (!dialogShowing
                ) {
                    // Both flags are set before show(), so any call made while the dialog is open
                    // skips this branch.
                    dialogShowing = true
                    permissionPending = true
                    CommonDialog(context).apply {
                        icon = ContextCompat.getDrawable(context, R.drawable.ic_launcher_simple)
                        message =
                            context.getString(R.string.sf_setting_launcher_dialog_content)
                        confirmText = context.getString(R.string.confirm)
                        cancelText =
                            context.getString(R.string.cancel)
                        // Stores the choice first so the prompt does not return, then swaps the
                        // entry activities, opens home settings and posts both bus events.
                        onConfirm = {
                            //disable起始页
                            SPUtils.getInstance().put("key_launcher_setting_dialog_show", true)
                            setLauncherEntry(context)
                            openHomeSettings(context)
                            BusUtils.post("permission_re_check")
                            BusUtils.post("key_check_is_need_auto_play")
                            permissionPending = false
                        }
                        // Runs on dismissal and resets both flags, so a later checkShow can show
                        // the dialog again if the preference is still unset.
                        onDismissCallback = {
                            BusUtils.post("permission_re_check")
                            permissionPending = false
                            dialogShowing = false
                        }
                    }.show()
                    // True means a dialog was just shown; false means the prompt was already
                    // confirmed or a dialog is already open.
                    return true
                }
            }
            return false
        }

        // Falls back to the app details screen when the home settings cannot be opened
        fun openHomeSettings(context: Context) {
            runCatching {
                // FLAG_ACTIVITY_NEW_TASK allows the start from a context that is not an activity;
                // the context parameter is used only by the fallback below.
                Intent("android.settings.HOME_SETTINGS").apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    ActivityUtils.startActivity(this)
                }
            }.onFailure {
                it.printStackTrace()
                // The fallback opens this app's details screen; if that fails too, the error is
                // only printed.
                runCatching {
                    ActivityUtils.startActivity(
                        IntentUtils.getLaunchAppDetailsSettingsIntent(
                            context.packageName
                        )
                    )
                }.onFailure { it.printStackTrace() }
            }
        }
    }
}
