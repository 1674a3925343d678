/*
 * Shows a list of news items, plays their audio through one MediaPlayer, and drives voice input
 * through the shared AiService. Items come from InfoNewsService's live list; when that list is
 * null or empty, the view model fetches items instead, and each one is converted to InfoNewsBean
 * and stored both here and in the service. checkAutoPlay passes infoList to the adapter and, if
 * the stored flags allow it, plays the first unplayed item. Bus events start or stop playback, or
 * append items from voice results. playNews and stopPlayback keep InfoPlaybackState.autoPlaying
 * and the AiService state in step, and onDestroyView releases the player.
 */
package com.drarotia.launcher.service.plugin.builtin.info

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import app.infonews.ui.InfoNewsAdapter
import infoplugin.MediaErrorListener
import infoplugin.MediaPrepareListener
import app.speech.IatInitListener
import app.speech.SpeechRecognizerHelper
import app.ui.binding.MultiStateViews
import androidx.viewbinding.ViewBindings
import util.ClickGuard
import app.ui2.setGone
import app.ui2.setInvisible
import app.ui2.setVisible
import ai.AiState
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.iflytek.cloud.SpeechRecognizer
import com.drarotia.launcher.App
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.ai.widget.AiVoiceChangeView
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean
import kotlin.jvm.internal.Ref

internal class InfoPluginFragment : BaseFragment() {

    lateinit var binding: MultiStateViews
    lateinit var adapter: InfoNewsAdapter
    /**
     * Created by initMediaPlayer, then released and set to null in onDestroyView; while it is
     * null, playNews skips the data-source and prepare steps.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * True only while an item chosen by playNextUnplayed is playing; playNextUnplayed and
     * stopPlayback both clear it.
     */
    var autoPlay = false
    /**
     * Rows shown by the adapter in the same order, so the position sent with "key_pressed_start"
     * indexes straight into this list.
     */
    var infoList: ArrayList<InfoNewsBean> = arrayListOf()
    val viewModel by viewModels<InfoPluginViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_plugin_info
    }

    override fun initView() {
        BusUtils.register(this)
        // The player is created before the observers below are attached, so a list that is
        // delivered at once can already start playback.
        initMediaPlayer()
        // Look up the layout's views; a missing one fails the same way a generated view binding does
        val rootView = getContentView()
        val close = ViewBindings.findChildViewById<View>(rootView, R.id.close) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.close))
        val maskLayout = ViewBindings.findChildViewById<View>(rootView, R.id.mask_layout) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.mask_layout))
        val recyclerView = ViewBindings.findChildViewById<View>(rootView, R.id.recycler_view) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.recycler_view))
        val voiceChange = ViewBindings.findChildViewById<View>(rootView, R.id.voice_change) as AiVoiceChangeView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.voice_change))
        val voiceInput = ViewBindings.findChildViewById<View>(rootView, R.id.voice_input) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.voice_input))
        binding = MultiStateViews(rootView as ConstraintLayout, close, maskLayout, recyclerView, voiceChange, voiceInput)
        binding.iconView.setOnClickListener(DismissClickListener())
        // Listening clears the amplitude bars, each Volume adds one bar, and Result or Finished
        // restores the voice button; other states are ignored.
        AiService.instance.stateView.observe(viewLifecycleOwner) { each ->
            when (each) {
                AiState.Listening -> {
                    binding.titleView.setVisible()
                    voiceChange.clearAmplitudes()
                }

                is AiState.Volume -> {
                    binding.titleView.setVisible()
                    voiceChange.addAmplitude(each.value)
                }

                is AiState.Result, AiState.Finished -> {
                    resetVoiceInputView()
                }

                else -> {}
            }
        }
        // The assistant's own view follows its show/hide setting (theme settings, AI room, voice);
        // the voice button stays, so "打开人物" can still be spoken.
        AiService.instance.uiShowView.observe(viewLifecycleOwner) { show ->
            if (show) maskLayout.setVisible() else maskLayout.setGone()
        }
        // ClickGuard drops rapid repeat taps; the permission callback then either starts or stops
        // listening, depending on the recognizer's isListening flag.
        binding.actionView.setOnClickListener lit@{
            if (ClickGuard.isFastClick())
                return@lit
            PermissionUtils.permissionGroup("MICROPHONE")
                .callback(VoicePermissionCallback(this))
                .request()
        }

        adapter = InfoNewsAdapter {}
        recyclerView.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL,
            false
        )
        recyclerView.adapter = adapter
        // A non-empty service list is copied into infoList as is; a null or empty one starts a
        // fetch through the view model.
        InfoNewsService.instance.newsListLiveData
            .observe(viewLifecycleOwner) { newsList ->
                if (newsList == null || newsList.isEmpty()) {
                    // Fetched items are converted and written into both infoList and
                    // InfoNewsService, and notifyRefreshUI runs once after the whole batch.
                    viewModel.newsList.observe(viewLifecycleOwner) { list ->
                        if (list == null || list.isEmpty())
                            // An empty or null fetch result leaves infoList and the adapter
                            // unchanged.
                            return@observe
                        infoList.clear()
                        list.forEach { infoNews ->
                            val infoNewsBean = InfoNewsBean(
                                infoNews.id,
                                infoNews.title,
                                infoNews.cover,
                                infoNews.content,
                                infoNews.toType,
                                infoNews.packageName,
                                infoNews.lightApp.takeIf { infoNews.hasLightApp() },
                                infoNews.wallpaper.takeIf { infoNews.hasWallpaper() },
                                infoNews.audio,
                                infoNews.seconds,
                                infoNews.releaseTime,
                                infoNews.type,
                                0
                            )
                            infoList.add(infoNewsBean)
                            InfoNewsService.instance.addInfoNewsBean(infoNewsBean)
                        }
                        InfoNewsService.instance.notifyRefreshUI()
                        checkAutoPlay()
                    }
                    viewModel.request()
                } else {
                    infoList.clear()
                    infoList.addAll(newsList)
                    checkAutoPlay()
                }
            }
    }

    /**
     * Undoes the listening look that VoicePermissionCallback sets: removes the background, hides
     * the title, turns off clicks and restores the microphone icon.
     */
    fun resetVoiceInputView() {
        binding.badgeView.background = null
        binding.titleView.setInvisible()
        binding.badgeView.isClickable = false
        (binding.actionView as AppCompatImageView).setImageResource(R.drawable.icon_ai_voice_input)
    }

    /**
     * Unregistering first stops bus handlers from reaching the player after release; setting the
     * player to null lets a later initMediaPlayer create a new one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        BusUtils.unregister(this)
        stopPlayback()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun initMediaPlayer() {
        // An existing player is reused, so calling this more than once is harmless.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer().apply {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
                )
            }
        }
    }

    @BusUtils.Bus(tag = "key_check_is_need_auto_play")
    fun onPermissionCheck() {
        checkAutoPlay()
    }

    @BusUtils.Bus(tag = "key_pressed_start")
    fun onPressedStart(position: Int) {
        // position must be a valid index of infoList, or the lookup throws
        // IndexOutOfBoundsException; notifyDataSetChanged makes every row redraw.
        stopPlayback()
        playNews(infoList[position])
        adapter.notifyDataSetChanged()
    }

    @BusUtils.Bus(tag = "key_pressed_stop")
    fun onPressedStop() {
        stopPlayback()
        adapter.notifyDataSetChanged()
    }

    /**
     * The adapter is updated first, so items appear even when an early return skips playback. Both
     * preference flags default to false, so a missing key blocks auto-play, and a null
     * autoPlayState counts as enabled. Example: both flags true, three items, autoPlayState false
     * gives no playback.
     */
    fun checkAutoPlay() {
        adapter.setItems(infoList)
        val isAgreed = SPUtils.getInstance().getBoolean("key_privacy_show", false)
        if (!isAgreed) {
            return
        }
        val isPermissionAgreed =
            SPUtils.getInstance().getBoolean("key_launcher_setting_dialog_show", false)
        if (!isPermissionAgreed) {
            return
        }
        if (infoList.size <= 0) {
            return
        }
        val isAppConf = InfoNewsService.instance.autoPlayState.value ?: true
        if (isAppConf) playNextUnplayed()
    }

    @BusUtils.Bus(tag = "key_ai_voice_recognize")
    fun onAiVoiceRecognize(infoNewsBean: InfoNewsBean) {
        // Appends the recognized item without playing it, then scrolls to the last row; with four
        // items the scroll target is index 3.
        LogUtils.i("onAiVoiceRecognize-->before infoBean=$infoNewsBean,adapter.size=${adapter.itemCount}")
        infoList.add(infoNewsBean)
        adapter.setItems(infoList)
        LogUtils.i("onAiVoiceRecognize-->after adapter.size=${adapter.itemCount}")
        (binding.progressView as RecyclerView).smoothScrollToPosition(adapter.itemCount - 1)
    }

    @BusUtils.Bus(tag = "key_ai_voice_speech")
    fun onAiVoiceSpeech(infoNewsBean: InfoNewsBean) {
        // Unlike onAiVoiceRecognize, this stops any current audio and plays the new item at once.
        LogUtils.i("onAiVoiceSpeech-->infoBean=$infoNewsBean")
        infoList.add(infoNewsBean)
        stopPlayback()
        playNews(infoNewsBean)
        adapter.setItems(infoList)
        (binding.progressView as RecyclerView).smoothScrollToPosition(adapter.itemCount - 1)
    }

    /**
     * find returns the first match in list order. Example: types [0, 1, 1] with isPlayEnd [0, 1,
     * 0] selects the third item; with no match, autoPlay stays false and nothing plays.
     */
    fun playNextUnplayed() {
        autoPlay = false
        val unplayedItem = infoList.find { infoNewsBean ->
            infoNewsBean.type == 1 && infoNewsBean.isPlayEnd == 0
        }
        unplayedItem?.let { infoNewsBean ->
            autoPlay = true
            playNews(infoNewsBean)
        }
    }

    /**
     * reset returns the player to its idle state, since MediaPlayer accepts setDataSource only
     * while idle. autoPlaying and the Speaking state are set before the player is touched.
     */
    fun playNews(infoNewsBean: InfoNewsBean) {
        InfoPlaybackState.autoPlaying = true
        AiService.instance.setState(AiState.Speaking)
        mediaPlayer?.let {
            try {
                it.reset()
                // When an item has no audio URL, a bundled clip is played: the error resource
                // whose content matches the item's text, or R.raw.ai_error when none matches.
                if (infoNewsBean.audio.isEmpty()) {
                    // 使用播放错误音频文件
                    var errorAudioId: Int? = null
                    for (erRes in AiService.instance.errorResources) {
                        if (erRes.content == infoNewsBean.content) {
                            errorAudioId = erRes.audioRes
                            break
                        }
                    }
                    if (errorAudioId == null) {
                        errorAudioId = R.raw.ai_error
                    }
                    // setDataSource(AssetFileDescriptor) exists only from API 24; older versions
                    // pass the descriptor with its offset and length, and a negative declared
                    // length means the whole file. Both branches close the descriptor once the
                    // source is set.
                    if (Build.VERSION.SDK_INT >= 24) {
                        App.app.resources.openRawResourceFd(errorAudioId).use { afd ->
                            it.setDataSource(afd)
                        }
                    } else {
                        val afd =
                            App.app.resources.openRawResourceFd(errorAudioId)
                        try {
                            if (afd.declaredLength < 0) {
                                it.setDataSource(afd.fileDescriptor)
                            } else {
                                it.setDataSource(
                                    afd.fileDescriptor, afd.startOffset,
                                    afd.declaredLength
                                )
                            }
                        } finally {
                            afd.close()
                        }
                    }
                } else {
                    it.setDataSource(infoNewsBean.audio)
                }
                // The played item's id is recorded before preparing; prepareAsync returns at once
                // and reports readiness later through the prepared listener.
                InfoPlaybackState.playingKey = infoNewsBean.id
                it.prepareAsync()
                it.setOnPreparedListener(MediaPrepareListener(it))
                it.setOnCompletionListener(PlaybackCompletionListener(this, it, infoNewsBean))
                it.setOnErrorListener(MediaErrorListener(this))
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.i("play-->e=${e.message}")
                InfoPlaybackState.autoPlaying = false
                AiService.instance.setState(AiState.Stopped)
            }

        }
    }

    fun stopPlayback() {
        // stop() is only called after playNews has marked playback active, so calling this while
        // idle has no effect on the player or the AI state.
        if (InfoPlaybackState.autoPlaying) {
            mediaPlayer?.stop()
            InfoPlaybackState.autoPlaying = false
            AiService.instance.setState(AiState.Stopped)
            autoPlay = false
        }
    }

    /**
     * Posts Dismiss on the "plugin" bus tag; rapid repeat taps are dropped.
     */
    class DismissClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            if (ClickGuard.isFastClick())
                return
            BusUtils.post("plugin", PluginNotify.Dismiss.INSTANCE)
        }
    }

    /**
     * Toggles voice input once the microphone permission is granted, and does nothing if any part
     * of it is denied.
     */
    class VoicePermissionCallback(private val fragment: InfoPluginFragment) :
        PermissionUtils.SingleCallback {
        override fun callback(
            isAllGranted: Boolean, granted: MutableList<String>,
            deniedForever: MutableList<String>,
            denied: MutableList<String>
        ) {
            if (isAllGranted.not())
                return
            // News audio is stopped first, so it does not play while the microphone listens.
            fragment.stopPlayback()
            if (!AiService.instance.speechRecognizer.isListening) {
                val speechRecognizer = AiService.instance.speechRecognizer
                AiService.instance.setState(AiState.Listening)
                speechRecognizer.isListening = true
                // The init listener reads the recognizer through this reference once it has been created
                val recognizerRef = Ref.ObjectRef<SpeechRecognizer?>()
                val recognizer = speechRecognizer.recognizer
                recognizerRef.element = recognizer
                // Without a recognizer, one is created against the top activity and this branch
                // does not call startListening; an existing recognizer is configured and starts
                // listening right away.
                if (recognizer == null) {
                    val created = SpeechRecognizer.createRecognizer(
                        ActivityUtils.getTopActivity(),
                        IatInitListener(speechRecognizer, recognizerRef)
                    )
                    speechRecognizer.recognizer = created
                    recognizerRef.element = created
                } else {
                    SpeechRecognizerHelper.configureRecognizer(recognizer)
                    recognizer.startListening(speechRecognizer.listener)
                    // The previous recognition text is cleared for the new session.
                    speechRecognizer.resultText = ""
                }

                fragment.binding.badgeView.background =
                    fragment.resources.getDrawable(R.drawable.shape_mask_info_plugin_ful_bg)
                fragment.binding.titleView.setVisible()
                fragment.binding.badgeView.isClickable = true
                (fragment.binding.actionView as AppCompatImageView).setImageResource(R.drawable.icon_ai_voice_stop)
            } else {
                // Second tap: stops the recognizer, cancels the read job and restores the button.
                val aiService = AiService.instance
                val speechToInfoBean = aiService.speechRecognizer
                if (speechToInfoBean.isListening) {
                    speechToInfoBean.recognizer?.stopListening()
                }
                speechToInfoBean.isListening = false
                aiService.readJob?.cancel()
                aiService.reading = false
                // Only a Processing state is turned into Idle; any other state is left as it is.
                if (aiService.stateData.value is AiState.Processing) {
                    aiService.stateData.value = AiState.Idle
                }
                fragment.resetVoiceInputView()
            }
        }
    }
}

/** Clears the amplitude bars when a listening session starts. */
private fun AiVoiceChangeView.clearAmplitudes() {
    amplitudes.clear()
    invalidate()
}

/** Appends one bar for the latest microphone volume (0..maxAmplitude), dropping the oldest bars that no longer fit. */
private fun AiVoiceChangeView.addAmplitude(volume: Int) {
    // Clamped so one bar never exceeds the view's range; with maxAmplitude 100, a volume of 130
    // becomes 100 and -5 becomes 0.
    amplitudes.add(volume.coerceIn(0, maxAmplitude))
    // Bars that fit are width divided by barSpacing, at least one; before layout (width 0) every
    // bar is kept. Example: width 300 and spacing 12 give 25 bars, so the 26th bar drops the
    // oldest.
    val fit = if (width > 0) (width / barSpacing).toInt().coerceAtLeast(1) else amplitudes.size
    while (amplitudes.size > fit) amplitudes.removeAt(0)
    invalidate()
}
