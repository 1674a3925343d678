/*
 * Stores a file's URL, size, downloaded byte count and md5; only size, progress and md5 change
 * after creation.
 */
package com.calvatix.launcher.downloader.db.entity

import androidx.annotation.Keep

@Keep
data class DownloadFileEntity(
    val fileName: String = "",

    val taskName: String = "",

    val url: String = "",

    var fileSize: Long = 0,

    var currentProgress: Long = 0,

    var md5: String = "",

    val extra: String = "",
)
