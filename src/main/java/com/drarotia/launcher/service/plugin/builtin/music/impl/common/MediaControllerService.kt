package com.drarotia.launcher.service.plugin.builtin.music.impl.common

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.ServiceInfo
import android.media.AudioManager
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.os.Build
import android.service.notification.NotificationListenerService
import android.view.KeyEvent
import androidx.core.app.NotificationCompat
import com.blankj.utilcode.util.BusUtils

/**
 * The music plugin's media controller for players without a broadcast API (NetEase Cloud, KuGou,
 * QiShui, AiQuTing). App starts it as a foreground service; once the user grants notification
 * access (KEY_IS_GET_NOTIFICATION_PERMISSION) it may read the active media sessions, and
 * QQMusicCarController's "MediaControlPlayEvent" posts (0 play, 1 pause, 2 previous, 3 next) go to
 * the session that is playing, else the most recent one. Without access (no session visible) the
 * command goes as a media key to the system, which hands it to the current media session.
 */
class MediaControllerService : NotificationListenerService() {

    companion object {
        const val CHANNEL_ID = "media_controller"
        const val NOTIFICATION_ID = 0x6d63
    }

    override fun onCreate() {
        super.onCreate()
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Media control", NotificationManager.IMPORTANCE_LOW))
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setContentTitle(applicationInfo.loadLabel(packageManager))
            .setOngoing(true)
            .build()
        if (Build.VERSION.SDK_INT >= 29) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
        BusUtils.register(this)
    }

    override fun onDestroy() {
        BusUtils.unregister(this)
        super.onDestroy()
    }

    /** The active sessions, most recent first; empty without notification access. */
    fun activeControllers(): List<MediaController> = runCatching {
        (getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager)
            .getActiveSessions(ComponentName(this, MediaControllerService::class.java))
    }.getOrDefault(emptyList())

    @BusUtils.Bus(tag = "MediaControlPlayEvent")
    fun onMediaControlPlay(action: Int) {
        val controllers = activeControllers()
        val controller = controllers.firstOrNull { it.playbackState?.state == android.media.session.PlaybackState.STATE_PLAYING }
            ?: controllers.firstOrNull()
        if (controller == null) {
            val keyCode = when (action) {
                0 -> KeyEvent.KEYCODE_MEDIA_PLAY
                1 -> KeyEvent.KEYCODE_MEDIA_PAUSE
                2 -> KeyEvent.KEYCODE_MEDIA_PREVIOUS
                3 -> KeyEvent.KEYCODE_MEDIA_NEXT
                else -> return
            }
            val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
            audioManager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
            return
        }
        when (action) {
            0 -> controller.transportControls.play()
            1 -> controller.transportControls.pause()
            2 -> controller.transportControls.skipToPrevious()
            3 -> controller.transportControls.skipToNext()
        }
    }
}
