/*
 * Runs MediaControllerService under Robolectric with a bare Application. Utils.init runs first,
 * then BusRegistry.INSTANCE.registerAll, and only then is the service built, so the registrations
 * exist before its onCreate runs. The test checks the foreground notification and its channel. It
 * then posts bus events and counts the media key events that AudioManager's shadow records, both
 * while the service lives and after it is destroyed.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ServiceInfo;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.Utils;
import com.drarotia.launcher.BusRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The media controller App starts: it goes to the foreground with its own notification channel, and the
 * "MediaControlPlayEvent" posts QQMusicCarController sends reach it once the start-up bus registration has run;
 * without notification access (no session visible) each command goes out as a media key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaControllerServiceTest {

    @Test
    public void startsInForegroundAndTurnsBusPostsIntoMediaCommands() {
        Application app = RuntimeEnvironment.getApplication();
        // Gives blankj's utilities the Application they take their context from, before BusUtils
        // is used below.
        Utils.init(app);
        BusRegistry.INSTANCE.registerAll();
        // Only create() runs here, with no start command, so the foreground notification asserted
        // next must come from onCreate.
        ServiceController<MediaControllerService> controller = Robolectric.buildService(MediaControllerService.class).create();
        MediaControllerService service = controller.get();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK, service.getForegroundServiceType());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel named by the notification has to exist in the NotificationManager, not
        // merely be referenced.
        assertNotNull(nm.getNotificationChannel(notification.getChannelId()));

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Each command yields a key-down and a key-up event. Posting 1 and then 3 gives four
        // events: KEYCODE_MEDIA_PAUSE at index 0, its ACTION_UP at index 1 and KEYCODE_MEDIA_NEXT
        // at index 2.
        BusUtils.post("MediaControlPlayEvent", 1);
        BusUtils.post("MediaControlPlayEvent", 3);
        // Idling the main looper runs any work the posts queued there before the recorded keys are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        List<KeyEvent> keys = shadowOf(audio).getDispatchedMediaKeyEvents();
        assertEquals(4, keys.size());
        assertEquals(KeyEvent.KEYCODE_MEDIA_PAUSE, keys.get(0).getKeyCode());
        assertEquals(KeyEvent.ACTION_UP, keys.get(1).getAction());
        assertEquals(KeyEvent.KEYCODE_MEDIA_NEXT, keys.get(2).getKeyCode());

        // once destroyed the service no longer receives posts
        controller.destroy();
        BusUtils.post("MediaControlPlayEvent", 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, shadowOf(audio).getDispatchedMediaKeyEvents().size());
    }
}
