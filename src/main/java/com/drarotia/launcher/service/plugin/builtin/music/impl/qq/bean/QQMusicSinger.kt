/*
 * Gson bean that holds a single singer name.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Serves as the element type of the key_artist lists; an absent singer stays empty.
 */
@Keep
data class QQMusicSinger(
        @SerializedName("singer")
        @Expose
        val singer: String = "",
)
