/*
 * Fetches update details for a separate listening app, installs it silently through XUpdate while
 * showing progress in a container view, and launches that app with the signed-in user's data.
 * installTingBookApp registers this object on the shared UpgradeService, which XUpdate is given as
 * download listener. The service's download events therefore come back here as onUpgradeStart,
 * onProgress, onCompleted and onError. The container must be set before installing or nothing
 * happens, and the context is dereferenced when the update is built. The listener is taken off the
 * service when a download ends or when no update gets started.
 */
package com.drarotia.launcher.service.update

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.update3.UpgradeApi
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.service.account.device.DraroTiaDevice
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.system.log.AppLogKt.logEvent
import com.drarotia.launcher.service.system.log.AppLogKt.logVideo
import com.drarotia.launcher.service.update.impl.AppUpgradeParser.UpgradeConverter
import com.xuexiang.xupdate.entity.UpdateEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.ApiClient
import org.json.JSONObject
import app.ui2.setGone
import app.ui2.setVisible
import com.xuexiang.xupdate.UpdateManager

class SystemAppManager : UpdateListener {

    companion object {
        val instance by lazy { SystemAppManager() }

        /**
         * Starts the launcher activity of a fixed external package in a new task, since the
         * application context rather than an activity starts it. The extras carry the login token
         * as a Bearer Authorization value, the user's id, avatar and name, the full-screen switch
         * and the device channel. Any exception, such as that package being absent, is only
         * logged.
         */
        fun launchBookApp() {
            try {
                val startIntent = Intent(Intent.ACTION_MAIN)
                startIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Makes sure the lazily created local app service exists
                LocalAppService.instance
                startIntent.component = ComponentName("com.buding.listener",
                    "com.buding.listen.MainActivity")
                // Extras are added only for values that are present, so a logged-out user gets the
                // launch without token or profile fields.
                AccountService.instance.loginInfoView.value?.let {
                    startIntent.putExtra("Authorization", "Bearer ${it.accessToken}")
                }
                AccountService.instance.userInfoView.value?.let {
                    startIntent.putExtra("id", it.id)
                    startIntent.putExtra("avatar", it.avatar)
                    startIntent.putExtra("username", it.username)
                }
                startIntent.putExtra("fullScreen", UISwitch.enabled)
                startIntent.putExtra("budingLaunch", true)
                startIntent.putExtra("X-Channel", DraroTiaDevice.channel)
                Utils.getApp().startActivity(startIntent)
            } catch (e: Exception) {
                logEvent("听书App启动---$e", "type_error")
            }
        }
    }

    var context: Context? = null
    var container: FrameLayout? = null
    var progressBar: ProgressBar? = null

    fun installTingBookApp() {
        if (container == null) return
        val upgradeService = UpgradeService.instance
        // Removed again in onCompleted or onError, or when no update is started.
        upgradeService.listeners += this
        // The request runs on the common scope, and the code switches to the main thread before
        // building the update or changing the listener list.
        CommonScope.scope.launch {
            val apiService =
                ApiClient.ServiceCreator.createService(UpgradeApi::class.java)
            val response =
                apiService.fetchUpdateInfo(ApiClient.getBaseUrl() + "book/upgrade")
            // Any status other than 200 means no update is started, so the listener is dropped at
            // once.
            if (response.code() == 200) {
                val jsonStr = response.body()?.string()
                // Missing keys fall back to the optX defaults (empty string, 0, false). A null or
                // malformed body makes JSONObject throw, so runCatching yields null and the run
                // branch below unregisters. isHasUpdate is set to true whatever the version
                // numbers are.
                val updateEntity = kotlin.runCatching {
                    UpdateEntity().apply {
                        val jsonObject = JSONObject(jsonStr)
                        versionName = jsonObject.optString("versionName")
                        versionCode = jsonObject.optInt("versionCode")
                        downloadUrl = jsonObject.optString("downloadUrl")
                        updateContent = jsonObject.optString("updateContent")
                        isForce = jsonObject.optBoolean("forceUpdate")
                        md5 = jsonObject.optString("md5")
                        size = jsonObject.optLong("size")
                        isHasUpdate = true
                    }
                }.getOrNull()
                withContext(Dispatchers.Main) {
                    // The converted entity is marked silent with a notification, and the service
                    // is passed as download listener so its events reach this object.
                    updateEntity?.let { upEntity->
                        UpdateManager.Builder(context!!)
                            .updateUrl(ApiClient.getBaseUrl() + "upgrade")
                            .setOnFileDownloadListener(upgradeService)
                            .build()
                            .update(UpgradeConverter.copyEntity(upEntity)
                                .apply { setIsSilent(true); isShowNotification = true })
                    } ?: run { upgradeService.listeners -= this@SystemAppManager }
                }
            } else {
                withContext(Dispatchers.Main) { upgradeService.listeners -= this@SystemAppManager }
            }
        }.invokeOnCompletion { if (it != null) CommonScope.mainScope.launch { upgradeService.listeners -= this@SystemAppManager } }
    }

    override fun onCompleted() {
        LogUtils.d("onCompleted----")
        // The service loops over a copy of its listeners here, so removing this object during the
        // callback is allowed.
        UpgradeService.instance.listeners -= this
        container?.setGone()
    }

    override fun onError(throwable: Throwable?) {
        LogUtils.d("onError----")
        UpgradeService.instance.listeners -= this
        container?.setGone()
        ToastUtils.showShort("error-${throwable?.message}")
        logVideo("听书下载----error_${throwable?.message}")
    }

    /**
     * Shows the container and resets the bar when a download begins.
     */
    override fun onUpgradeStart() {
        LogUtils.d("onUpgradeStart----")
        container?.setVisible()
        progressBar?.progress = 0
    }

    override fun onProgress(progress: Float) {
        LogUtils.d("onProgress----")
        // The download fraction is scaled to a percentage and truncated, so 0.375 gives 37.
        progressBar?.progress = (progress * 100).toInt()
    }

}
