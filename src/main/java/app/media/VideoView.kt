/*
 * Plays a muted, looping video from a URI on its own surface and shows a cover image in an
 * optional preview view. Playback needs both a URI and a live surface. setVideoURI and
 * surfaceCreated each call openVideo, which returns until both exist. It then rebuilds the
 * MediaPlayer, requests audio focus and starts asynchronous preparation, with the listener objects
 * receiving this view. surfaceDestroyed and stopPlayback release the player. stopPlayback also
 * gives up audio focus unless fullScreen is set. fullScreen also decides whether onMeasure fills
 * the parent's specs or keeps the video's aspect ratio, and which focus type is requested.
 */
package app.media

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.drarotia.launcher.service.system.log.AppLogKt.logVideo
import app.ui2.ViewExtensions.setVisible
import util.isLocalUrl

@SuppressLint("ViewConstructor")
class VideoView constructor(context: Context) : SurfaceView(context, null, 0, 0), SurfaceHolder.Callback {
    /** 视频解析时的宽 */
    @JvmField var videoWidth = 0
    /** 视频解析时的高 */
    @JvmField var videoHeight = 0
    /** Surface的宽高 */
    @JvmField var surfaceWidth = 0
    @JvmField var surfaceHeight = 0

    private var videoUri: Uri? = null
    private var surfaceHolder: SurfaceHolder? = null
    private var audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var mediaPlayer: MediaPlayer? = null
    private var audioFocusRequest: AudioFocusRequest? = null
    private var audioAttributes: AudioAttributes? = null
    @JvmField var previewView: View? = null
    /**
     * This is the URI last passed to prepareAsync without an exception. openVideo compares against
     * it to reuse the preview's existing background.
     */
    private var preparedUri: Uri? = null
    /**
     * Gates resumePlayback: start is only called while this is true.
     */
    @JvmField var shouldResume = false
    private var fullScreen = true
    /**
     * These listeners are created once and attached to every new MediaPlayer that openVideo
     * builds.
     */
    private val preparedListener: VideoPreparedListener = VideoPreparedListener(this)
    private val sizeChangedListener: VideoSizeChangedListener = VideoSizeChangedListener(this)
    private val errorListener: VideoErrorListener = VideoErrorListener()
    private val infoListener: VideoInfoListener = VideoInfoListener(this)

    init {
        // Registering the callback is what makes surfaceCreated open the video and
        // surfaceDestroyed release it.
        holder.addCallback(this)
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
    }

    private fun openVideo(): Unit = with(videoUri) {
        logVideo("openVideo__uri: $this-/--holder: $surfaceHolder")
        // Whichever of setVideoURI or surfaceCreated happens second is the call that opens the
        // player.
        if (this == null || surfaceHolder == null) return
        previewView?.let { view ->
            if (this == preparedUri && view.background != null) {
                setVisible(view)
            } else {
                try {
                    // For remote URIs the text after the last "." is replaced with "jpg". With no
                    // dot, lastIndexOf gives -1 and the whole string is replaced.
                    val videoPath = toString()
                    if (isLocalUrl(videoPath)) {
                        // This uses the URI's path component. A null thumbnail leaves the preview
                        // unchanged.
                        ThumbnailUtils.createVideoThumbnail(path!!, MediaStore.Images.Thumbnails.MINI_KIND)?.let {
                            previewView?.background = ImageUtils.bitmap2Drawable(it)
                            previewView?.let { view -> setVisible(view) }
                        }
                    } else Glide.with(context).asDrawable().load(
                        videoPath.substring(0, videoPath.lastIndexOf(".") + 1) + "jpg"
                    ).into(VideoCoverTarget(this@VideoView))
                } catch (e: Exception) {
                }
            }
        }
        // Any previous player is released before a new one is made, so repeated opens never keep
        // two players.
        mediaPlayer?.let { it.reset();it.release() }
        mediaPlayer = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                logVideo("high than 7.0 handle audio focus")
                // The request is built once and then cached, so a later setFullScreen does not
                // change the focus type it asks for.
                audioFocusRequest ?: let {
                    audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build()
                    // fullScreen true requests AUDIOFOCUS_NONE; otherwise AUDIOFOCUS_GAIN.
                    audioFocusRequest = AudioFocusRequest.Builder(if (fullScreen)
                        AudioManager.AUDIOFOCUS_NONE
                    else AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(audioAttributes!!)
                        .build()
                }
                audioManager.requestAudioFocus(audioFocusRequest!!)
            } catch (e: Exception) {
                LogUtils.d("has foucs___$e")
            }
        } else {
            logVideo("low than 7.0 handle audio focus")
            try {
                audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, if (fullScreen)
                    AudioManager.AUDIOFOCUS_NONE
                else AudioManager.AUDIOFOCUS_GAIN)
            } catch (e: Exception) {
                LogUtils.d("has foucs___$e")
            }

        }
        // If any setup call throws, the error is only logged and preparedUri keeps its previous
        // value.
        mediaPlayer = MediaPlayer().apply {
            try {
                setOnPreparedListener(preparedListener)
                setOnVideoSizeChangedListener(sizeChangedListener)
                setOnInfoListener(infoListener)
                setOnErrorListener(errorListener)
                setDataSource(context, this@with, null)
                setDisplay(surfaceHolder)
                // audioAttributes is set only on the API 26+ branch above; older devices fall back
                // to the music stream type.
                audioAttributes?.let { setAudioAttributes(it) }
                    ?: setAudioStreamType(AudioManager.STREAM_MUSIC)
                setScreenOnWhilePlaying(true)
                isLooping = true
                // The player is muted here, and resumePlayback mutes it again before starting.
                setVolume(0f, 0f)
                // prepareAsync returns at once; completion is reported to preparedListener.
                prepareAsync()
                preparedUri = this@with
            } catch (e: Exception) {
                logVideo("MediaPlayer error_$e")
            }
        }
    }

    fun resumePlayback() {
        // Without a surface or a player this returns silently.
        surfaceHolder ?: return
        mediaPlayer ?: return
        mediaPlayer?.setVolume(0f, 0f)
        if (shouldResume) {
            try {
                // Checking isPlaying avoids calling start on a player that is already running.
                if (mediaPlayer?.isPlaying == false) {
                    mediaPlayer?.start()
                }
            } catch (e: Exception) {
                logVideo("media resume start error__${e.message}")
            }
        }
    }

    fun stopPlayback() {
        mediaPlayer ?: return
        try {
            mediaPlayer!!.stop()
        } catch (e: IllegalStateException) {
            logVideo("media stop error__${e.message}")
        }
        // Release runs even after an IllegalStateException from stop. Other exception types from
        // stop are not caught.
        mediaPlayer!!.release()
        mediaPlayer = null
        // In full-screen mode audio focus is kept.
        if (fullScreen) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
        } else {
            audioManager.abandonAudioFocus(null)
        }
    }

    /**
     * With fullScreen, the view takes the spec sizes. Otherwise it fits the video's aspect ratio.
     * For example, a 1920x1080 video with EXACTLY 1000x1000 gives 1920*1000 > 1000*1080, so the
     * height is 1080*1000/1920 = 562 and the width is 1000.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width: Int
        var height: Int
        if (fullScreen) {
            // With a default of 0, an UNSPECIFIED spec measures as 0; other modes give the spec
            // size.
            width = getDefaultSize(0, widthMeasureSpec)
            height = getDefaultSize(0, heightMeasureSpec)
        } else {
            width = getDefaultSize(videoWidth, widthMeasureSpec)
            height = getDefaultSize(videoHeight, heightMeasureSpec)
            // Until both video dimensions are positive, the default sizes from above are kept.
            if (videoWidth > 0 && videoHeight > 0) {
                val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
                var widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
                val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
                var heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)

                if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
                    // Cross-multiplying compares the two aspect ratios without integer division.
                    if (videoWidth * heightSpecSize < widthSpecSize * videoHeight) {
                        width = videoWidth * heightSpecSize / videoHeight
                        height = heightSpecSize
                    } else if (videoWidth * heightSpecSize > widthSpecSize * videoHeight) {
                        height = videoHeight * widthSpecSize / videoWidth
                        width = widthSpecSize
                    } else {
                        width = widthSpecSize
                        height = heightSpecSize
                    }
                } else if (widthSpecMode == MeasureSpec.EXACTLY) {
                    width = widthSpecSize
                    // For example, a 1280x720 video with an exact width of 640 gives a height of
                    // 720*640/1280 = 360, cut to the AT_MOST bound if that is smaller.
                    height = videoHeight * width / videoWidth
                    if (heightSpecMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
                        height = heightSpecSize
                    }
                } else if (heightSpecMode == MeasureSpec.EXACTLY) {
                    height = heightSpecSize
                    width = videoWidth * heightSpecSize / videoHeight
                    if (widthSpecMode == MeasureSpec.AT_MOST && width > widthSpecSize) {
                        width = widthSpecSize
                    }
                } else {
                    // The measure starts at the video's own size and then shrinks to each AT_MOST
                    // bound while keeping the ratio: height first, then width.
                    width = videoWidth
                    height = videoHeight
                    if (heightSpecMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
                        height = heightSpecSize
                        width = videoWidth * heightSpecSize / videoHeight
                    }
                    if (widthSpecMode == MeasureSpec.AT_MOST && width > widthSpecSize) {
                        width = widthSpecSize
                        height = videoHeight * width / videoWidth
                    }
                }
            }
        }

        setMeasuredDimension(width, height)

    }

    override fun surfaceChanged(surfaceHolder: SurfaceHolder, i: Int, width: Int, height: Int) {
        logVideo("Surface Change")
        surfaceWidth = width
        surfaceHeight = height
        // Playback resumes here only when the new surface size equals the video's size.
        val isValidState = videoWidth == width && videoHeight == height
        if (mediaPlayer != null && isValidState) {
            resumePlayback()
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        logVideo("Surface Create holder: $holder-/--uri: $videoUri")
        surfaceHolder = holder
        openVideo()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        logVideo("Surface Destroy")
        // Clearing the holder makes openVideo and resumePlayback return early until a new surface
        // is created.
        surfaceHolder = null
        mediaPlayer?.let {
            it.reset()
            it.release()
        }
        mediaPlayer = null
    }

    fun setFullScreen(reelFullScreen: Boolean) {
        // This only affects later measuring and openVideo; a focus request that is already cached
        // is not rebuilt.
        fullScreen = reelFullScreen
    }

    fun setOnPreparedListener(listener: MediaPlayer.OnPreparedListener) {}

    fun setPreView(v: View?) {
        previewView = v
    }

    fun setVideoPath(path: String) {
        setVideoURI(Uri.parse(path))
    }

    fun setVideoURI(uri: Uri?) {
        videoUri = uri
        // The call does nothing until a surface exists; surfaceCreated then opens the stored URI.
        openVideo()
        // Layout is requested because the measured size depends on fullScreen and the video
        // dimensions.
        requestLayout()
        invalidate()
    }
}
