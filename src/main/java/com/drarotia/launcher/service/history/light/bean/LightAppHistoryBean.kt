/*
 * Holds one history entry: id, name, description, icon, type, url, show mode and update timestamp.
 */
package com.drarotia.launcher.service.history.light.bean

import androidx.annotation.Keep

@Keep
data class LightAppHistoryBean(
    val id: String,
    val name: String,
    val desc: String,
    val icon: String,
    val type: String,
    val url: String,
    val showMode: String,
    val updateTime: Long
)
