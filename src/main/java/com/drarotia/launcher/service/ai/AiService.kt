/*
 * Voice-assistant logic: initSpeech installs a callback for recognition results, which backs up
 * the recorded clip and posts it on the event bus. It then either runs a local command matched
 * against AiActions or sends the text to the chat API and acts on the reply. Replies and failures
 * become InfoNewsBean events on "key_ai_voice_speech", and each clip's length is measured with a
 * short-lived MediaPlayer. State is shared through the reading flag and two LiveData fields, so
 * initSpeech and setState must run on the main thread. Callers use the lazily created instance.
 */
package com.drarotia.launcher.service.ai

import app.result.dataOrNull
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.iflytek.cloud.SpeechUtility
import com.sf.base.Ai
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.router.NavRouter
import com.drarotia.launcher.service.ai.bean.AiErrorResource
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.plugin.builtin.info.InfoNewsService
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean
import com.drarotia.launcher.service.statusbarui.StatusBarUiService
import com.drarotia.launcher.service.theme.ThemeService
import ai.AiActions
import java.io.File
import java.io.IOException
import java.util.Locale
import ai.AiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.speech.SpeechRecognizerHelper
import app.network.ApiClient
import m6.VoiceEngine
import app.storage3.CachePaths
import app.api.AiChatApi
import app.launcher.timer.ThemeScheduler

class AiService {

    /**
     * Set when a chat request is sent and cleared when its reply arrives; while it is true,
     * results that would go to chat are dropped rather than queued.
     */
    var reading: Boolean = false
    /**
     * Holds the coroutine of the most recent chat request.
     */
    var readJob: Job? = null
    val speechRecognizer = SpeechRecognizerHelper()
    private val voiceEngine = VoiceEngine()
    /**
     * Pairs of spoken text and raw audio clip; playAiResponse picks one at random when there is no
     * usable reply, and random() throws NoSuchElementException on an empty list.
     */
    var errorResources: ArrayList<AiErrorResource> = arrayListOf(
        AiErrorResource(
            "抱歉，我的声音信号迷失了方向，没有接收到你的指令呢。",
            R.raw.ai_error1
        ),
        AiErrorResource(
            "抱歉，我的语音接收器失灵了，请稍后重新尝试。", R.raw.ai_error2
        )
    )

    /**
     * The flag is stored under key_ai_ui_show so initSpeech can restore it on the next start;
     * setting LiveData.value is only allowed on the main thread.
     */
    fun setAiUiShow(show: Boolean) {
        SPUtils.getInstance().put(
            "key_ai_ui_show",
            show
        )
        uiShowData.value = show
    }

    /**
     * Restores the UI flag, initializes the speech SDK, then installs the recognizer callback.
     */
    fun initSpeech() {
        uiShowData.value =
            SPUtils.getInstance().getBoolean("key_ai_ui_show", false)
        SpeechUtility.createUtility(
            App.app,
            "appid=YOUR_APP_ID,engine_mode=msc"
        )
        // Three outcomes: success with text goes to command or chat, success with empty text shows
        // a toast, and failure plays a random error clip.
        speechRecognizer.resultCallback = callback@{ result: String?, success: Boolean ->
            LogUtils.i("result=$result,sucess=$success")
            if (success) {
                if (!result.isNullOrEmpty()) {
                    // The recording is expected at msc/iat.wav and is moved under a timestamped
                    // name in msc_bk, so the next recording cannot overwrite the clip that is
                    // posted.
                    val srcFile = File(
                        CachePaths.commonDir + File.separator + "msc",
                        "iat.wav"
                    )
                    val bkFile = File(
                        CachePaths.commonDir + File.separator + "msc_bk",
                        System.currentTimeMillis().toString() + ".wav"
                    )
                    // 将识别录音移到备份目录后再通知界面
                    if (FileUtils.isFileExists(srcFile)) {
                        FileUtils.move(srcFile, bkFile)
                        // The move result is checked through the backup file, and the
                        // recognized-voice event is posted only if it exists; command matching and
                        // chat still run if the move fails.
                        if (FileUtils.isFileExists(bkFile)) {
                            val duration = getMediaPlayDuration(bkFile.absolutePath)
                            BusUtils.post(
                                "key_ai_voice_recognize", InfoNewsBean(
                                    System.currentTimeMillis().toString(),
                                    "",
                                    "",
                                    result,
                                    "0",
                                    "0",
                                    null,
                                    null,
                                    bkFile.absolutePath,
                                    duration,
                                    System.currentTimeMillis() / 1000,
                                    2,
                                    0
                                )
                            )
                        }
                    }
                    // Stays true unless some action matches; a match runs a local command instead
                    // of calling the chat API.
                    var doChat = true
                    // Locale.ROOT uppercasing makes Latin letters match case-insensitively
                    // whatever the device locale, so action strings must be stored in uppercase to
                    // match.
                    val ai = result.uppercase(Locale.ROOT)
                    for (actionItem in AiActions.actions) {
                        for (prefix in actionItem.action) {
                            // A match needs the text to contain a prefix directly followed by one
                            // of the item's contents, e.g. prefix "OPEN " and content "MAP" match
                            // "PLEASE OPEN MAP NOW".
                            val isMatch = actionItem.content.any { postfix ->
                                ai.contains(prefix + postfix)
                            }
                            if (isMatch) {
                                doChatResponseAction(actionItem.cmd)
                                doChat = false
                                break
                            }
                        }
                        // Both loops stop at the first hit, so only the earliest matching item in
                        // list order runs its command.
                        if (!doChat) break
                    }
                    if (doChat) {
                        // A second utterance during a pending request is discarded, although its
                        // voice clip was already posted above.
                        if (reading) return@callback
                        reading = true
                        setState(AiState.Thinking)
                        // Runs on the main scope, so the LiveData updates and UI navigation below
                        // happen on the main thread.
                        readJob = CommonScope.mainScope.launch {
                            val response: Ai.AIChatResponse? = ApiClient.getRetrofit()
                                .create(AiChatApi::class.java)
                                .chat(result)
                                .dataOrNull()
                            // The flag is cleared before the reply is handled, so a new utterance
                            // can start a request while this reply is still being played.
                            reading = false
                            setState(AiState.Speaking)
                            LogUtils.d("ai resp: $response")
                            // A null from dataOrNull, whatever its cause, falls back to a random
                            // error clip.
                            if (response == null) {
                                playAiResponse()
                            } else {
                                when (response.type) {
                                    Ai.AICmdType.LanunchApp -> {
                                        if (!AppUtils.isAppInstalled(response.lanunchData.packageName)) {
                                            NavRouter.popOrOpen(
                                                ActivityUtils.getTopActivity(),
                                                Uri.parse("drarotia://launcher/app").buildUpon()
                                                    .appendQueryParameter(
                                                        "package_name",
                                                        response.lanunchData.packageName,
                                                    ).toString()
                                            )
                                        } else {
                                            // Any exception from building or starting the launch
                                            // intent is only printed, and the state stays
                                            // Speaking.
                                            runCatching {
                                                App.app.startActivity(
                                                    IntentUtils.getLaunchAppIntent(
                                                        response.lanunchData.packageName
                                                    )
                                                )
                                            }.onFailure { it.printStackTrace() }
                                        }
                                    }

                                    // Other reply types are ignored after the state has already
                                    // been set to Speaking.
                                    Ai.AICmdType.AudioRes -> playAiResponse(response)
                                    else -> {}
                                }
                            }
                        }
                    }
                } else {
                    ToastUtils.showLong(R.string.ai_read_empty)
                }
            } else {
                playAiResponse()
            }
        }
    }

    /**
     * Maps a command string to preference writes, theme or status-bar service calls, or bus
     * events; null or unknown strings do nothing.
     */
    private fun doChatResponseAction(action: String?) {
        LogUtils.i("doChatResponseAction-->action=$action")
        when (action) {
            "ACTION_SHOW_AI" -> setAiUiShow(true)
            "ACTION_HIDE_AI" -> setAiUiShow(false)
            // 资讯播报开启
            "ACTION_OPEN_INFO_NEWS" -> InfoNewsService.instance.setAutoPlayState(true)
            // 资讯播报关闭
            "ACTION_CLOSE_INFO_NEWS" -> InfoNewsService.instance.setAutoPlayState(false)
            "ACTION_OPEN_WALLPAPER" -> BusUtils.post("key_ai_launch_action", action)
            "ACTION_OPEN_TIME_WEATHER" -> {
                // The Time event is posted for open only when the stored flag is false, and for
                // close only when it is true, so it is sent only when the stored state differs
                // from the requested one.
                if (!SPUtils.getInstance().getBoolean("home_system_last_show_state")) {
                    BusUtils.post("plugin", PluginNotify.Time.INSTANCE)
                }
            }

            "ACTION_CLOSE_TIME_WEATHER" -> {
                if (SPUtils.getInstance().getBoolean("home_system_last_show_state")) {
                    BusUtils.post("plugin", PluginNotify.Time.INSTANCE)
                }
            }

            // 打开地图
            "ACTION_SWITCH_MAP_PLUGIN" -> BusUtils.post("plugin", PluginNotify.Map.INSTANCE)
            // 打开音乐
            "ACTION_SWITCH_MUSIC_PLUGIN" -> BusUtils.post("plugin", PluginNotify.Music.INSTANCE)
            // 打开资讯
            "ACTION_SWITCH_NEWS_PLUGIN" -> BusUtils.post("plugin", PluginNotify.News.INSTANCE)
            "ACTION_OPEN_APP_LIST", "ACTION_OPEN_APP_CENTER", "ACTION_OPEN_SETTING",
            "ACTION_OPEN_LILGHT_APP", "ACTION_BACK_SYSTEM_HOME",
            "ACTION_OPEN_REMOTE_TRANSMISSION",
                -> BusUtils.post("key_ai_launch_action", action)
            // 退出布丁桌面: the same as going back to the system home
            "ACTION_BACK_SYSTEM_HOME2" -> BusUtils.post("key_ai_launch_action", "ACTION_BACK_SYSTEM_HOME")

            // 切黑夜模式
            "ACTION_SWITCH_DARK_MODE" -> {
                // Both follow flags are cleared before the mode is forced, so the stored
                // preferences no longer ask for sun- or system-based switching.
                SPUtils.getInstance().put("key_follow_sun_night_mode", false)
                SPUtils.getInstance().put("follow_system", false)
                ThemeService.instance.setNightMode(false)
            }
            // 切白天模式
            "ACTION_SWITCH_LIGHT_MODE" -> {
                SPUtils.getInstance().put("key_follow_sun_night_mode", false)
                SPUtils.getInstance().put("follow_system", false)
                ThemeService.instance.setNightMode(true)
            }
            // 切换自动主题
            "ACTION_SWITCH_AUTO_MODE" -> {
                val lat = SPUtils.getInstance().getString("lat")
                val lng = SPUtils.getInstance().getString("lng")
                if (lat.isNullOrEmpty() || lng.isNullOrEmpty()) {
                    ThemeService.setFollowSystem(true)
                    // When the current mode already equals the system mode, only the preference is
                    // written and no switch is triggered.
                    if (ThemeService.getNightMode() != ThemeService.instance.getSystemNightMode()) {
                        ThemeService.instance.followSunNightMode()
                    } else {
                        SPUtils.getInstance().put("key_follow_sun_night_mode", true)
                    }
                } else {
                    SPUtils.getInstance().put("key_follow_sun_night_mode", true)
                    ThemeService.setFollowSystem(false)
                    // Applies the theme for the current time at the stored position right away
                    // instead of waiting for a later scheduled change.
                    ThemeScheduler.applyThemeForNow(
                        lat.toDouble(),
                        lng.toDouble(),
                        true
                    )
                }
            }
            // 切状态栏为左侧
            "ACTION_SWITCH_STATUS_LEFT" -> {
                StatusBarUiService.instance.setState(true)
            }
            // 切状态栏为右侧
            "ACTION_SWITCH_STATUS_RIGHT" -> {
                StatusBarUiService.instance.setState(false)
            }
            // 打开空调
            "ACTION_OPEN_AIRCONDITION" -> {
                BusUtils.post("key_ai_open_airCondition")
            }
            // 自定义壁纸
            "ACTION_UPLOAD_WALLPAPER" -> BusUtils.post("key_ai_launch_action", action)
            // 关闭所有悬浮窗
            "ACTION_CLOSE_ALL_WINDOW" -> {
                // The time window is hidden first if it is shown, then the general Dismiss event
                // is posted.
                if (SPUtils.getInstance().getBoolean("home_system_last_show_state")) {
                    BusUtils.post("plugin", PluginNotify.Time.INSTANCE)
                }
                BusUtils.post("plugin", PluginNotify.Dismiss.INSTANCE)
            }
            // 开启自定义应用
            "ACTION_OPEN_QUICK_APP_SETTING" -> {
                BusUtils.post("key_edit_mode_state_change")
            }
        }
    }

    /**
     * Writes through LiveData.value, so callers must be on the main thread; the chat coroutine
     * calls it from mainScope.
     */
    fun setState(state: AiState) {
        stateData.value = state
    }

    /**
     * prepare() runs synchronously on the caller's thread, and milliseconds are integer-divided to
     * whole seconds, e.g. 2,900 ms gives 2. Only an IOException maps to 0; other exceptions
     * propagate.
     */
    private fun getMediaPlayDuration(path: String): Int {
        val player = MediaPlayer()
        val duration = try {
            player.setDataSource(path)
            player.prepare()
            player.duration / 1000
        } catch (e: IOException) {
            LogUtils.i("getMediaPlayDuration-->ioException=" + e.message)
            0
        }
        // The player is always stopped, reset and released after the try, so no native player
        // stays open once a duration is returned.
        player.stop()
        player.reset()
        player.release()
        return duration
    }

    private fun getRawMediaPlayDuration(rawRes: Int): Int {
        val player = MediaPlayer()
        val duration = try {
            // From API 24 an AssetFileDescriptor can be passed directly; older versions need the
            // raw file descriptor plus offset and length, because the resource sits inside the APK
            // file.
            if (Build.VERSION.SDK_INT >= 24) {
                App.app.resources.openRawResourceFd(rawRes).use { player.setDataSource(it) }
            } else {
                App.app.resources.openRawResourceFd(rawRes).use { descriptor ->
                    if (descriptor.declaredLength < 0L) {
                        player.setDataSource(descriptor.fileDescriptor)
                    } else {
                        player.setDataSource(
                            descriptor.fileDescriptor,
                            descriptor.startOffset,
                            descriptor.declaredLength
                        )
                    }
                }
            }
            // use() has already closed the descriptor, which MediaPlayer allows once setDataSource
            // has returned.
            player.prepare()
            player.duration / 1000
        } catch (e: IOException) {
            LogUtils.i("getRawMediaPlayDuration-->ioException=" + e.message)
            0
        }
        player.stop()
        player.reset()
        player.release()
        return duration
    }

    /**
     * Builds the speech event either from a random error resource or from the reply's audio text
     * and URL; the error event carries an empty path.
     */
    private fun playAiResponse(aiResp: Ai.AIChatResponse? = null) {
        var infoNewsBean: InfoNewsBean?
        if (aiResp == null) {
            val err = errorResources.random()
            val duration = getRawMediaPlayDuration(err.audioRes)
            infoNewsBean = InfoNewsBean(
                System.currentTimeMillis().toString(),
                "",
                "",
                err.content,
                "0",
                "0",
                null,
                null,
                "",
                duration,
                System.currentTimeMillis() / 1000,
                3,
                0
            )
        } else {
            // The reply's audioUrl goes straight to setDataSource, so a remote URL is prepared
            // synchronously inside the main-scope coroutine.
            val duration = getMediaPlayDuration(aiResp.audioData.audioUrl)
            infoNewsBean = InfoNewsBean(
                System.currentTimeMillis().toString(),
                "",
                "",
                aiResp.audioData.content,
                "0",
                "0",
                null,
                null,
                aiResp.audioData.audioUrl,
                duration,
                System.currentTimeMillis() / 1000,
                3,
                0
            )
        }
        // Listeners on key_ai_voice_speech receive the bean; no audio is played in this class.
        BusUtils.post("key_ai_voice_speech", infoNewsBean)
    }

    companion object {
        /**
         * lazy uses synchronized initialization by default, so concurrent first accesses still
         * create only one AiService.
         */
        val instance by lazy {
            AiService()
        }
    }

    val stateData = MutableLiveData<AiState>()
    /**
     * Refers to the same object as stateData, so writes through stateView reach the same
     * observers.
     */
    val stateView: MutableLiveData<AiState> = stateData

    private val uiShowData = MutableLiveData<Boolean>()
    /**
     * The same object as uiShowData, exposed under a public name.
     */
    val uiShowView: MutableLiveData<Boolean> = uiShowData
}
