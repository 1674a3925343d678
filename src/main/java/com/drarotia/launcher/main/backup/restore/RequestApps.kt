/*
 * Fetches the backed-up app list from the tools API in a coroutine tied to the view model's scope,
 * then publishes it to appList.
 */
package com.drarotia.launcher.main.backup.restore

import app.api.ToolsApi
import com.sf.base.appinfo.Sfgj
import app.network.ApiClient
import app.result.ResultKt.getData
import app.ui.observer.AppListViewModel as BackupRestoreViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun requestApps(viewModel: BackupRestoreViewModel) {
    val api = ApiClient.create(ToolsApi::class.java)
    val res = api.restoreApps()
    val res1 = getData<Sfgj.AppInfoList?>(res)
    // When getData yields null, appList is set to null rather than keeping its earlier value.
    viewModel.appList.value = res1?.appsList
}

/** Loads the backed-up app list into appList, in the view model's scope. */
internal fun BackupRestoreViewModel.request() {
    viewModelScope.launch { requestApps(this@request) }
}
