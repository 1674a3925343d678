package com.drarotia.launcher.service.update

/** Follows an APK download that UpgradeService relays (SystemAppManager shows it in its progress bar). */
interface UpdateListener {
    fun onUpgradeStart()

    /** progress is a fraction from 0 to 1. */
    fun onProgress(progress: Float)

    fun onCompleted()

    fun onError(throwable: Throwable?)
}
