package extensions

import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState

/** A lyric is looked up online (LyricManager) only for a titled song whose player sent no lyric text. */
fun QQMusicUpdateState.shouldFetch(): Boolean = title.isNotBlank() && lyric.isEmpty()
