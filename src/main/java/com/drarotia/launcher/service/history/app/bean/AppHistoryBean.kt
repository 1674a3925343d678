/*
 * Holds a package name and its update time; @Keep preserves it.
 */
package com.drarotia.launcher.service.history.app.bean

import androidx.annotation.Keep

@Keep
data class AppHistoryBean constructor(
    val pkgName: String,
    val updateTime: Long
)
