/*
 * Shows whether an app update is pending and lets the user download it through UpgradeService.
 * initView binds the layout and draws the current latestUpdate value. It then redraws on every
 * LiveData change, asks the service to check for an update, and registers this fragment for both
 * the service's callbacks and its download listeners. updateView chooses between a progress bar,
 * the pending update with its changelog, or the installed version. The download callbacks then
 * toggle the submit button and reuse the same progress bar, and onDestroy unregisters the
 * fragment.
 */
package com.drarotia.launcher.main.upgrade

import android.annotation.SuppressLint
import binding.LayoutFragmentUpgradeBinding
import com.blankj.utilcode.util.AppUtils
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.service.system.log.AppLogKt.logEvent
import com.drarotia.launcher.service.update.UpgradeService
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.entity.UpdateError
import com.drarotia.launcher.service.update.Callback
import base.BaseFragment
import com.drarotia.launcher.service.update.UpdateListener
import app.ui2.ViewExtensions.resolveDimen
import app.ui2.setGone
import app.ui2.setVisible

class UpgradeFragment : BaseFragment(), Callback, UpdateListener {
    lateinit var binding: LayoutFragmentUpgradeBinding

    override fun getLayoutId() = R.layout.layout_fragment_upgrade

    override fun onError(error: UpdateError) {
        // A failed check redraws with showProcess false, so a null entity reaches the
        // installed-version view instead of leaving the progress bar showing.
        updateView(UpgradeService.instance.latestUpdate.value, false)
        logEvent("update fail error $error", "type_setting")
    }

    override fun initView() {
        // binding must be assigned before the updateView call below, and every later callback
        // reads it.
        binding = LayoutFragmentUpgradeBinding.bind(requireView())

        updateView(UpgradeService.instance.latestUpdate.value, true)
        // Using viewLifecycleOwner stops delivery once the fragment's view is destroyed.
        UpgradeService.instance.latestUpdate.observe(viewLifecycleOwner) { updateView(it, true) }
        context?.apply {
            UpgradeService.instance.updateApp(this)
        }

        UpgradeService.instance.addCallback(this)
        UpgradeService.instance.addListener(this)
    }

    /**
     * Shows the progress bar while no update info is known yet, otherwise either the
     * pending update with its changelog or the currently installed version.
     */
    @SuppressLint("SetTextI18n")
    fun updateView(entity: UpdateEntity?, showProcess: Boolean) {
        binding.apply {
            // With a null entity and showProcess true, only the progress bar shows. With a null
            // entity and showProcess false, the else branch runs and entity?.isHasUpdate is null
            // rather than true, so the installed-version view shows.
            if (entity == null && showProcess) {
                process.setVisible()
                upgrade.setGone()
            } else {
                process.setGone()
                upgrade.setVisible()
                if (entity?.isHasUpdate == true) {
                    versionNew.setGone()
                    contentContainer.setVisible()
                    submit.setVisible()
                    upgrade.apply {
                        // The top padding passes 7 through resolveDimen for a pending update and
                        // 120 for the installed-version view, both resolved against root.
                        setPadding(
                            paddingLeft,
                            resolveDimen(7, root),
                            paddingRight,
                            paddingBottom
                        )
                    }
                    versionName.text = context?.getString(R.string.upgrade_least_cur, entity.versionName)
                    versionCode.setGone()
                    content.text = entity.updateContent
                    // Each redraw installs a fresh listener, replacing the previous one on the
                    // button.
                    submit.setOnClickListener(UpdateClickListener())
                } else {
                    versionNew.setVisible()
                    contentContainer.setGone()
                    submit.setGone()
                    versionName.text = context?.getString(R.string.app_name)
                    versionCode.setVisible()
                    versionCode.text = "V".plus(AppUtils.getAppVersionName())
                    upgrade.apply {
                        setPadding(
                            paddingLeft,
                            resolveDimen(120, root),
                            paddingRight,
                            paddingBottom
                        )
                    }
                }
            }
        }
        // When the entity is null, the log line holds "update unknown" in place of its version
        // fields.
        logEvent("update entity--${
            entity?.let {
                "update version: ${it.versionName} - ${it.versionCode} - ${it.downloadUrl}"
            } ?: "update unknown"
        }" + " showProcess--$showProcess", "type_setting")
    }

    override fun onDestroy() {
        super.onDestroy()
        UpgradeService.instance.removeCallback(this)
        UpgradeService.instance.removeListener(this)
    }

    override fun onUpgradeStart() {
        binding.apply {
            submit.setGone()
            submit.text = context?.getString(R.string.upgrade_submit_btn_ing)
            contentContainer.setGone()
            process.setVisible()
            // The same progress bar used while checking now tracks the download, starting from 0.
            process.progress = 0
        }
    }

    override fun onProgress(progress: Float) {
        // The fraction is scaled so that 1.0 gives 100, matching onCompleted; 0.456 becomes 45.6
        // and toInt truncates it to 45.
        binding.process.progress = (progress * 100).toInt()
    }

    override fun onCompleted() {
        binding.apply {
            submit.setVisible()
            submit.text = context?.getString(R.string.upgrade_submit_btn)
            process.progress = 100
        }
        logEvent("download onCompleted", "type_setting")
    }

    /**
     * On a download failure the button is shown again with its normal label, so the user can
     * retry; the progress bar keeps its last value.
     */
    override fun onError(e: Throwable?) {
        binding.apply {
            submit.setVisible()
            submit.text = context?.getString(R.string.upgrade_submit_btn)
        }
        logEvent("download onError $e", "type_setting")
    }
}
