/*
 * Holds one info news item with an optional light app or wallpaper message, audio and playback
 * fields.
 */
package com.drarotia.launcher.service.plugin.builtin.info.bean

import androidx.annotation.Keep
import com.sf.base.InfoNewsOuterClass

@Keep
data class InfoNewsBean(
    val id: String,
    val title: String,
    val cover: String,
    val content: String,
    val toType: String,
    val packageName: String,
    val lightApp: InfoNewsOuterClass.InfoNewsLightApp?,
    val wallpaper: InfoNewsOuterClass.InfoNewsWallpaper?,
    val audio: String,
    val seconds: Int, // 播放时间
    val releaseTime: Long,
    val type: Int, //资讯类型
    var isPlayEnd: Int, // 是否播放完毕
) {
}
