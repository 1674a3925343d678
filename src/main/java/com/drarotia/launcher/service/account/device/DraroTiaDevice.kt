/*
 * Obtains this device's access token, keeping it in SPUtils preferences and, when none is stored,
 * registering the device with the backend through a blocking call to the DeviceApi. getDeviceToken
 * is synchronized, so a second caller waits for the first and then finds the stored token. init
 * only starts that lookup on a background scope. buildDeviceInfo gathers build, screen, app
 * version and signature data, plus a random UUID kept across runs, into the registration payload.
 */
package com.drarotia.launcher.service.account.device

import android.os.Build
import app.api.DeviceApi
import app.network.ApiClient
import app.ui2.getScreenHeight
import app.ui2.getScreenWidth
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.account.bean.DeviceInfo
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * sf-car设备号 app
 */
object DraroTiaDevice {

    /**
     * Sent as the channel field of every registration payload.
     */
    val channel: String by lazy {
        "changxian_beta"
    }

    @Synchronized
    fun getDeviceToken(): String? {
        // A stored token short-circuits the network call, so registration happens at most once
        // until preferences are cleared.
        var token = SPUtils.getInstance().getString(KEY_DEVICE_TOKEN)
        if (!token.isNullOrEmpty()) {
            return token
        }
        // Any network or parsing failure is swallowed here, and the method returns whatever was
        // read from preferences above.
        kotlin.runCatching {
            val response = ApiClient.ServiceCreator.create(DeviceApi::class.java)
                .registerDevice(buildDeviceInfo())
                .execute()
            // An unsuccessful response stores nothing, so the next call tries to register again.
            if (response.isSuccessful) {
                val deviceToken = response.body()
                token = deviceToken?.accessToken
                SPUtils.getInstance().put(KEY_DEVICE_TOKEN, token)
            }
        }
        return token
    }


    /**
     * The result is discarded; this only fills the stored token early so later getDeviceToken
     * calls return without a network call.
     */
    fun init() {
        CommonScope.scope.launch {
            getDeviceToken()
        }
    }

    private fun buildDeviceInfo(): DeviceInfo {
        val version: String = AppUtils.getAppVersionCode().toString()
        val versionName: String = AppUtils.getAppVersionName()
        val mac = DeviceUtils.getMacAddress()
        val model = Build.MODEL
        val device = Build.DEVICE
        val brand = Build.BRAND
        val hardware = Build.HARDWARE
        val display = Build.DISPLAY
        val product = Build.PRODUCT
        val screen = "${App.app.getScreenWidth}x${App.app.getScreenHeight}"
        val platform = "Android"
        val sdk = "${Build.VERSION.SDK_INT}"

        // Build.SERIAL is read by reflection; null if that fails
        val serial = kotlin.runCatching {
            Build::class.java.getField("SERIAL").get(null)?.toString()
        }.getOrNull()
        val systemVersion: String = Build.VERSION.RELEASE

        val id = DeviceUtils.getAndroidID()
        // The UUID is generated on first use and saved, so every later registration from this
        // install sends the same value.
        val uuid: String = SPUtils.getInstance().getString(KEY_UUID).let {
            if (it.isNullOrEmpty()) {
                UUID.randomUUID().toString()
                    .also { uuid ->
                        SPUtils.getInstance().put(KEY_UUID, uuid)
                    }
            } else {
                it
            }
        }
        // Takes the first MD5 signature, or null when the list is empty.
        val signature = AppUtils.getAppSignaturesMD5().getOrNull(0)
        return DeviceInfo(
            id, signature, version, versionName, mac,
            brand, device, display, hardware, model, platform, product, screen, sdk,
            serial, systemVersion, uuid, channel,
        )
    }

    private const val KEY_DEVICE_TOKEN = "key_sf_car_device_token"
    private const val KEY_UUID = "key_sf_car_uuid"
}
