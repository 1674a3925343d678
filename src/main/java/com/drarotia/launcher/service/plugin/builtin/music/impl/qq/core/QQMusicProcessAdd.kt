/*
 * Moves the stored playback position forward by one tick of the session interval, and only for the
 * song that is still shown.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core

import app.plugin.qqmusic.QQMusicSession
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState

// Advances the current song's play position, capped at its total time.
fun processAdd(qqMusicService: QQMusicSession, data: QQMusicUpdateState) {
    with(qqMusicService) {
        val title = data.title
        // Counts from the incoming curTime, not from the stored one; e.g. 1000 plus an interval of
        // 500 gives 1500, which a total of 1200 then caps to 1200.
        val cTime = (data.curTime + intervalMs).toInt()
        (host.stateView.value)?.apply {
            // A stored state for another title is left as it is.
            if (this.title != title) return
            // A total of zero or less means the length is unknown, so the time is not capped.
            if (totalTime <= 0) { host.stateView.value = copy(curTime = cTime); return }
            host.stateView.value = copy(curTime = if (cTime > totalTime) totalTime else cTime)
        }
    }
}
