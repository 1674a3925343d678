package com.drarotia.launcher.service.pip.bean

import androidx.annotation.Keep

/**
 * 画中画的应用列表
 */

@Keep
data class AppPipBean(
    val pkgName: String
)
