/*
 * Tracks a package's update time and shown flag, both changeable in place.
 */
package com.drarotia.launcher.service.pip.bean

import androidx.annotation.Keep

@Keep
data class AppPipHistoryBean(
    val pkgName: String,
    var updateTime: Long,
    var isShow: Boolean
)
