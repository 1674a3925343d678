package com.drarotia.launcher.service.account.device

import android.content.Intent
import app.api.CarServiceApi
import app.network.ApiClient
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.LauncherTestBase
import kotlinx.coroutines.runBlocking
import network.ApiResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The device token at the app's start, against the cloud stand-in, and files handed to other apps. */
class DraroTiaDeviceTest : LauncherTestBase() {

    @Test
    fun deviceRegistersOnceAndEveryCallCarriesItsToken() = runBlocking {
        // App's start registers the device in the background, under the lock of getDeviceToken: once that is over,
        // the device starts again without a token
        synchronized(DraroTiaDevice) {}
        SPUtils.getInstance().remove("key_sf_car_device_token")
        val earlier = standIn.server().answered().size
        val api = ApiClient.create(CarServiceApi::class.java)

        assertTrue(api.listCarServices() is ApiResponse.Success)
        // the token saved by the first call is sent again, as after a restart: no second registration
        SPUtils.getInstance().getString("key_sf_car_device_token").let { assertTrue(it.startsWith("dev-")) }
        assertTrue(api.listCarServices() is ApiResponse.Success)

        assertEquals(listOf("POST /device/register 200", "GET /carsrv/list 200", "GET /carsrv/list 200"),
            standIn.server().answered().drop(earlier).filter { it.startsWith("POST /device") || it.startsWith("GET /carsrv") })
    }

    @Test
    fun apkHandedToTheInstallerGoesThroughTheFileProvider() {
        val apk = File(App.app.cacheDir, "store.apk").apply { writeBytes(byteArrayOf(0x50, 0x4b, 3, 4)) }

        AppUtils.installApp(apk)

        val started = shadowOf(App.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("application/vnd.android.package-archive", started.type)
        assertEquals("com.drarotia.launcher.beta.utilcode.fileprovider", started.data!!.authority)
    }
}
