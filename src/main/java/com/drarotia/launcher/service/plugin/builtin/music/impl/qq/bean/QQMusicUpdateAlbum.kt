package com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * QQ音乐专辑图
 */
@Keep
data class QQMusicUpdateAlbum(
        @SerializedName("code") @Expose val code: Int = 0,
        @SerializedName("album_url") @Expose val albumImgUrl: String = "",
        @SerializedName("key_title") @Expose val title: String = "",
        @SerializedName("key_artist") @Expose val artist: List<QQMusicSinger> = ArrayList(),
        @SerializedName("key_album") @Expose val album: String = "",
        @SerializedName("key_is_fav") @Expose val isFav: Int = 0,
)
