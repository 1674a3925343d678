/*
 * Reacts to MediaPlayer info events for a VideoView. Every event is logged, and the first rendered
 * frame removes the cover: previewView loses its background and is set gone, so the video shows
 * through. Together with VideoCoverTarget this gives cover-until-first-frame behavior.
 */
package app.media;

import android.media.MediaPlayer;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.drarotia.launcher.service.system.log.AppLogKt;

import app.ui2.ViewExtensions;

public final class VideoInfoListener implements MediaPlayer.OnInfoListener {

    public final VideoView videoView;

    public VideoInfoListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        VideoView videoView = this.videoView;
        LogUtils.d("onInfo mp__" + mediaPlayer + "__what" + what + "__exta__" + extra);
        // 3 == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START: hide the cover once the first frame shows
        if (what == 3) {
            View previewView = videoView.previewView;
            if (previewView != null) {
                previewView.setBackground(null);
                ViewExtensions.setGone(previewView);
            }
            AppLogKt.logVideo("media info 首帧渲染");
        }
        AppLogKt.logVideo("onInfo what: " + what + "-/--exta: " + extra);
        // Returning true reports every info event as handled.
        return true;
    }
}
