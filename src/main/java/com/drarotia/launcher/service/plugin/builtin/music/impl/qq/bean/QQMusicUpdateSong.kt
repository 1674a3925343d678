/*
 * Holds one song's title, singers, album and favourite flag, read by Gson from the key_title,
 * key_artist, key_album and key_is_fav fields, with an empty or zero default for each.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming these fields, so the reflective JSON mapping still finds
 * them.
 */
@Keep
data class QQMusicUpdateSong(
    @Expose
    @SerializedName("key_title")
    val title: String = "",
    @Expose
    @SerializedName("key_artist")
    val artist: List<QQMusicSinger> = arrayListOf(),
    @Expose
    @SerializedName("key_album")
    val album: String = "",
    @Expose
    @SerializedName("key_is_fav")
    val isFav: Int = 0
)
