/*
 * Carries one playback snapshot: a state code, the current and total time, the lyric, the song's
 * metadata, the album image URL and the favourite flag. It uses the same song keys as
 * QQMusicUpdateSong, and processAdd writes back copies of it with a later curTime.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Most fields are var so they can change in place, but lyric and isFav are fixed once built; the
 * default state of -1 makes isPlaying false.
 */
@Keep
data class QQMusicUpdateState(
    @Expose
    @SerializedName("state")
    var state: Int = -1,
    @Expose
    @SerializedName("curr_time")
    var curTime: Int = 0,
    @Expose
    @SerializedName("total_time")
    var totalTime: Int = 0,
    @Expose
    @SerializedName("lyric")
    val lyric: String = "",
    @Expose
    @SerializedName("key_title")
    var title: String = "",
    @Expose
    @SerializedName("key_artist")
    var artist: List<QQMusicSinger> = arrayListOf(),
    @Expose
    @SerializedName("key_album")
    var album: String = "",
    @Expose
    @SerializedName("album_url")
    var albumImgUrl: String = "",
    @Expose
    @SerializedName("key_is_fav")
    val isFav: Int = 0
) {
    /** State 2 is playing (KuwoReceiver maps Kuwo's playing states to 2 as well). */
    val isPlaying: Boolean get() = state == 2
}
