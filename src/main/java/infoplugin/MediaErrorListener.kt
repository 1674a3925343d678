package infoplugin

import ai.AiState
import android.media.MediaPlayer
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.plugin.builtin.info.InfoPlaybackState
import com.drarotia.launcher.service.plugin.builtin.info.InfoPluginFragment

/**
 * An info item's audio failed to play: the playing flags are cleared and the AI state goes to
 * Stopped, as when playback is stopped by hand; returning true keeps the player from also calling
 * the completion listener.
 */
internal class MediaErrorListener(private val fragment: InfoPluginFragment) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        LogUtils.i("play error-->what=$what,extra=$extra")
        InfoPlaybackState.autoPlaying = false
        fragment.autoPlay = false
        AiService.instance.setState(AiState.Stopped)
        return true
    }
}
