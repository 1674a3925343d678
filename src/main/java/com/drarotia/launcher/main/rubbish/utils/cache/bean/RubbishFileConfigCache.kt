package com.drarotia.launcher.main.rubbish.utils.cache.bean

import androidx.annotation.Keep

/**
 * desc: 垃圾清理配置文件
 */
@Keep
data class RubbishFileConfigCache(
    val id: Long = 0,
    val pkg: String = "",
    val fileName: String = "",
    val fileType: String = "",
    val fileParentPath: String = "",
    val fileDeletePath: String = "",
    val fileKeepPath: String = "",
    val updateTime: String = "",
)
