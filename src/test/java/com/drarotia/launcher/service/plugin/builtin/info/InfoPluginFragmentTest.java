package com.drarotia.launcher.service.plugin.builtin.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.drarotia.launcher.HostPackage;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.MainActivity;
import com.drarotia.launcher.main.applight.container.LightAppContainerActivity;
import com.drarotia.launcher.service.ai.AiService;
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean;
import com.drarotia.launcher.splash.SplashActivity;
import com.iflytek.cloud.SpeechRecognizer;
import com.sf.base.InfoNewsOuterClass;
import com.sf.base.LightAppOuterClass;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import app.network.ApiClient;
import cloudserver.CloudServer;
import util.ClickGuard;

/** The info plugin on the home screen: today's items, their autoplay, a light-app item, and the voice assistant's views. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class InfoPluginFragmentTest {

    private static CloudServer server;
    private ActivityController<MainActivity> main;
    private MainActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new CloudServer().start();
        System.setProperty(ApiClient.BASE_URL_KEY, server.getBaseUrl());
        ApiClient.retrofit = null;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(ApiClient.BASE_URL_KEY);
        ApiClient.retrofit = null;
    }

    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(ClickGuard.class, "lastClickTime", -ClickGuard.MIN_CLICK_DELAY_TIME);
        // a device token issued by another test's stand-in would be refused
        SPUtils.getInstance().clear();
        HostPackage.sign(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().put("key_privacy_show", true);
        // the host's part: every audio source decodes as a minute of sound
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @After
    public void closeLauncher() {
        main.pause().stop().destroy();
        // this test's clock ran far ahead: the next test's taps must not count as repeats
        ReflectionHelpers.setStaticField(ClickGuard.class, "lastClickTime", -ClickGuard.MIN_CLICK_DELAY_TIME);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Starts the launcher and taps the info entry of the home screen's plugin selector. */
    private RecyclerView openInfoPlugin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        main = Robolectric.buildActivity(MainActivity.class, next).setup();
        activity = main.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup selector = activity.findViewById(R.id.home_media_plugin_container).findViewById(R.id.selector);
        selector.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.recycler_view);
    }

    private static InfoNewsBean item(String id, String content, InfoNewsOuterClass.InfoNewsLightApp lightApp, long releaseTime) {
        return new InfoNewsBean(id, "", lightApp == null ? "" : "http://127.0.0.1:9/cover.png", content, lightApp == null ? "0" : "1", "",
                lightApp, null, "http://127.0.0.1:9/" + id + ".mp3", 1, releaseTime, 1, 0);
    }

    private static View row(RecyclerView list, String content) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.content);
            if (content.contentEquals(text.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + content);
    }

    /** Today's stored item of this id, as the service reads it back. */
    private static InfoNewsBean stored(InfoNewsService news, String id) {
        for (InfoNewsBean bean : news.getNewsList().getValue()) {
            if (bean.getId().equals(id)) return bean;
        }
        return null;
    }

    @Test
    public void todaysItemsPlayInTurnAreMarkedPlayedAndALightAppItemOpensIt() throws Exception {
        SPUtils.getInstance().put("key_launcher_setting_dialog_show", true);
        InfoNewsService news = InfoNewsService.Companion.getInstance();
        // released at the start of today, so they come first in today's list
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        long day = midnight.getTimeInMillis() / 1000;
        String rain = "rain-" + System.nanoTime(), tea = "tea-" + System.nanoTime();
        InfoNewsOuterClass.InfoNewsLightApp teaMap = InfoNewsOuterClass.InfoNewsLightApp.newBuilder()
                .setId("tea").setName("Tea Map").setUrl("https://tea.example/").setShowMode("pc").build();
        // stored the way the cloud list's items are
        news.addInfoNewsBean(item(rain, "Rain this afternoon", null, day));
        news.addInfoNewsBean(item(tea, "Tea houses nearby", teaMap, day + 1));
        waitFor(() -> {
            news.notifyRefreshUI();
            return news.getNewsList().getValue() != null && stored(news, rain) != null && stored(news, tea) != null;
        });
        Thread.sleep(200);

        RecyclerView list = openInfoPlugin();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // autoplay starts with the first unplayed item and shows it playing
        assertEquals(rain, InfoPlaybackState.playingKey);
        assertEquals(View.VISIBLE, row(list, "Rain this afternoon").findViewById(R.id.speed_anim).getVisibility());
        assertEquals(View.INVISIBLE, row(list, "Tea houses nearby").findViewById(R.id.speed_anim).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // the first one was heard to the end: the next one plays, and the stored first one reads played
        assertEquals(tea, InfoPlaybackState.playingKey);
        waitFor(() -> {
            news.notifyRefreshUI();
            return stored(news, rain).isPlayEnd() == 1;
        });
        assertEquals(1, stored(news, rain).isPlayEnd());
        assertEquals(0, stored(news, tea).isPlayEnd());

        row(list, "Tea houses nearby").findViewById(R.id.cover).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LightAppContainerActivity.class.getName(), opened.getComponent().getClassName());
        LightAppOuterClass.LightApp app = (LightAppOuterClass.LightApp) opened.getSerializableExtra("keyLightApp");
        assertEquals("https://tea.example/", app.getUrl());
    }

    @Test
    public void wordsHeardJoinTheListAndTheAssistantViewsFollowTheShowSetting() throws Exception {
        SPUtils.getInstance().put("key_launcher_setting_dialog_show", false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AiService ai = AiService.Companion.getInstance();
        ai.setAiUiShow(false);
        RecyclerView list = openInfoPlugin();
        View voiceInput = activity.findViewById(R.id.voice_input);
        View mask = activity.findViewById(R.id.mask_layout);
        assertEquals(View.GONE, voiceInput.getVisibility());

        // "show" in the theme settings or the AI room
        ai.setAiUiShow(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, voiceInput.getVisibility());
        assertEquals(View.VISIBLE, mask.getVisibility());

        int before = list.getAdapter().getItemCount();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        voiceInput.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SpeechRecognizer.hear("隐藏人物"));
        shadowOf(Looper.getMainLooper()).idle();

        // the words join the list, the mic returns to its idle look, and the command hides the assistant's views
        assertEquals(before + 1, list.getAdapter().getItemCount());
        assertNotNull(row(list, "隐藏人物"));
        assertNull(mask.getBackground());
        assertEquals(View.GONE, voiceInput.getVisibility());
        assertEquals(View.GONE, mask.getVisibility());
        ai.setAiUiShow(false);
    }
}
