/*
 * Sends the package names of chosen apps to the backup service, either to store them or to get a
 * share code. Results return through callbacks on viewModelScope, and a share code also goes to
 * textData and DEFAULT_TEXT.
 */
package com.drarotia.launcher.main.backup.backup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ToolsApi
import app.network.ApiClient
import app.result.getDataOrReport
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import kotlinx.coroutines.launch

class BackupViewModel : ViewModel() {

    val textData = MutableLiveData<String?>()

    var flag = false

    fun backup(select: List<LocalAppInfo>, result: (Boolean) -> Unit) {
        viewModelScope.launch {
            // joinToString's default separator turns packages a and b into "a, b".
            val packages = select.joinToString { it.pkg }
            val response = ApiClient.create(ToolsApi::class.java).backupApps(packages)
            val data = response.getDataOrReport(R.string.backup_backup_result_failed)
            // Null data counts as failure.
            result(data != null)
        }
    }

    fun createShareCode(select: List<LocalAppInfo>, result: (String?) -> Unit) {
        viewModelScope.launch {
            val packages = select.joinToString { it.pkg }
            val response = ApiClient.create(ToolsApi::class.java).getAppShareCode(packages)
            val share = response.getDataOrReport(R.string.backup_share_code_tip_failed_tip)
            // flag is cleared on every response, success or failure.
            flag = false
            result(share?.code)
            textData.value = share?.code
            if (share?.code != null) {
                // Only a non-null code replaces DEFAULT_TEXT, so a failed request keeps the last
                // good one.
                DEFAULT_TEXT = share.code
            }
        }
    }

    companion object {
        // Last share code that was created successfully
        var DEFAULT_TEXT: String? = null
    }
}
