/*
 * Holds a task's name, extra text, mutable state string and its list of file records.
 */
package com.calvatix.launcher.downloader.db.entity

import androidx.annotation.Keep

@Keep
data class DownloadTaskEntity(
    val name: String,

    var state: String,

    val extra: String,
) {
    /**
     * Declared outside the constructor, so the data class equals, hashCode and copy ignore it.
     */
    val files: ArrayList<DownloadFileEntity> = arrayListOf()

    companion object {
        const val STATE_SUCCEED = "succeed"
        const val STATE_FAILED = "failed"
        const val STATE_NOT_COMPLETED = "notCompleted"
    }
}
