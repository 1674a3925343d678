/*
 * Shows the backup and restore panel: the last backup date or a hint, an auto-backup switch, and
 * backup and restore buttons. refreshUi rebuilds all of it once when the view is created. It runs
 * again on each change of the account's user info, which is observed from attach onward. Every
 * refresh reattaches all three listeners.
 */
package com.drarotia.launcher.main.carservice.utilities.item.backup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.beta.databinding.LayoutFragmentUtiltiesBackupBinding
import com.drarotia.launcher.main.widgets.BaseLifecycleView
import com.drarotia.launcher.service.account.login.AccountService
import app.listeners2.BackupClickListener
import app.listeners2.RestoreClickListener
import app.listeners2.SettingSwitchListener

class UtilitiesBackupView(context: Context, attrs: AttributeSet?) : BaseLifecycleView(context, attrs) {

    private companion object {
        private const val DEFAULT_VALUE = 0
    }

    private val binding = LayoutFragmentUtiltiesBackupBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onViewCreated() {
        refreshUi()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The observer is tied to this view's lifecycle, and LiveData also delivers the current
        // value when one is set, so refreshUi may run again right after onViewCreated.
        AccountService.instance.userInfoView.observe(this) {
            refreshUi()
        }
    }

    private fun refreshUi() {

        // 刷新时间
        val backupTime = AccountService.instance.userInfoView.value?.backupTime
        // Missing user info or a backupTime of 0 or below counts as no backup; for example, 0
        // falls through to the hint branch.
        if (backupTime != null && backupTime > 0) {
            binding.time.text = context.getString(
                R.string.utilities_backup_restore_time_tip,
                TimeUtils.millis2String(backupTime, "yyyy-MM-dd")
            )
        } else {
            // With no recorded backup, logged-in users see the no-backup text and logged-out users
            // see the login prompt.
            binding.time.text = if (AccountService.instance.isLoggedIn()) {
                context.getString(R.string.utilities_backup_restore_time_no)
            } else {
                context.getString(R.string.utilities_backup_restore_time_login)
            }
        }

        // 方案备份
        binding.backup.setOnClickListener(BackupClickListener(this))

        // 自动备份
        binding.switchSystem.isChecked = AccountService.instance.isLoggedIn() &&
                SPUtils.getInstance().getBoolean("key_backup_auto", false)
        binding.switchSystem.setOnCheckedChangeListener(SettingSwitchListener(DEFAULT_VALUE))

        // 一键恢复
        binding.restore.setOnClickListener(RestoreClickListener(this))

    }

}
