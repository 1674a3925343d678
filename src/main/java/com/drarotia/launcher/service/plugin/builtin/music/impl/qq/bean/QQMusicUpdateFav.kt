/*
 * Gson bean for a favourite-state update: title, artist list, album and an integer isFav flag,
 * read from keys prefixed key_.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Carries the same key_ fields as the lyric bean, without code or timing; a missing key_artist
 * leaves an empty list.
 */
@Keep
data class QQMusicUpdateFav(
        @SerializedName("key_title") @Expose val title: String = "",
        @SerializedName("key_artist") @Expose val artist: List<QQMusicSinger> = ArrayList(),
        @SerializedName("key_album") @Expose val album: String = "",
        @SerializedName("key_is_fav") @Expose val isFav: Int = 0,
)
