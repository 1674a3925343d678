package infoplugin

import android.media.MediaPlayer

/** Starts an info item's audio as soon as the player has prepared it (InfoPluginFragment.playNews). */
class MediaPrepareListener(private val player: MediaPlayer) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        player.start()
    }
}
