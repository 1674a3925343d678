package com.drarotia.launcher.main.backup.restore

import app.api.ToolsApi
import com.sf.base.appinfo.Sfgj
import app.network.ApiClient
import utils.unwrapData

internal suspend fun restoreByCode(code: String, viewModel: BackupRestoreViewModel, result: (res: Sfgj.AppInfoList?) -> Unit) {
    val api = ApiClient.create(ToolsApi::class.java)
    val res = api.restoreAppsByCode(code)
    val data = unwrapData<Sfgj.AppInfoList>(res)
    // Reset before handing the list back, so the callback already sees loaded as false.
    viewModel.loaded = false
    result(data)
}
