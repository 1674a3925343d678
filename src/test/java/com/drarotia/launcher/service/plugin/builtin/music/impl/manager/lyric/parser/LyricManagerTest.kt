/*
 * Feeds LyricManager one update state with a title and a singer. It waits until lyricsObservable
 * holds an entry keyed by that title, then checks the parsed sentences. It also checks that the
 * lyric came from a search request followed by a download.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser

import com.drarotia.launcher.LauncherRun
import com.drarotia.launcher.LauncherTestBase
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicSinger
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState
import org.junit.Assert.assertEquals
import org.junit.Test

/** A playing song whose player sends no lyric gets it from Kugou's lyric service. */
class LyricManagerTest : LauncherTestBase() {

    @Test
    fun lyricOfASongIsFoundThroughKugouAndParsed() {
        val manager = LyricManager()

        manager.onUpdateState(QQMusicUpdateState(title = "夜车", artist = listOf(QQMusicSinger("林澈"))))
        LauncherRun.await { manager.lyricsObservable.value!!["夜车"] != null }

        val sentences = manager.lyricsObservable.value!!["夜车"]!!.sentences!!
        // The first sentence is the title and singer joined by " - "; the lyric's lines follow in
        // order.
        assertEquals(listOf("夜车 - 林澈", "路灯一盏一盏往后退", "收音机里是你喜欢的歌", "再开一会儿就到家了"), sentences.map { it.content })
        assertEquals(5200L, sentences[1].fromTime)
        // Only log lines that contain "kugou" are kept, so the order search-then-download is
        // checked on its own.
        assertEquals(listOf("GET /kugou/search 200", "GET /kugou/download 200"), standIn.server().answered().filter { it.contains("kugou") })
    }
}
