/*
 * Records a package name together with the Long time it was inserted.
 */
package com.drarotia.launcher.service.customapp

import androidx.annotation.Keep

@Keep
data class AppCustomBean(val pkgName: String, val insertTime: Long)
