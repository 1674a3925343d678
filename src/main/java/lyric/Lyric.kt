package lyric

import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.core.Sentence

/** A song's parsed lyric (LyricManager), its timed sentences in time order; null when none was parsed. */
class Lyric(val sentences: List<Sentence>?)
