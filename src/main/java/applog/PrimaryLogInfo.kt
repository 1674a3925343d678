package applog

import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.drarotia.launcher.service.system.log.IAppLogInfo
import kotlinx.coroutines.runBlocking

/**
 * The device log (AppLogService.primaryLog): device and app version; save() writes it to
 * fo_device.txt, to which IAppLogInfo.write adds the network state.
 */
class PrimaryLogInfo : IAppLogInfo {
    fun lines(): Array<String> = arrayOf(
        "设备:${Build.MANUFACTURER} ${Build.MODEL}",
        "系统:Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})",
        "版本:${AppUtils.getAppVersionName()} (${AppUtils.getAppVersionCode()})",
    )

    /** Blocks until the file is written, so an upload started next finds it. */
    fun save() = runBlocking { write("fo_device.txt", lines()) }
}
