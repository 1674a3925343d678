/*
 * Starts a VideoView's media once prepared: it loops, is muted and begins playing at once. The
 * player's video size is copied into the view and set as the surface holder's fixed size. Playback
 * resumes only when the surface already matches that size; any exception is logged and dropped.
 */
package app.media;

import android.media.MediaPlayer;

import com.drarotia.launcher.service.system.log.AppLogKt;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final VideoView videoView;

    public VideoPreparedListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VideoView videoView = this.videoView;
        AppLogKt.logVideo("mediaPlayer prepared");
        try {
            // Set before start so shouldResume holds even if a later step throws.
            videoView.shouldResume = true;
            mediaPlayer.setLooping(true);
            mediaPlayer.setVolume(0.0f, 0.0f);
            mediaPlayer.start();
            videoView.videoWidth = mediaPlayer.getVideoWidth();
            int videoHeight = mediaPlayer.getVideoHeight();
            videoView.videoHeight = videoHeight;
            // Width or height 0 means the player reports no video size yet, so sizing is left for
            // VideoSizeChangedListener.
            if (videoView.videoWidth == 0 || videoHeight == 0) {
                return;
            }
            videoView.getHolder().setFixedSize(videoView.videoWidth, videoView.videoHeight);
            // Example: a 1280x720 video on a 1280x720 surface resumes here; a surface still 0x0
            // skips the call.
            if (videoView.surfaceWidth == videoView.videoWidth && videoView.surfaceHeight == videoView.videoHeight) {
                videoView.resumePlayback();
            }
        } catch (Exception e) {
            AppLogKt.logVideo("prepare___error");
        }
    }
}
