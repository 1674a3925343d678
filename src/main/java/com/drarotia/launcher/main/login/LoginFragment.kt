/*
 * Shows a login screen that switches between a QR-code login view and a logged-in profile view,
 * driven by the account service's live login and user info. initView binds the layout, applies the
 * current login state without animation, then observes login changes (animating the motion layout)
 * and user info changes (refreshing the profile). While logged out it asks the view model for a QR
 * code, or re-checks one it already has, and observes the code's URL and scan state. When logged
 * in it cancels the pending QR callback. When the "keyLoginAutoFinish" argument is set, the screen
 * pops itself on login and reports the login state to its parent on pause.
 */
package com.drarotia.launcher.main.login

import android.os.Bundle
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.router.findNavController
import com.drarotia.launcher.router.navigateById
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.system.log.AppLogService
import app.ui.binding.LoginBinding
import app.media.CommonDialog
import app.ui2.loadImage
import app.ui2.setGone
import app.ui2.setVisible
import app.storage2.WriteGrantCallback
import util.ClickGuard

class LoginFragment : BaseFragment() {

    /**
     * Scoped to this fragment rather than its view, so the QR login URL and state outlive view
     * recreation.
     */
    val viewModel by viewModels<LoginViewModel>()

    lateinit var binding: LoginBinding

    /**
     * Set by updateInfo and read by refreshUserLogin, so user info is only refetched while the
     * placeholder head is shown.
     */
    private var avatarIsDefault = false

    override fun getLayoutId() = R.layout.layout_fragment_login

    override fun initView() {
        binding = LoginBinding.bind(rootView)

        // Snaps the motion layout to the current state first. LiveData then delivers any current
        // value to the observer below, and that animated call starts from the right end.
        updateLoginState(AccountService.instance.loginInfoView.value != null, true)
        AccountService.instance.loginInfoView.observe(viewLifecycleOwner) { loginInfo ->
            updateLoginState(loginInfo != null, false)
            // Pops only on a successful login, and only when the caller asked for auto-finish.
            if (loginInfo != null && arguments?.getBoolean("keyLoginAutoFinish") == true) {
                context?.let { findNavController(it, null)?.popBackStack() }
            }
        }

        AccountService.instance.userInfoView.observe(viewLifecycleOwner) {
            updateInfo()
        }
        // Paired with the unregister in onDestroyView.
        BusUtils.register(this)
    }

    /**
     * When logged in, clears the view model's login flags and cancels the QR callback so no more
     * scan results arrive. Progress 1 is the logged-in end and 0 the logged-out start.
     */
    fun updateLoginState(loginState: Boolean, immediately: Boolean) {
        if (loginState) {
            viewModel.apply {
                goLogin.value = true
                loginResult.value = null
                qrcodeCallback?.cancel(null)
            }

            // Jump straight to the logged-in state or animate towards it
            if (immediately) {
                binding.motionLayout.setProgress(1f)
            } else {
                binding.motionLayout.transitionToEnd()
            }

            updateInfo()
        } else {
            if (immediately) {
                binding.motionLayout.setProgress(0f)
            } else {
                binding.motionLayout.transitionToStart()
            }

            updateInfo()
            // An existing login URL is re-checked with checkAuth instead of fetching a new code.
            if (viewModel.loginUrl.value != null) {
                viewModel.checkAuth()
            } else {
                viewModel.request()
            }

            viewModel.loginUrl.observe(viewLifecycleOwner) { loginUrl ->
                loginUrl?.let {
                    // A null or empty qrcodeUrl shows the failure view, whose refresh button
                    // requests a new code. Rapid taps are dropped by ClickGuard.
                    if (!StringUtils.isEmpty(it.qrcodeUrl)) {
                        binding.qrcode.setVisible()
                        binding.qrcodeGetFail.setGone()
                        binding.qrcode.loadImage(it.qrcodeUrl)
                    } else {
                        binding.qrcode.setGone()
                        binding.qrcodeGetFail.setVisible()
                        binding.qrcodeFlush.setOnClickListener {
                            if (ClickGuard.isFastClick()) return@setOnClickListener
                            viewModel.request()
                        }
                    }
                }
            }

            viewModel.qrcodeState.observe(viewLifecycleOwner) {
                // true selects login_tip_card_login_wx and false selects
                // login_tip_card_login_wx_in.
                binding.qrcodeTip.text = getString(
                    if (it) {
                        R.string.login_tip_card_login_wx
                    } else {
                        R.string.login_tip_card_login_wx_in
                    }
                )
            }
        }
    }

    /**
     * Runs on every pause, so the parent's result under "request_key_login_result" holds the state
     * at the moment the screen was last left.
     */
    override fun onPause() {
        super.onPause()
        arguments?.apply {
            if (getBoolean("keyLoginAutoFinish")) {
                parentFragmentManager.setFragmentResult("request_key_login_result", Bundle().apply {
                    putBoolean("keyLoginState", AccountService.instance.isLoggedIn())
                })
            }
        }
    }

    /**
     * Login state comes from isLoggedIn, not from whether user info is present. With no user info,
     * the default head and an empty name are shown.
     */
    fun updateInfo() {
        binding.apply {
            val userInfo = AccountService.instance.userInfoView.value
            if (AccountService.instance.isLoggedIn()) {
                userLogin.setVisible()
                userUnLogin.setGone()

                logout.setOnClickListener {
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    CommonDialog(it.context).apply {
                        title = getString(R.string.login_tip_card_logout_tip_title)
                        message = getString(R.string.login_tip_card_logout_tip_content)
                        confirmText = getString(R.string.confirm)
                        cancelText = getString(R.string.cancel)
                        onConfirm = {
                            AccountService.instance.logout()
                        }
                    }.show()
                }

                logReport.setOnClickListener {
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    // Saves all three logs before uploading, so the upload includes them. The
                    // returned log id is passed to the log report screen.
                    val saveLog = {
                        AppLogService.instance.apply {
                            primaryLog.save()
                            secondaryLog.save()
                            fileLog.save()
                        }
                        AccountService.instance
                            .uploadLogFile { logId ->
                                binding.logReport.navigateById(
                                    R.id.logReportFragment,
                                    Bundle().apply { putString("log_id", logId) }
                                )
                            }
                    }
                    when {
                        // Saves at once if storage is granted, otherwise requests the permission
                        // group with saveLog handed to WriteGrantCallback.
                        PermissionUtils.isGranted(PermissionConstants.STORAGE) -> saveLog()
                        else -> {
                            PermissionUtils.permissionGroup(PermissionConstants.STORAGE)
                                .callback(WriteGrantCallback(saveLog)).request()
                        }
                    }
                }

                // An empty avatar and missing user info both fall back to the default head and set
                // the flag.
                if (userInfo != null) {
                    if (userInfo.avatar.isNotEmpty()) {
                        avatarIsDefault = false
                        icon.loadImage(userInfo.avatar) { transform(CircleCrop()) }
                    } else {
                        avatarIsDefault = true
                        icon.setImageResource(R.drawable.icon_default_head)
                    }
                } else {
                    avatarIsDefault = true
                    icon.setImageResource(R.drawable.icon_default_head)
                }
                name.text = userInfo?.username ?: ""
            } else {
                userLogin.setGone()
                userUnLogin.setVisible()
            }
        }
    }

    // Retry loading the user info when the network comes back and only the default avatar is shown
    @BusUtils.Bus(tag = "net_state_enable", sticky = true)
    fun refreshUserLogin() {
        // The sticky tag can deliver a stored event on register. The check skips the fetch when a
        // real avatar is already shown or the user is logged out.
        if (avatarIsDefault && AccountService.instance.isLoggedIn()) {
            AccountService.fetchUserInfo(AccountService.instance)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops bus delivery once the binding's views are gone.
        BusUtils.unregister(this)
    }

}
