/*
 * Immutable description of one map app: its package plus title and icon resources.
 */
package com.drarotia.launcher.service.plugin.builtin.map.impl.manager

import androidx.annotation.Keep

@Keep
data class MapSource(
    val pkName: String,
    val titleRes: Int,
    val iconRes: Int
)
