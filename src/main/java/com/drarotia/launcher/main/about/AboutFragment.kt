/*
 * Fills the about screen from its bound layout: the app name, the installed version prefixed with
 * V, a submit button that opens the upgrade route, and a hidden channel dialog reached by tapping
 * the version text repeatedly. Button taps go through the static nested listener, while version
 * taps go through onVersionTapped, which keeps its count in a fragment field.
 */
package com.drarotia.launcher.main.about

import android.annotation.SuppressLint
import android.view.View
import base.BaseFragment
import util.ClickGuard
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.beta.databinding.LayoutFragmentAboutBinding
import com.drarotia.launcher.router.NavRouter
import com.drarotia.launcher.service.account.device.DraroTiaDevice
import app.media.CommonDialog

class AboutFragment : BaseFragment() {

    /**
     * Being a nested class rather than an inner one, it holds no reference to the fragment and
     * routes from the tapped view alone, returning early when ClickGuard reports a rapid repeat
     * tap.
     */
    class UpgradeClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (ClickGuard.isFastClick()) {
                return
            }
            NavRouter.openRouter(v, "drarotia://launcher/upgrade")
        }
    }

    /**
     * Counts version taps for this fragment instance; nothing here resets it, so from the eighth
     * tap on, every tap opens another dialog.
     */
    private var clickCount = 0

    // Shows the channel dialog once the version has been tapped more than 7 times
    private fun onVersionTapped(clickedView: View) {
        clickCount++
        if (clickCount > 7) {
            val dialog = CommonDialog(clickedView.context)
            dialog.title = getString(R.string.login_tip_card_logout_tip_title_tip)
            dialog.message = getString(R.string.login_tip_card_logout_tip_title_channel, DraroTiaDevice.channel)
            dialog.confirmText = getString(R.string.login_tip_card_logout_tip_title_copy)
            dialog.cancelText = getString(R.string.cancel)
            dialog.onConfirm = {
                ClipboardUtils.copyText(DraroTiaDevice.channel)
                ToastUtils.showLong(R.string.login_tip_card_logout_tip_title_copy_success)
            }
            dialog.show()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        LayoutFragmentAboutBinding.bind(getRootView()).let {
            it.versionName.text = getString(R.string.app_name)
            // For a version name of 1.2.0 the text reads V1.2.0.
            it.versionCode.text = "V${AppUtils.getAppVersionName()}"
            it.submit.setOnClickListener(UpgradeClickListener())
            it.versionCode.setOnClickListener { view -> onVersionTapped(view) }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_about
    }


}
