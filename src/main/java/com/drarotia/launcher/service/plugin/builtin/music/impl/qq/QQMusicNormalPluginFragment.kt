/*
 * Binds a music widget layout into AppDetailViews and redraws its cover, title, singer, progress,
 * play button, play-mode icon and lyrics from LiveData in MusicManager, QQMusicCarController and
 * LyricManager. Each update method treats a null input as an empty default. That is how the
 * fragment resets itself at start and whenever the preferred source changes. Lyrics are matched to
 * the current track by its title.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.qq

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.LyricManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicPlayMode
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.MarqueeTextView
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricLine
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricViewX
import base.BaseFragment
import app.music.DismissPluginClickListener
import app.music.NextTrackClickListener
import app.music.OpenMusicAppClickListener
import app.music.PlayPauseClickListener
import app.music.PreviousTrackClickListener
import app.ui2.loadImage
import app.ui2.loadResourceRounded
import lyric.Lyric
import util.ClickGuard
import app.ui.binding.AppDetailViews

/** Views of the music layout held in AppDetailViews' second constructor under other field names. */
private val AppDetailViews.close get() = playButton
private val AppDetailViews.lyricView get() = prevButton as LyricViewX
private val AppDetailViews.playModeView get() = nextButton

class QQMusicNormalPluginFragment : BaseFragment() {

    private var currentPkName = ""
    private lateinit var binding: AppDetailViews

    override fun getLayoutId() = R.layout.layout_fragment_plugin_music_normal

    override fun initView() {
        val view = requireRootView()
        fun <T : View> requireChild(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        // The layout root must be a ConstraintLayout
        view as ConstraintLayout
        // AppDetailViews' second constructor takes this layout's views in id order (close, icon,
        // lyrics, mode, next, play, pre, progress, singer, source_select, title); the extension
        // properties above the class name the fields that hold close, lyrics and mode.
        binding = AppDetailViews(
            requireChild<AppCompatImageView>(R.id.close),
            requireChild(R.id.icon),
            requireChild<LyricViewX>(R.id.lyrics),
            requireChild(R.id.mode),
            requireChild(R.id.next),
            requireChild(R.id.play),
            requireChild(R.id.pre),
            requireChild(R.id.progress),
            requireChild(R.id.singer),
            requireChild(R.id.source_select),
            requireChild(R.id.title)
        )
        // Remember which player package was last drawn, so the source observer can tell a real
        // switch from a repeated emission.
        currentPkName = MusicManager.findPreferredSource().pkName
        // Draw empty defaults before any LiveData has delivered a value.
        updateState(null)
        updatePlayMode(null)
        updateLyric(null, null)
        MusicManager.instance.liveSource.observe(viewLifecycleOwner) { s ->
            if (currentPkName != s.pkName) {
                currentPkName = s.pkName
                // A different package means the stored track state belongs to the old player, so
                // publish an empty state, which active stateView observers then receive.
                QQMusicCarController.instance.stateView.value =
                    QQMusicUpdateState()
            }
            // Every source emission resets all views, even when the package is unchanged.
            updateState(null)
            updatePlayMode(null)
            updateLyric(null, null)
        }
        QQMusicCarController.instance.stateView.observe(viewLifecycleOwner) { s ->
            updateState(s)
        }
        QQMusicCarController.instance.playModeView.observe(viewLifecycleOwner) { s ->
            updatePlayMode(s)
        }
        LyricManager.instance.lyricsObservable.observe(viewLifecycleOwner) { r ->
            val state = QQMusicCarController.instance.stateView.value
            // Lyrics are keyed by title. With no state the lookup uses the empty string, and a
            // miss gives null, which clears the lyric view.
            val lyric = r[state?.title ?: ""]
            updateLyric(state, lyric)
        }
        binding.apply {
            // favoriteButton holds `pre` and repeatButton holds `next` in this layout.
            favoriteButton.setOnClickListener(PreviousTrackClickListener())
            repeatButton.setOnClickListener(NextTrackClickListener())
            shuffleButton.setOnClickListener(PlayPauseClickListener())
            coverImage.setOnClickListener(OpenMusicAppClickListener())
            close.setOnClickListener(DismissPluginClickListener())
        }
    }

    /**
     * Holds the mode that was shown when the listener was attached. updatePlayMode replaces the
     * listener on every mode update, so each tap advances from the displayed mode.
     */
    private class PlayModeClickListener(val mode: QQMusicPlayMode?) : View.OnClickListener {

        override fun onClick(v: View) {
            if (ClickGuard.isFastClick()) return
            val controller = QQMusicCarController.instance
            val current = if (mode != null) {
                val list = listOf(
                    QQMusicPlayMode.ListRepeat,
                    QQMusicPlayMode.SongRepeat,
                    QQMusicPlayMode.SongShuffle
                )
                val index = list.indexOf(mode)
                // Cycle ListRepeat, SongRepeat, SongShuffle. SongShuffle has index 2 and
                // getOrNull(3) is null, so it wraps to element 0. A mode outside the list gives
                // index -1, which also lands on element 0.
                list.getOrNull(index + 1) ?: list.getOrNull(0) ?: QQMusicPlayMode.ListRepeat
            } else {
                null
            }
            // With no known mode, ListRepeat is sent and also set on the LiveData, so the icon and
            // listener update at once. Otherwise the mode is only sent, and the view changes only
            // when playModeView receives a new value.
            if (current == null) {
                val mode = QQMusicPlayMode.ListRepeat
                controller.doOperation(mode.value)
                controller.playModeView.value = mode
            } else {
                controller.doOperation(current.value)
            }
        }
    }

    private fun updatePlayMode(mode: QQMusicPlayMode?) {
        val view = binding.playModeView as AppCompatImageView
        // Levels do not follow the tap order: shuffle is 1 and song repeat is 2. A null or
        // unlisted mode shows level 0.
        val level = when (mode) {
            QQMusicPlayMode.ListRepeat -> 0
            QQMusicPlayMode.SongShuffle -> 1
            QQMusicPlayMode.SongRepeat -> 2
            else -> 0
        }
        view.setImageLevel(level)
        view.setOnClickListener(PlayModeClickListener(mode))
    }

    private fun updateState(state: QQMusicUpdateState?) {
        // Skip when no context is attached, since getString below requires one.
        if (context == null) return
        val value = state ?: QQMusicUpdateState()
        binding.apply {
            if (value.albumImgUrl.isEmpty()) {
                // An empty URL draws the placeholder icon with the same radius of 14 used for
                // loaded covers.
                coverImage.loadResourceRounded(R.drawable.icon_music_empty,14)
            } else {
                coverImage.loadImage(value.albumImgUrl,radius = 14)
            }
            (marqueeText as MarqueeTextView).setTextCheck(value.title.ifEmpty { null } ?: getString(R.string.music_qq_empty))
            // Without a singer the placeholder is only shown when the title is present
            titleText.text = value.artist.getOrNull(0)?.singer?.ifEmpty { null }
                ?: if (value.title.isEmpty()) "" else getString(R.string.music_qq_empty)
            (artistText as ProgressBar).max = value.totalTime
            artistText.progress = value.curTime
            shuffleButton.isSelected = value.isPlaying
            // The lyric position is only advanced from playback time while playing. A paused state
            // sends no time update.
            if (value.isPlaying) lyricView.updateTime(false, value.curTime)
        }
    }

    /**
     * Replaces the lyric lines through runOnMain. A missing state or sentence list clears them.
     * Otherwise each sentence becomes a LyricLine at its fromTime, and null content becomes an
     * empty string.
     */
    private fun updateLyric(
        state: QQMusicUpdateState?, lyric: Lyric?
    ) = if (state == null || lyric?.sentences == null) binding.lyricView.runOnMain(
        Runnable { binding.lyricView.setLyricLines(ArrayList<LyricLine>()) }
    ) else {
        binding.lyricView.runOnMain(
            Runnable {
                binding.lyricView.setLyricLines(lyric.sentences!!.map {
                    LyricLine(it.fromTime, it.content ?: "")
                }) }
        )
        // Moves to the state's current time, passing true where updateState passes false.
        binding.lyricView.updateTime(true, state.curTime)
    }
}
