/*
 * Keeps a per-title cache of parsed lyrics and publishes the whole map through LiveData. Playback
 * state updates reach onUpdateState through stateObserver. Each update either reuses a cached
 * entry, parses lyric text carried in the state, or schedules a delayed fetch from
 * KugouLyricDataSource whose result is parsed on the main dispatcher. parseLyric turns tagged
 * lines into a sorted Sentence list and stores it as a Lyric under the title. pendingJobs is keyed
 * by title, so a title gets no second fetch while one is waiting.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.kugou.KugouLyricDataSource
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.core.LyricParser
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.core.Sentence
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState
import extensions.shouldFetch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lyric.Lyric
import java.io.BufferedReader
import java.io.StringReader

/**
 * 歌词管理类
 */
class LyricManager {

    /**
     * Seeded with an empty map so the `!!` reads below have a map to read; that same map is
     * mutated in place and re-posted.
     */
    private val lyricsLiveData = MutableLiveData<HashMap<String, Lyric?>>().apply {
        value = HashMap()
    }
    val lyricsObservable: LiveData<HashMap<String, Lyric?>> = lyricsLiveData
    private val pendingJobs: HashMap<String, Job> = HashMap()
    private var lastTitle = ""
    val stateObserver = Observer<QQMusicUpdateState> { onUpdateState(it) }

    fun onUpdateState(state: QQMusicUpdateState) {

        // Lyrics are not handled for these players
        when (MusicManager.findPreferredSource().pkName) {
            "com.tencent.wecarflow", "cn.kuwo.kwmusiccar", "cn.kuwo.kwmusiccarsnp" -> return
        }
        val sameTitle = lastTitle == state.title
        val isTitleChanged = !sameTitle

        lastTitle = state.title

        val title = state.title

        // Cache hit: the map is re-posted only when the title changed, so repeated updates for the
        // same song do not notify observers again.
        if (lyricsLiveData.value!![title] != null) {
            if (isTitleChanged) {
                lyricsLiveData.postValue(lyricsLiveData.value)
            }
            return
        }

        // Lyric text supplied by the player is parsed directly instead of being fetched.
        if (state.lyric.length > 0) {
            pendingJobs.remove(state.title)
            parseLyric(state.title, state.lyric)
            return
        }

        if (isTitleChanged) {
            lyricsLiveData.postValue(lyricsLiveData.value)
        }

        // Fetch only when shouldFetch allows it and no job is already recorded for this title.
        if (state.shouldFetch() && pendingJobs[state.title] == null) {
            pendingJobs[state.title] = CommonScope.scope.launch {
                delay(2000)
                // Uses the first artist's singer, or an empty string when there is no artist.
                val lyric = KugouLyricDataSource().request(state.title, state.artist.getOrNull(0)?.singer ?: "")

                // Parsing and the pendingJobs removal run on the main dispatcher, the same context
                // as the observer that calls onUpdateState.
                withContext(Dispatchers.Main) {
                    parseLyric(state.title, lyric)
                    pendingJobs.remove(state.title)
                }
            }
        }
    }


    private fun parseLyric(title: String, lyric: String) {
        if (lyric.isEmpty()) return

        if (lyricsLiveData.value!![title] != null) {
            return
        }

        val parser = LyricParser(BufferedReader(StringReader(lyric)))
        parser.run {
            var line = reader.readLine()
            while (line != null) {
                line = line.trim { it <= ' ' }
                val tmpSentences = ArrayList<Sentence>(2)
                var tmpString = line
                try {
                    // Peels tags off the line one at a time. Every all-digit tag becomes a
                    // Sentence start time that shares the remaining text. The first other tag is
                    // stored in tags with that text and stops the loop. A LyricParseException also
                    // stops it, keeping the sentences collected so far.
                    while (true) {
                        val content = parseTag(tmpString)
                        val time = content[0]
                        tmpString = content[1]
                        if (digitPattern.matcher(time).matches()) {
                            val sen = Sentence(time.toLong())
                            tmpSentences.add(sen)
                        } else {
                            tags[time] = tmpString
                            break
                        }
                    }
                } catch (e: LyricParser.LyricParseException) {
                }

                for (sen in tmpSentences) {
                    sen.content = tmpString
                }

                sentences.addAll(tmpSentences)
                line = reader.readLine()
            }
            // After sorting, each sentence ends 1 before the next begins; start times 1000 and
            // 4000 give the first sentence a toTime of 3999, and the last sentence keeps its
            // default toTime.
            sentences.sortWith(Sentence.TimeComparator())
            val length = sentences.size
            for (i in 0 until length) {
                sentences[i].index = i
                if (i < length - 1) {
                    sentences[i].toTime = sentences[i + 1].fromTime - 1
                }
            }
            reader.close()

            lyricsLiveData.value!![title] = Lyric(sentences)
            lyricsLiveData.postValue(lyricsLiveData.value)
        }

    }


    companion object {
        /**
         * One lazily created instance shared by callers.
         */
        val instance by lazy { LyricManager() }
    }
}
