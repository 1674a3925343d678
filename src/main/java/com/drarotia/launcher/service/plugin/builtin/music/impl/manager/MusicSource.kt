package com.drarotia.launcher.service.plugin.builtin.music.impl.manager

import androidx.annotation.Keep

/**
 * MusicSource 数据类用于表示音乐源信息，包括包名、标题和图标。
 *
 * @constructor Creates a MusicSource object with given package name, title resource ID, and icon resource ID.
 * @property pkName String 类型属性，表示音乐源的包名。
 * @property titleRes Int 类型属性，表示音乐源的标题资源 ID。
 * @property iconRes Int 类型属性，表示音乐源的图标资源 ID。
 */
@Keep
data class MusicSource(
    val pkName: String, // 音乐源的包名
    val titleRes: Int, // 音乐源的标题资源 ID
    val iconRes: Int // 音乐源的图标资源 ID
)
