/*
 * Holds one numbered block of a file's byte range; both ends are inclusive, so 0..99 gives
 * blockSize 100.
 */
package com.calvatix.launcher.downloader.db.entity

import androidx.annotation.Keep

@Keep
data class DownloadBlockEntity(
    val filePath: String,

    val blockIndex: Int,

    val rangeFrom: Long,

    val rangeTo: Long,

    val currentOffset: Long
) {
    // 当前blockSize
    val blockSize: Long
        get() = rangeTo - rangeFrom + 1
}
