package com.drarotia.launcher.main.widgets.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.io.IOException;

/**
 * Plays one video onto the texture view's Surface. The constructor prepares it (and throws if the
 * path cannot be played); {@link PreparedState} plays it on its own thread until a stop is asked.
 */
public final class VideoPlayer {
    public interface WallpaperVideoCallback {
        /** Called once the first frame of the video is on the Surface. */
        default void onFirstFrameRendered() {
        }

        default void onVideoPrepared() {
        }
    }

    /** Set to true to ask the playing thread to stop. */
    public static final class State {
        public volatile boolean released;
    }

    public volatile boolean loop;
    /** Set to true (surface gone, activity paused) to ask the playing thread to stop. */
    public volatile boolean propertyChanged;

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final Surface surface;
    private final Object lock = new Object();
    private boolean completed;

    public VideoPlayer(Context context, String path, Surface surface, WallpaperVideoCallback callback) throws IOException {
        this.surface = surface;
        try {
            mediaPlayer.setDataSource(context, Uri.parse(path));
            mediaPlayer.setSurface(surface);
            // A wallpaper is only a picture: the sound track is not played.
            mediaPlayer.setVolume(0f, 0f);
            mediaPlayer.setOnInfoListener((mp, what, extra) -> {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    callback.onFirstFrameRendered();
                }
                return false;
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                synchronized (lock) {
                    completed = true;
                    lock.notifyAll();
                }
            });
            mediaPlayer.prepare();
        } catch (IOException | RuntimeException e) {
            mediaPlayer.release();
            throw e;
        }
        callback.onVideoPrepared();
    }

    /** Plays until the end (never when looping) or until a stop is asked, then frees the player and the Surface. */
    void play(State state) {
        try {
            mediaPlayer.setLooping(loop);
            mediaPlayer.start();
            synchronized (lock) {
                while (!propertyChanged && !state.released && !completed) {
                    lock.wait(100);
                }
            }
            mediaPlayer.stop();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (IllegalStateException ignored) {
        } finally {
            mediaPlayer.release();
            surface.release();
        }
    }

    /** The job of the "Movie Player" thread; onEnd runs on the main thread once playback has stopped. */
    public static final class PreparedState implements Runnable {
        public final VideoPlayer videoPlayer;
        public final State state = new State();
        public boolean loop;
        public Thread thread;
        private final Runnable onEnd;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final Object stopLock = new Object();
        private boolean stopped;

        public PreparedState(VideoPlayer videoPlayer, Runnable onEnd) {
            this.videoPlayer = videoPlayer;
            this.onEnd = onEnd;
        }

        @Override
        public void run() {
            try {
                videoPlayer.play(state);
            } finally {
                synchronized (stopLock) {
                    stopped = true;
                    stopLock.notifyAll();
                }
                mainHandler.post(onEnd);
            }
        }

        /** Asks the thread to stop without waiting for it. */
        public void release() {
            state.released = true;
        }

        /** Asks the thread to stop and waits until playback has stopped; onEnd follows on the main thread. */
        public void stopUntil() {
            state.released = true;
            synchronized (stopLock) {
                while (!stopped) {
                    try {
                        stopLock.wait();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
        }
    }
}
