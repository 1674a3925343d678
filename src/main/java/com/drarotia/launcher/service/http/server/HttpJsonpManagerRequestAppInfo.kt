/*
 * Fetches an app's store details by id and, when data comes back, starts its download and shows a
 * toast with its title.
 */
package com.drarotia.launcher.service.http.server

import android.os.RemoteException
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.widgets.download.ex.reDownload
import app.api.AppStoreApi
import app.result.dataOrNull
import app.network.ApiClient.ServiceCreator

suspend fun requestAppInfo(id: String) {
    val api = ServiceCreator.create(AppStoreApi::class.java)
    // Null data ends quietly; only RemoteException is caught and printed, others reach the caller.
    api.getAppDetailById(id).dataOrNull()?.let {
        try {
            reDownload(it)
            ToastUtils.showLong(R.string.utilities_toast_push_info_begin_download, it.getTitle())
        } catch (ignored: RemoteException) {
            ignored.printStackTrace()
        }
    }
}
