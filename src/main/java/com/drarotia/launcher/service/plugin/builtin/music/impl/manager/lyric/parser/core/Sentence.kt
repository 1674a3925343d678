package com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.core

/**
 * One timed lyric line: it starts at fromTime (ms) and lasts to toTime, 1 ms before the next
 * sentence; index is its place in the sorted lyric.
 */
class Sentence(val fromTime: Long) {
    var content: String? = null
    var index: Int = 0
    var toTime: Long = Long.MAX_VALUE

    /** Orders sentences by start time. */
    class TimeComparator : Comparator<Sentence> {
        override fun compare(a: Sentence, b: Sentence): Int = a.fromTime.compareTo(b.fromTime)
    }
}
