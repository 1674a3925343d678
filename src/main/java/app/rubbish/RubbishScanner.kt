/*
 * Measures data, cache and code sizes for each user app listed by LocalAppService and sums cache
 * bytes into totalCacheSize. On API 26 and up it reads StorageStatsManager directly. On API 25 it
 * calls a PackageManager method through reflection and fills the sizes from an observer callback.
 * An exception for one package is printed, and the loop moves on to the next package.
 */
package app.rubbish

import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import com.drarotia.launcher.App
import com.drarotia.launcher.main.rubbish.RubbishApp
import com.drarotia.launcher.service.local.LocalAppService
import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageStats

class RubbishScanner {
    val packageManager: PackageManager = App.app.packageManager
    /**
     * Sum of positive cache sizes from the latest scan; only the API 26+ branch adds to it.
     */
    var totalCacheSize = 0L

    fun scanCache() {
        // Reset first so repeated scans do not accumulate. If the live data has no value, nothing
        // is scanned and the total stays 0.
        totalCacheSize = 0
        val apps = LocalAppService.instance.userAppsLiveData.value
        val appList = apps?.map { RubbishApp(it.pkg) }
        appList?.map { app ->
            app.pkgName?.let { pkg ->
                try {
                    // This branch runs on API 26 and up, because the check includes O; older
                    // versions take the branch below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val storageStatsManager = App.app.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                        val appInfo = packageManager.getApplicationInfo(pkg, 0)
                        val storageStats = storageStatsManager.queryStatsForUid(appInfo.storageUuid, appInfo.uid)
                        app.appDataSize = storageStats.dataBytes
                        app.appCacheSize = storageStats.cacheBytes
                        app.appCodeSize = storageStats.appBytes
                        if (app.appCacheSize > 0) {
                            totalCacheSize += app.appCacheSize
                        }
                    } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                        //aosp上隐藏的方法
                        val getPackageSizeInfoAsUser = packageManager.javaClass.getDeclaredMethod("getPackageSizeInfoAsUser", String::class.java, Int::class.java, IPackageStatsObserver::class.java)
                        // Dividing the uid by the per-user range of 100000 gives the user id; for
                        // example, uid 1010123 gives user 10.
                        val id = Process.myUid() / 100000
                        // Sizes from this path arrive through the observer and are never added to
                        // totalCacheSize.
                        getPackageSizeInfoAsUser.invoke(packageManager, pkg, id, PackageSizeObserver(app))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Copies sizes into the app only when the call succeeded and stats are present; otherwise the
     * app keeps its earlier values.
     */
    inner class PackageSizeObserver(var app: RubbishApp) : IPackageStatsObserver.Stub() {
        override fun onGetStatsCompleted(pStats: PackageStats?, succeeded: Boolean) {
            if (succeeded && pStats != null) {
                app.appDataSize = pStats.dataSize
                app.appCacheSize = pStats.cacheSize
                app.appCodeSize = pStats.codeSize
            }
        }
    }
}
