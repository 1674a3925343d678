/*
 * Connects the launcher's music controls to several external car media players and turns their
 * broadcasts into observable playback state. doOperation reads the preferred source from
 * MusicManager and sends the integer action to it in one of three ways: a broadcast to a named
 * receiver, a media-button broadcast, or a BusUtils event. It then schedules a delayed job that
 * opens the player app. Each inner receiver filters intents by action, cancels its own pending
 * job, and merges the payload into stateLiveData or playModeLiveData. As a result, the app is
 * launched only when no status broadcast arrives within the delay. The handshake broadcast goes
 * out from connect() and each time appStatusListener reports the launcher coming to the
 * foreground.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMMusicReceive
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicPlayMode
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicRecPlayMode
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicSinger
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateAlbum
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateFav
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateLyric
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateSong
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState
import com.drarotia.launcher.service.system.log.AppLogService
import com.drarotia.launcher.service.system.log.AppLogKt.logEvent
import com.drarotia.launcher.service.update.SystemAppManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.plugin.qqmusic.QQMusicSession

/**
 * The class is used as a singleton through instance, so the LiveData fields, the pending jobs and
 * the three receiver objects hold state shared by every caller.
 */
class QQMusicCarController {
    companion object {
        /**
         * Built lazily on first access. The class has no private constructor, so other code could
         * still create separate instances with their own state.
         */
        val instance by lazy {
            QQMusicCarController()
        }

        /**
         * Used as the fallback when a command gets no answer. It first tries to start an activity
         * for the given action, and if that throws (for example when no activity handles the
         * action), it falls back to openApp.
         */
        private fun tryActivateApp(action: String) {
            try {
                LogUtils.d("tryActiveApp---")
                val intent = Intent(action).apply {
                    this.addCategory(Intent.CATEGORY_DEFAULT)
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                    // application context rather than from an Activity.
                    this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                App.app.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                // Reached only when startActivity threw, so the preferred app is launched directly
                // instead.
                openApp()
            }
        }

        /**
         * Launches whichever app MusicManager currently prefers. runCatching swallows any failure,
         * so callers never see an exception from here.
         */
        fun openApp() {
            LogUtils.d("打开app")
            runCatching {
                val pkgName = MusicManager.findPreferredSource().pkName
                // The book app is compared by package name and started through SystemAppManager
                // rather than through a plain launch intent.
                if (pkgName == LocalAppService.instance.getBookApp().pkgName) {
                    SystemAppManager.launchBookApp()
                } else {
                    App.app
                        .startActivity(IntentUtils.getLaunchAppIntent(pkgName))
                }
            }.onFailure {
                it.printStackTrace()
            }
        }

        /** The handshake App sends at start-up: the same action=100 broadcast as on foregrounding. */
        fun connect() = sendQQMusicAction()

        /**
         * Sends the fixed action=100 URI to an explicitly named receiver class. The component name
         * is set so the broadcast reaches that receiver directly instead of relying on implicit
         * resolution.
         */
        private fun sendQQMusicAction() {
            runCatching {
                val activityIntent =
                    Intent("com.tencent.qqmusiccar.action").apply {
                        this.setClassName(
                            "com.tencent.qqmusiccar",
                            "com.tencent.qqmusiccar.app.reciver.BroadcastReceiverCenterForThird"
                        )
                        this.data = Uri.parse(
                            "qqmusiccar://asdasd?action=100"
                        )
                    }
                App.app.sendBroadcast(activityIntent)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * The single playback state that all three receivers write. Because stateView is the same
     * object, observers of stateView see every update made here.
     */
    private val stateLiveData = MutableLiveData<QQMusicUpdateState>()
    val stateView = stateLiveData
    private val playModeLiveData = MutableLiveData<QQMusicPlayMode>()
    val playModeView = playModeLiveData

    /**
     * Created with this controller as its argument, so it exists for the controller's whole
     * lifetime.
     */
    private val mediaHandler: QQMusicSession = QQMusicSession(this)
    /** The progress session; its retryHandler observes stateView (App start-up). */
    val session: QQMusicSession get() = mediaHandler
    /**
     * Each job is the pending "no response, open the app" fallback for one source. A new command
     * cancels the previous job of the same source, so only the latest command's timeout stays
     * active.
     */
    private var budingJob: Job? = null
    private var qqMusicJob: Job? = null
    private var kuwoJob: Job? = null
    private var kuwoSnpJob: Job? = null

    /**
     * Only intents whose action is in this list are handled by QQReceiver. Intents with any other
     * action return immediately.
     */
    val qqActions = arrayListOf(
        "com.tencent.qqmusiccar.ACTION_PLAYSONG_CHANGEDQQMusicCar",
        "com.tencent.qqmusiccar.action.PLAY_COMMAND_SEND_FOR_THIRD"
    )

    val kuwoActions = arrayListOf(
        "cn.kuwo.kwmusicauto.action.PLAYER_STATUS"
    )

    val budingActions = arrayListOf(
        "com.buding.listener.action.PLAYER_STATUS",
    )

    /**
     * The action is an integer command. The qqmusiccar and book-app branches pass it through
     * unchanged in the URI, while the two kwmusic branches map 0 to 3 onto fixed key codes and
     * send key code 0 for any other value.
     */
    fun doOperation(action: Int) {
        val pkgName = MusicManager.findPreferredSource().pkName
        AppLogService.instance.secondaryLog.log(
            "type_music",
            "pkgName:${pkgName},action=${action}"
        )


        // Sends action=20 with the command as m0. For example, doOperation(2) sends the query
        // action=20&m0=2 to the same receiver class that sendQQMusicAction uses.
        if (pkgName == "com.tencent.qqmusiccar") {
            runCatching {
                val logIntent =
                    Intent("com.tencent.qqmusiccar.action").apply {
                        this.setClassName(
                            "com.tencent.qqmusiccar",
                            "com.tencent.qqmusiccar.app.reciver.BroadcastReceiverCenterForThird"
                        )
                        this.data = Uri.parse(
                            "qqmusiccar://asdasd?action=20&m0=${action}"
                        )
                    }
                App.app.sendBroadcast(logIntent)
            }.onFailure {
                it.printStackTrace()
            }
            // QQReceiver cancels qqMusicJob when a reply with command data arrives. If no reply
            // arrives within 1000 ms, tryActivateApp runs.
            qqMusicJob?.cancel(null)
            qqMusicJob = CommonScope.mainScope.launch {
                delay(1000)
                tryActivateApp("com.tencent.qqmusiccar.action")
                AppLogService.instance.secondaryLog.log(
                    "type_music",
                    "pkgName:${pkgName},action=${action},等待1s后，没有响应指令，开始打开对应App"
                )
            }
        } else if (pkgName == LocalAppService.instance.getBookApp().pkgName) {
            // The book app receives the raw action in its own URI scheme, addressed to a receiver
            // class inside the package returned by getBookApp.
            runCatching {
                val logIntent =
                    Intent("com.buding.listener.action").apply {
                        this.setClassName(
                            LocalAppService.instance.getBookApp().pkgName,
                            "com.common.reviver.MyReceiver"
                        )
                        this.data = Uri.parse(
                            "listenbook://asdasd?action=${action}"
                        )
                    }
                App.app.sendBroadcast(logIntent)
            }.onFailure {
                it.printStackTrace()
            }
            // This source waits 1500 ms before falling back, longer than the 1000 ms used by the
            // other branches. BudingReceiver cancels budingJob only while the book app is the
            // preferred source.
            budingJob?.cancel(null)
            budingJob = CommonScope.mainScope.launch {
                delay(1500)
                tryActivateApp("com.buding.listener.action")
                logEvent(
                    "pkgName:${pkgName},action=${action},等待1s后，没有响应指令，开始打开对应App",
                    "type_music"
                )
            }
        } else if (pkgName == "cn.kuwo.kwmusiccar") {
            // Each case builds only an ACTION_DOWN key event, adds the same flag to the intent,
            // and broadcasts it without targeting a package, so it goes to whatever receivers are
            // registered for ACTION_MEDIA_BUTTON.
            when (action) {
                0 -> {
                    val event = KeyEvent(KeyEvent.ACTION_DOWN, 126)
                    val intent = Intent(Intent.ACTION_MEDIA_BUTTON)
                    intent.putExtra(Intent.EXTRA_KEY_EVENT, event)
                    intent.addFlags(0x01000000)
                    App.app.sendBroadcast(intent)

                }

                1 -> {
                    val event = KeyEvent(KeyEvent.ACTION_DOWN, 127)
                    val intent = Intent(Intent.ACTION_MEDIA_BUTTON)
                    intent.putExtra(Intent.EXTRA_KEY_EVENT, event)
                    intent.addFlags(0x01000000)
                    App.app.sendBroadcast(intent)
                }

                2 -> {
                    val event = KeyEvent(KeyEvent.ACTION_DOWN, 88)
                    val intent = Intent(Intent.ACTION_MEDIA_BUTTON)
                    intent.putExtra(Intent.EXTRA_KEY_EVENT, event)
                    intent.addFlags(0x01000000)
                    App.app.sendBroadcast(intent)
                }

                3 -> {
                    val event = KeyEvent(KeyEvent.ACTION_DOWN, 87)
                    val intent = Intent(Intent.ACTION_MEDIA_BUTTON)
                    intent.putExtra(Intent.EXTRA_KEY_EVENT, event)
                    intent.addFlags(0x01000000)
                    App.app.sendBroadcast(intent)
                }

                else -> {
                    val event = KeyEvent(KeyEvent.ACTION_DOWN, 0)
                    val intent = Intent(Intent.ACTION_MEDIA_BUTTON)
                    intent.putExtra(Intent.EXTRA_KEY_EVENT, event)
                    intent.addFlags(0x01000000)
                    App.app.sendBroadcast(intent)
                }
            }
            // Both kwmusic packages share kuwoJob, so a command to one cancels the pending
            // fallback of the other. KuwoReceiver cancels it on any matching status broadcast.
            kuwoJob?.cancel(null)
            kuwoJob = CommonScope.mainScope.launch {
                delay(1000)
                openApp()
            }
        } else if (pkgName == "cn.kuwo.kwmusiccarsnp") {
            // Identical key-code mapping to the branch above. Any change to one branch must be
            // made to the other as well.
            when (action) {
                0 -> {
                    val event = KeyEvent(KeyEvent.ACTION_DOWN, 126)
                    val intent = Intent(Intent.ACTION_MEDIA_BUTTON)
                    intent.putExtra(Intent.EXTRA_KEY_EVENT, event)
                    intent.addFlags(0x01000000)
                    App.app.sendBroadcast(intent)
                }

                1 -> {
                    val event = KeyEvent(KeyEvent.ACTION_DOWN, 127)
                    val intent = Intent(Intent.ACTION_MEDIA_BUTTON)
                    intent.putExtra(Intent.EXTRA_KEY_EVENT, event)
                    intent.addFlags(0x01000000)
                    App.app.sendBroadcast(intent)
                }

                2 -> {
                    val event = KeyEvent(KeyEvent.ACTION_DOWN, 88)
                    val intent = Intent(Intent.ACTION_MEDIA_BUTTON)
                    intent.putExtra(Intent.EXTRA_KEY_EVENT, event)
                    intent.addFlags(0x01000000)
                    App.app.sendBroadcast(intent)
                }

                3 -> {
                    val event = KeyEvent(KeyEvent.ACTION_DOWN, 87)
                    val intent = Intent(Intent.ACTION_MEDIA_BUTTON)
                    intent.putExtra(Intent.EXTRA_KEY_EVENT, event)
                    intent.addFlags(0x01000000)
                    App.app.sendBroadcast(intent)
                }

                else -> {
                    val event = KeyEvent(KeyEvent.ACTION_DOWN, 0)
                    val intent = Intent(Intent.ACTION_MEDIA_BUTTON)
                    intent.putExtra(Intent.EXTRA_KEY_EVENT, event)
                    intent.addFlags(0x01000000)
                    App.app.sendBroadcast(intent)
                }
            }
            // Unlike the branch above, this fallback also writes a secondary log entry after
            // calling openApp.
            kuwoJob?.cancel(null)
            kuwoJob = CommonScope.mainScope.launch {
                delay(1000)
                openApp()
                AppLogService.instance.secondaryLog.log(
                    "type_music",
                    "pkgName:${pkgName},action=${action},等待1s后，没有响应指令，开始打开对应App"
                )
            }
        } else {
            // Any other preferred source receives the command as a BusUtils event. No receiver in
            // this class cancels kuwoSnpJob, so openApp runs 1000 ms later unless another command
            // in this branch replaces the job first.
            BusUtils.post("MediaControlPlayEvent", action)
            kuwoSnpJob?.cancel(null)
            kuwoSnpJob = CommonScope.mainScope.launch {
                delay(1000)
                openApp()
                AppLogService.instance.secondaryLog.log(
                    "type_music",
                    "pkgName:${pkgName},action=${action},等待1s后，没有响应指令，开始打开对应App"
                )
            }
        }
    }

    /**
     * The receivers are created once per controller, so registering and unregistering must use
     * these same instances.
     */
    val qqReceiver = QQReceiver()

    val kuwoReceiver = KuwoReceiver()

    val budingReceiver = BudingReceiver()

    /**
     * Parses the command JSON carried in an extra and dispatches on its method name. Every step
     * returns early on null, so a malformed payload leaves the current state untouched.
     */
    inner class QQReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            if (!qqActions.contains(intent?.action)) {
                return
            }

            val jsonData = intent?.getStringExtra("com.tencent.qqmusiccar.EXTRA_COMMAND_DATA")
                ?: return
            // The pending fallback is cancelled before the source check. A reply therefore stops
            // the app launch even when this source is no longer the preferred one.
            qqMusicJob?.cancel(null)
            LogUtils.i("QQMusic onReceive: $jsonData")
            // Updates are applied only while this package is the preferred source. Broadcasts from
            // a player that is no longer preferred are ignored.
            if (MusicManager.findPreferredSource().pkName != "com.tencent.qqmusiccar") {
                return
            }

            val result = com.blankj.utilcode.util.GsonUtils.fromJson(
                jsonData,
                QQMMusicReceive::class.java
            ) ?: return
            val command = result.command ?: return

            // The nested data object is turned back into a string so that each branch can parse it
            // again into its own bean type.
            val commandData = command.data?.toString() ?: return

            when (command.method) {
                "update_album" -> {
                    val music =
                        GsonUtils.fromJson(
                            commandData,
                            QQMusicUpdateAlbum::class.java
                        ) ?: return
                    // Album, lyric, favourite and song updates only refine an existing state. They
                    // are dropped when there is no state yet or when the title differs from the
                    // current track's.
                    val currentMusic = stateLiveData.value ?: return
                    if (currentMusic.title != music.title) {
                        return
                    }
                    val state = currentMusic.copy(
                        title = music.title,
                        album = music.album,
                        artist = music.artist,
                        isFav = music.isFav,
                        albumImgUrl = music.albumImgUrl,
                    )

                    // LiveData.value must be set on the main thread. That holds here as long as
                    // the receiver is registered without a separate handler, because onReceive
                    // then runs on the main thread.
                    stateLiveData.value = state

                }

                "update_lyric" -> {
                    val lyric =
                        GsonUtils.fromJson(
                            commandData,
                            QQMusicUpdateLyric::class.java
                        ) ?: return
                    val currentLyric = stateLiveData.value ?: return
                    if (currentLyric.title != lyric.title) {
                        return
                    }
                    // By this point state cannot be null, because a null value already returned
                    // above. The copy therefore always runs.
                    val state = stateLiveData.value
                    if (state == null) {
                        stateLiveData.value = null
                        return
                    }
                    // A non-positive time in the lyric update is treated as missing. For example,
                    // curTime 0 with a stored curTime of 5000 keeps 5000.
                    val curTime =
                        if (lyric.curTime > 0) lyric.curTime else state.curTime
                    val totalTime =
                        if (lyric.totalTime > 0) lyric.totalTime else state.totalTime
                    stateLiveData.value = state.copy(
                        curTime = curTime,
                        totalTime = totalTime,
                        isFav = lyric.isFav,
                        lyric = lyric.lyric,
                        title = lyric.title,
                        artist = lyric.artist,
                        album = lyric.album
                    )
                }

                "update_fav" -> {
                    // Only the favourite flag and the track text fields change. Times, lyric and
                    // cover are kept from the current state.
                    val isFav =
                        GsonUtils.fromJson(commandData, QQMusicUpdateFav::class.java) ?: return
                    val currentFav = stateLiveData.value ?: return
                    if (currentFav.title != isFav.title) {
                        return
                    }
                    val state = stateLiveData.value
                    if (state == null) {
                        stateLiveData.value = null
                        return
                    }
                    stateLiveData.value = state.copy(
                        isFav = isFav.isFav,
                        title = isFav.title,
                        artist = isFav.artist,
                        album = isFav.album,
                    )
                }

                "update_play_mode" -> {
                    val mode =
                        GsonUtils.fromJson(
                            commandData,
                            QQMusicRecPlayMode::class.java
                        ) ?: return
                    // When no enum entry has a matching value, find returns null and playModeView
                    // is set to null.
                    val curMode = QQMusicPlayMode.values().find { it.value == mode.playMode }
                    playModeLiveData.value = curMode
                }

                "update_state" -> {
                    val status =
                        GsonUtils.fromJson(
                            commandData,
                            QQMusicUpdateState::class.java
                        ) ?: return
                    // When the title matches the current track, this is a partial update, and
                    // empty or non-positive fields fall back to the stored values.
                    val state = stateLiveData.value
                    if (status.title == state?.title) {
                        // For example, a status with title A, an empty lyric and totalTime 0,
                        // applied to a stored state with title A, lyric L and totalTime 240000,
                        // produces lyric L and totalTime 240000. The remaining fields come from
                        // the new status.
                        val lyric = status.lyric.ifEmpty { state.lyric }
                        val cover = status.albumImgUrl.ifEmpty { state.albumImgUrl }
                        val album = status.album.ifEmpty { state.album }
                        val singer =
                            status.artist.ifEmpty { state.artist }
                        // The times follow the same rule as the lyric branch: any value of zero or
                        // less keeps the stored time.
                        val totalTime =
                            if (status.totalTime > 0) status.totalTime else state.totalTime
                        val curTime =
                            if (status.curTime > 0) status.curTime else state.curTime
                        stateLiveData.value = status.copy(
                            curTime = curTime,
                            totalTime = totalTime,
                            lyric = lyric,
                            artist = singer,
                            album = album,
                            albumImgUrl = cover
                        )
                    } else {
                        // A different title, or no stored state at all, means a new track. The
                        // parsed status replaces the whole state, including empty fields.
                        stateLiveData.value = GsonUtils.fromJson(
                            commandData,
                            QQMusicUpdateState::class.java
                        )
                    }
                }

                "update_song" -> {
                    // Only the title, artist, album and favourite flag change, and only when the
                    // title matches the current track.
                    val music =
                        GsonUtils.fromJson(
                            commandData,
                            QQMusicUpdateSong::class.java
                        )
                            ?: return
                    val currentFav = stateLiveData.value ?: return
                    if (currentFav.title != music.title) {
                        return
                    }
                    stateLiveData.value = currentFav.copy(
                        title = music.title,
                        artist = music.artist,
                        album = music.album,
                        isFav = music.isFav,
                    )
                }
            }
        }
    }

    /**
     * Handles status broadcasts carried in plain extras rather than JSON, for both kwmusic
     * packages.
     */
    inner class KuwoReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            if (!kuwoActions.contains(intent?.action)) {
                return
            }

            // kuwoJob is cancelled before the preferred-source check, so any matching broadcast
            // stops the pending app launch.
            kuwoJob?.cancel(null)
            val pkgName = MusicManager.findPreferredSource().pkName
            if ((pkgName == "cn.kuwo.kwmusiccar" || pkgName == "cn.kuwo.kwmusiccarsnp")
            ) {
                // A missing PLAYERSTATUS extra defaults to -1. That value reaches the final else
                // of the mapping and stays -1.
                val action = intent?.getIntExtra("PLAYERSTATUS", -1)
                val title = intent?.getStringExtra("play_music_name")
                val singer = intent?.getStringExtra("play_music_artist")
                val album = intent?.getStringExtra("play_music_album")
                // Broadcasts without a title are ignored completely, including their play status.
                if (title != null) {
                    // Map the player status of the broadcast to the internal state value
                    val playAction =
                        if (action == 0) {
                            -1
                        } else if (action == 1 || action == 2) {
                            2
                        } else if (action == 3) {
                            3
                        } else if (action == 4) {
                            -1
                        } else {
                            action
                        }
                    // When a state already exists, the same object is modified in place and then
                    // set again, so times, lyric and cover from an earlier update are kept. The
                    // artist list is replaced by a single entry, and a null artist becomes an
                    // empty name.
                    val state = stateLiveData.value ?: QQMusicUpdateState()
                    state.title = title
                    state.artist = arrayListOf(
                        QQMusicSinger(singer.orEmpty())
                    )
                    state.album = album.orEmpty()
                    state.state = playAction ?: -1
                    stateLiveData.value = state
                }

            }
        }
    }

    /**
     * Handles the book app's status broadcasts. It uses the same extras as KuwoReceiver plus a
     * cover URL, and keeps the raw status value instead of mapping it.
     */
    inner class BudingReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            LogUtils.d("Book onReceive action----${intent?.action}")
            if (!budingActions.contains(intent?.action)) {
                return
            }
            val pkgName = MusicManager.findPreferredSource().pkName
            if (pkgName == LocalAppService.instance.getBookApp().pkgName) {
                // budingJob is cancelled only while the book app is preferred, unlike the other
                // two receivers, which cancel before checking the source.
                budingJob?.cancel(null)
                val action = intent?.getIntExtra("PLAYERSTATUS", -1)
                val title = intent?.getStringExtra("play_music_name")
                val singer = intent?.getStringExtra("play_music_artist")
                val album = intent?.getStringExtra("play_music_album")
                val url = intent?.getStringExtra("play_music_album_url")
                if (title != null) {
                    // Updates the current state object in place, or a fresh default one, and then
                    // sets it. A missing album or URL becomes an empty string.
                    val state = stateLiveData.value ?: QQMusicUpdateState()
                    state.title = title
                    state.artist = arrayListOf(
                        QQMusicSinger(singer.orEmpty())
                    )
                    state.album = album.orEmpty()
                    state.albumImgUrl = url.orEmpty()
                    // The status is stored as received, with -1 when the extra is absent.
                    state.state = action ?: -1
                    stateLiveData.value = state
                }
            }
        }
    }

    /**
     * Sends the same handshake as connect() each time an app activity comes to the foreground.
     * Going to the background does nothing.
     */
    val appStatusListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
            sendQQMusicAction()
        }

        override fun onBackground(activity: Activity?) {
        }
    }
}
