package com.drarotia.launcher.service.update

import com.xuexiang.xupdate.entity.UpdateError

/** Told of each update check, download or install that ended without an update (UpgradeFailureListener). */
interface Callback {
    fun onError(error: UpdateError)
}
