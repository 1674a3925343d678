/*
 * Gson bean that carries a single integer play_mode field.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A missing play_mode key leaves playMode at its default of 0.
 */
@Keep
data class QQMusicRecPlayMode(
        @SerializedName("play_mode")
        @Expose
        val playMode: Int = 0
)
