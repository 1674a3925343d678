/*
 * A Glide target that shows a loaded drawable as the cover of a VideoView. When the image is
 * ready, it sets the drawable as the previewView background and makes the view visible.
 * VideoInfoListener hides the cover again once video renders.
 */
package app.media;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.ui2.ViewExtensions;

public final class VideoCoverTarget extends CustomTarget<Drawable> {

    public final VideoView videoView;

    public VideoCoverTarget(VideoView videoView) {
        this.videoView = videoView;
    }

    /**
     * Nothing is reset here, so a cleared load leaves the last cover background in place.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        View previewView = this.videoView.previewView;
        if (previewView != null) {
            previewView.setBackground(drawable);
        }
        View previewView2 = this.videoView.previewView;
        if (previewView2 != null) {
            ViewExtensions.setVisible(previewView2);
        }
    }
}
