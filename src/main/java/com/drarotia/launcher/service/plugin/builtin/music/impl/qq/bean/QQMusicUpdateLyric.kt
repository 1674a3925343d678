/*
 * Gson bean for a lyric update: the lyric text, the playback position and length, and the same
 * track fields as QQMusicUpdateFav.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * curTime and totalTime are plain Ints read from curr_time and total_time. Every parameter has a
 * default, so Kotlin emits a no-arg constructor for Gson, and any absent key keeps its default
 * value.
 */
@Keep
data class QQMusicUpdateLyric(
        @SerializedName("code") @Expose val code: Int = 0,
        @SerializedName("lyric") @Expose val lyric: String = "",
        @SerializedName("curr_time") @Expose val curTime: Int = 0,
        @SerializedName("total_time") @Expose val totalTime: Int = 0,
        @SerializedName("key_title") @Expose val title: String = "",
        @SerializedName("key_artist") @Expose val artist: List<QQMusicSinger> = ArrayList(),
        @SerializedName("key_album") @Expose val album: String = "",
        @SerializedName("key_is_fav") @Expose val isFav: Int = 0,
)
