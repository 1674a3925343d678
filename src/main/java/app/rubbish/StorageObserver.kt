package app.rubbish

import android.content.pm.IPackageDataObserver
import com.blankj.utilcode.util.LogUtils

/**
 * Receives the result of the hidden PackageManager.freeStorageAndNotify call that asks the system
 * to trim every app's cache; the result is only logged.
 */
class StorageObserver : IPackageDataObserver.Stub() {
    override fun onRemoveCompleted(packageName: String?, succeeded: Boolean) {
        LogUtils.d("freeStorageAndNotify", packageName, succeeded)
    }
}
