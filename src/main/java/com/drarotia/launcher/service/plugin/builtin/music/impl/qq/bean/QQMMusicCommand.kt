/*
 * Gson bean for a command: a method name plus its JSON payload.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean

import androidx.annotation.Keep
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * data stays an unparsed JsonElement, so its shape can vary by method; absent keys keep the
 * defaults.
 */
@Keep
data class QQMMusicCommand(
        @SerializedName("method")
        @Expose
        val method: String = "",
        @SerializedName("data")
        @Expose
        val data: JsonElement? = null,
)
