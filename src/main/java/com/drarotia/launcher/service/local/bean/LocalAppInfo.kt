/*
 * Holds one installed app's details as a serializable value with read-only properties: identity,
 * label, icon, version, install times, plus link and pin fields. Every property has a default, so
 * any subset can be given.
 */
package com.drarotia.launcher.service.local.bean

import android.graphics.drawable.Drawable

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class LocalAppInfo(
    val pkg: String = "",
    val name: String = "",
    val icon: Drawable? = null,
    val versionName: String? = null,
    val versionCode: Long = 0,
    val isSystem: Boolean = false,
    val lastUpdateTime: Long = 0,
    val firstInstallTime: Long = 0,   // 安装时间
    val uri: String = "",
    val pin: Boolean = false,
    val iconUrl: String = "",
    val downloadUrl: String = ""

) : Serializable {
    /** The package name, under the name the music controller reads. */
    val pkgName: String get() = pkg
}
