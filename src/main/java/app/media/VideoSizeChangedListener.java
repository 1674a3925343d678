/*
 * Keeps a VideoView's sizing in step with the player. On each size change it reads the dimensions
 * from the player, not the callback arguments, and stores them. If both are nonzero, it fixes the
 * surface holder to that size and requests a new layout.
 */
package app.media;

import android.media.MediaPlayer;

public final class VideoSizeChangedListener implements MediaPlayer.OnVideoSizeChangedListener {

    public final VideoView videoView;

    public VideoSizeChangedListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        VideoView videoView = this.videoView;
        videoView.videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();
        videoView.videoHeight = videoHeight;
        // A 0 dimension leaves the old fixed size and layout untouched.
        if (videoView.videoWidth == 0 || videoHeight == 0) {
            return;
        }
        videoView.getHolder().setFixedSize(videoView.videoWidth, videoView.videoHeight);
        videoView.requestLayout();
    }
}
