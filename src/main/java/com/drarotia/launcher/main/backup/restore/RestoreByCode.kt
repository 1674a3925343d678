package com.drarotia.launcher.main.backup.restore

import app.api.ToolsApi
import com.sf.base.appinfo.Sfgj
import app.network.ApiClient
import app.result.ResultKt.getData
import app.ui.observer.AppListViewModel as BackupRestoreViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun restoreByCode(code: String, viewModel: BackupRestoreViewModel, result: (res: Sfgj.AppInfoList?) -> Unit) {
    val api = ApiClient.create(ToolsApi::class.java)
    val res = api.restoreAppsByCode(code)
    val data = getData<Sfgj.AppInfoList>(res)
    // Reset before handing the list back, so the callback already sees loaded as false.
    viewModel.loaded = false
    result(data)
}

/** Looks up the app list shared under code, in the view model's scope, and hands it to result. */
internal fun BackupRestoreViewModel.codeRestore(code: String, result: (res: Sfgj.AppInfoList?) -> Unit) {
    viewModelScope.launch { restoreByCode(code, this@codeRestore, result) }
}
