/*
 * Logs MediaPlayer errors with their codes and returns true, marking the error handled so the
 * player does not call its completion listener.
 */
package app.media;

import android.media.MediaPlayer;

import com.drarotia.launcher.service.system.log.AppLogKt;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        AppLogKt.logVideo("onError what: " + what + "-/--exta: " + extra);
        return true;
    }
}
