package com.drarotia.launcher.main.backup.restore

import app.api.ToolsApi
import com.sf.base.appinfo.Sfgj
import app.network.ApiClient
import response.getData

internal suspend fun requestApps(viewModel: BackupRestoreViewModel) {
    val api = ApiClient.create(ToolsApi::class.java)
    val res = api.restoreApps()
    val res1 = getData<Sfgj.AppInfoList?>(res)
    // A missing response body yields null here, and that null is passed on unchanged.
    viewModel.appList.value = res1?.appsList
}
