/*
 * Plays a looping video into this TextureView's own surface and shows a preview view until the
 * first frame is drawn. setVideoPath stores the path, but it only starts playback once the surface
 * texture is available. onSurfaceTextureAvailable and the host lifecycle's onResume both call it
 * again with the stored path. A started VideoPlayer is wrapped in a PreparedState that runs on its
 * own thread. The non-null player field keeps a second call from starting another player.
 * Destroying the texture clears the path and detaches the lifecycle observer.
 */
package com.drarotia.launcher.main.widgets.video

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.SurfaceTexture
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.core.net.toUri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.drarotia.launcher.service.system.log.AppLogKt.logVideo
import com.drarotia.launcher.main.widgets.video.VideoPlayer.WallpaperVideoCallback
import app.ui2.setGone
import app.ui2.setVisible
import util.isLocalFile
import wallpaper.WallpaperBackgroundTarget

@SuppressLint("ViewConstructor")
class WallpaperVideoTextureView @JvmOverloads constructor(
    context: Context,
) : TextureView(context, null, 0, 0), TextureView.SurfaceTextureListener {
    /**
     * Non-null once a playback thread has been started. resetPlayer sets it back to null, which
     * lets setVideoPath start a new player.
     */
    var player: VideoPlayer.PreparedState? = null

    /**
     * While false, setVideoPath only records the path and leaves the start to
     * onSurfaceTextureAvailable.
     */
    private var surfaceAvailable = false
    @JvmField var videoPath: String? = null
    @JvmField var preView: View? = null
    /**
     * True from each start request until the first frame is rendered, so the preview is swapped
     * away only once per request.
     */
    private var renderingFirstFrame = false
    /**
     * Path of the last player that started successfully. If the preview already has a background
     * for this path, it is shown again instead of being reloaded.
     */
    private var lastPlayedPath: String? = null
    var onReleaseCallback: (() -> Unit)? = null

    init {
        surfaceTextureListener = this
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        LogUtils.d("texture size change-----")
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        LogUtils.d("texture destroyed-----")
        surfaceAvailable = false
        // Sets the running player's propertyChanged flag. VideoPlayer decides what that flag does.
        player?.let { it.videoPlayer.propertyChanged = true }
        // With the path cleared, a later onResume or texture availability returns at once until a
        // new path is set.
        videoPath = null
        removeLifecycleObserver()
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        surfaceAvailable = true
        // Retries the path that was stored while no surface existed. A null path returns
        // immediately.
        setVideoPath(videoPath)
    }

    fun setVideoPath(path: String?) {
        // A null path is ignored, so the previously stored path is kept.
        if (path == null) return
        videoPath = path
        if (!surfaceAvailable) return
        renderingFirstFrame = true
        preView?.let {
            // Example: resuming with the same path whose thumbnail was set earlier only makes the
            // preview visible again.
            if (lastPlayedPath == path && it.background != null) {
                it.setVisible()
            } else {
                try {
                    if (videoPath!!.isLocalFile()) {
                        val localPath = videoPath!!.toUri()
                        val bitmap = ThumbnailUtils.createVideoThumbnail(
                            localPath.path!!,
                            MediaStore.Images.Thumbnails.MINI_KIND
                        ) ?: return@let
                        preView?.background = ImageUtils.bitmap2Drawable(bitmap)
                        preView?.setVisible()
                    } else {
                        // the cover image shares the video's address, with its extension swapped for jpg
                        Glide.with(context)
                            .asDrawable()
                            .load(videoPath?.replaceAfterLast(".", "jpg"))
                            .into(WallpaperBackgroundTarget(this))
                    }
                } catch (e: Exception) {
                }
            }
        }

        // A repeated call, such as from onResume while a player exists, only refreshes the
        // preview.
        if (player != null) {
            logVideo("MediaCodec video already playing")
            return
        }
        logVideo("开启硬件加速__${isHardwareAccelerated}")
        logVideo("MediaCodec start play $path")
        LogUtils.d("播放路径__$videoPath")
        // The new Surface is released here only when the player cannot be created.
        val surface = Surface(surfaceTexture)
        // An exception from the VideoPlayer constructor becomes null instead of propagating.
        val videoPlayer = runCatching {
            VideoPlayer(context, path, surface, object : WallpaperVideoCallback {
                override fun onFirstFrameRendered() {
                    if (renderingFirstFrame) {
                        logVideo("TextTureView 渲染第一帧结束--")
                        renderingFirstFrame = false
                        // Posted to the preview's thread, where the texture view is shown and the
                        // preview hidden.
                        preView?.post {
                            this@WallpaperVideoTextureView.setVisible()
                            preView?.setGone()
                        }
                    }
                }
            })
        }.getOrNull()

        if (videoPlayer != null) {
            logVideo("player created success start execute")
            // The release lambda clears player and fires onReleaseCallback through resetPlayer.
            val state = VideoPlayer.PreparedState(videoPlayer) { resetPlayer(this) }
            player = state
            state.loop = true
            state.videoPlayer.loop = state.loop
            val thread = Thread(state, "Movie Player")
            state.thread = thread
            thread.start()
            lastPlayedPath = videoPath
            // The observer is added after each successful start. Androidx ignores an observer that
            // is already registered.
            if (context is LifecycleOwner) {
                (context as LifecycleOwner).lifecycle.addObserver(lifecycleObserver)
            }
        } else {
            logVideo("player created fail, will release surface")
            surface.release()
        }
    }

    fun removeLifecycleObserver() {
        if (context is LifecycleOwner) {
            (context as LifecycleOwner).lifecycle.removeObserver(lifecycleObserver)
        }
    }

    /**
     * Only takes effect when the context is a LifecycleOwner.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {

        }

        override fun onResume(owner: LifecycleOwner) {
            LogUtils.d("onResume__")
            // Restarts playback or re-shows the preview from the stored path.
            setVideoPath(videoPath)
        }

        override fun onPause(owner: LifecycleOwner) {
            LogUtils.d("onPause---")
            player?.let { it.videoPlayer.propertyChanged = true }
        }

        override fun onStop(owner: LifecycleOwner) {

        }

        override fun onDestroy(owner: LifecycleOwner) {
            LogUtils.d("onDestroy__")
            surfaceTexture?.release()
        }
    }

    companion object {
        /**
         * Clears player so the next setVideoPath can start again. onReleaseCallback runs at most
         * once per assignment because it is nulled after being invoked.
         */
        @JvmStatic fun resetPlayer(view: WallpaperVideoTextureView) {
            view.player = null
            view.onReleaseCallback?.invoke()
            view.onReleaseCallback = null
        }
    }

    fun setPreView(view: View) {
        preView = view
    }
}
