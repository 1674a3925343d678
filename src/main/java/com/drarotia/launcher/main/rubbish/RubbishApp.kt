/*
 * Holds one package's cache, data and code byte counts, and size() sums them.
 */
package com.drarotia.launcher.main.rubbish

import androidx.annotation.Keep

@Keep
data class RubbishApp(
    val pkgName: String,
    var appCacheSize: Long = 0L,
    var appDataSize: Long = 0L,
    var appCodeSize: Long = 0L
) {
    fun size() = (appCacheSize + appDataSize + appCodeSize)
}
