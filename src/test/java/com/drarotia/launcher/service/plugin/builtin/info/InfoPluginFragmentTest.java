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

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.drarotia.launcher.LauncherRun;
import com.drarotia.launcher.LauncherTestBase;
import com.drarotia.launcher.UserSignIn;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.MainActivity;
import com.drarotia.launcher.main.applight.container.LightAppContainerActivity;
import com.drarotia.launcher.service.ai.AiService;
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean;
import com.iflytek.cloud.SpeechRecognizer;
import com.sf.base.LightAppOuterClass;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import app.infonews.ui.InfoNewsAdapter;
import app.news.data.InfoNewsDaoImpl;
import kotlin.Lazy;

/** The info plugin on the home screen: today's items of the cloud, their autoplay and taps, and the voice assistant's views. */
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class InfoPluginFragmentTest extends LauncherTestBase {

    private MainActivity activity;

    @Before
    public void setUp() {
        // the host's part: every audio source decodes as a minute of sound
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** Starts the launcher and taps the info entry of the home screen's plugin selector. */
    private RecyclerView openInfoPlugin() {
        activity = launcher.start();
        ViewGroup selector = activity.findViewById(R.id.home_media_plugin_container).findViewById(R.id.selector);
        selector.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.home_media_plugin_container).findViewById(R.id.recycler_view);
    }

    /** The row of the listed item with this content, scrolled into view. */
    private static View row(RecyclerView list, String content) {
        List<InfoNewsBean> items = ((InfoNewsAdapter) list.getAdapter()).items;
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).getContent().equals(content)) continue;
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.findViewHolderForAdapterPosition(i).itemView;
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

    private static void tap(View view) {
        LauncherRun.forgetClicks();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void todaysCloudItemsPlayInTurnAreMarkedPlayedAndOpenWhatTheyCarry() throws Exception {
        SPUtils.getInstance().put("key_launcher_setting_dialog_show", true);
        InfoNewsService news = InfoNewsService.Companion.getInstance();
        // the service and its database outlive a test: nothing is stored for today yet, nothing plays
        InfoNewsDaoImpl dao = (InfoNewsDaoImpl) ((Lazy<?>) ReflectionHelpers.getField(news, "dao")).getValue();
        dao.database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM info_news");
        InfoPlaybackState.autoPlaying = false;
        news.notifyRefreshUI();
        LauncherRun.await(() -> news.getNewsList().getValue() != null && news.getNewsList().getValue().isEmpty());

        RecyclerView list = openInfoPlugin();
        LauncherRun.await(() -> list.getAdapter().getItemCount() == 5 && news.getNewsList().getValue().size() == 5);

        // today's items of the cloud, stored and listed oldest first
        assertEquals(1, Collections.frequency(standIn.server().answered(), "GET /infonews/list 200"));
        List<InfoNewsBean> today = news.getNewsList().getValue();
        assertEquals(today, ((InfoNewsAdapter) list.getAdapter()).items);
        // autoplay starts with the first unplayed item and shows it playing
        String first = today.get(0).getId(), second = today.get(1).getId();
        assertEquals(first, InfoPlaybackState.playingKey);
        assertEquals(View.VISIBLE, row(list, today.get(0).getContent()).findViewById(R.id.speed_anim).getVisibility());
        assertEquals(View.INVISIBLE, row(list, today.get(1).getContent()).findViewById(R.id.speed_anim).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // the first one was heard to the end: the next one plays, and the stored first one reads played
        assertEquals(second, InfoPlaybackState.playingKey);
        LauncherRun.await(() -> {
            news.notifyRefreshUI();
            return stored(news, first).isPlayEnd() == 1;
        });
        assertEquals(1, stored(news, first).isPlayEnd());
        assertEquals(0, stored(news, second).isPlayEnd());

        // the parking item carries a light app: its cover opens it
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // only what the tap starts counts
        }
        tap(row(list, "商圈新开放三百个停车位，点开看看哪里有空位。").findViewById(R.id.cover));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LightAppContainerActivity.class.getName(), opened.getComponent().getClassName());
        LightAppOuterClass.LightApp app = (LightAppOuterClass.LightApp) opened.getSerializableExtra("keyLightApp");
        assertEquals("https://light.launcher.example/parking", app.getUrl());
        // for a signed-in user, a wallpaper item that names no wallpaper opens the wallpaper page
        UserSignIn.signIn(standIn.server(), "u1001");
        tap(row(list, "壁纸中心来了一批新分类。").findViewById(R.id.cover));
        assertEquals(R.id.wallpaperFragment, Navigation.findNavController(activity, R.id.nav_host_fragment)
                .getCurrentDestination().getId());
    }

    /** The voice button hears one command: the words join the list and the mic returns to its idle look. */
    private static void say(RecyclerView list, View voiceInput, String words) {
        int before = list.getAdapter().getItemCount();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        voiceInput.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SpeechRecognizer.hear(words));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, list.getAdapter().getItemCount());
        assertNotNull(row(list, words));
    }

    @Test
    public void wordsHeardJoinTheListAndTheAssistantViewFollowsTheShowSetting() {
        SPUtils.getInstance().put("key_launcher_setting_dialog_show", false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AiService ai = AiService.Companion.getInstance();
        // the recognizer's helper lives as long as the JVM: no session or words are left from another test
        ai.getSpeechRecognizer().listening = false;
        ai.getSpeechRecognizer().resultText = "";
        // as after a fresh install: the assistant is hidden, the voice button shows
        ai.setAiUiShow(false);
        RecyclerView list = openInfoPlugin();
        View voiceInput = activity.findViewById(R.id.voice_input);
        View mask = activity.findViewById(R.id.mask_layout);
        assertEquals(View.VISIBLE, voiceInput.getVisibility());
        assertEquals(View.GONE, mask.getVisibility());

        say(list, voiceInput, "打开人物");
        assertEquals(View.VISIBLE, mask.getVisibility());

        say(list, voiceInput, "隐藏人物");
        assertNull(mask.getBackground());
        assertEquals(View.GONE, mask.getVisibility());
        assertEquals(View.VISIBLE, voiceInput.getVisibility());
    }
}
