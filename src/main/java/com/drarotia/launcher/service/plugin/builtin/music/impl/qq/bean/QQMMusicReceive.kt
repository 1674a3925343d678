/*
 * Gson bean for an incoming message: a module name wrapping one nested QQMMusicCommand.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * command is null when the JSON lacks it, so check it before reading its method.
 */
@Keep
data class QQMMusicReceive(
        @SerializedName("module")
        @Expose
        val module: String = "",
        @SerializedName("command")
        @Expose
        val command: QQMMusicCommand? = null,
)
