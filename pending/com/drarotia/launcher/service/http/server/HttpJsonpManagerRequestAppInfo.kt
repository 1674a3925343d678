package com.drarotia.launcher.service.http.server

import android.os.RemoteException
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.widgets.download.ex.reDownload
import app.api.AppStoreApi
import ext.getOrNull
import app.network.ServiceCreator

suspend fun requestAppInfo(id: String) {
    val api = ServiceCreator.create(AppStoreApi::class.java)
    // Nothing happens when the request returns null. The toast is shown only if reDownload does
    // not throw RemoteException.
    api.getAppDetailById(id).getOrNull()?.let {
        try {
            it.reDownload()
            ToastUtils.showLong(R.string.utilities_toast_push_info_begin_download, it.getTitle())
        } catch (ignored: RemoteException) {
            ignored.printStackTrace()
        }
    }
}
