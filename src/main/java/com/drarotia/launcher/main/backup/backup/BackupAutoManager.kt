package com.drarotia.launcher.main.backup.backup

import android.app.Application
import app.api.ToolsApi
import app.network.ApiClient
import app.result.getData
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.local.LocalAppService
import kotlinx.coroutines.launch

object BackupAutoManager {

    fun init(app: Application) {
        // Upload again whenever the installed app list changes while auto backup is on
        LocalAppService.instance.userAppsLiveData.observeForever {
            if (AccountService.instance.isLoggedIn() && SPUtils.getInstance()
                    .getBoolean("key_backup_auto", false)
            ) {
                upload()
            }
        }
        // Covers the case where auto backup is already on when init runs.
        if (AccountService.instance.isLoggedIn() && SPUtils.getInstance()
                .getBoolean("key_backup_auto", false)
        ) {
            upload()
        }
    }

    /**
     * Runs in CommonScope rather than a lifecycle scope, so the upload is not cancelled when a
     * screen closes.
     */
    private fun upload() = CommonScope.scope.launch {
        // An empty list (not loaded yet, or no user apps) is never uploaded over the server's backup.
        val list = LocalAppService.instance.userAppsLiveData.value?.takeIf { it.isNotEmpty() } ?: return@launch
        // Default separator gives "a.b, c.d" for two packages.
        val packages = list.joinToString {
            it.pkg
        }
        ApiClient.create(ToolsApi::class.java).backupApps(packages).getData()
    }

}
