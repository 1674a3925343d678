package com.drarotia.launcher.main.appdetail;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.drarotia.launcher.HostPackage;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.MainActivity;
import com.drarotia.launcher.router.NavRouter;
import com.drarotia.launcher.splash.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.regex.Pattern;

import app.network.ApiClient;
import cloudserver.CloudServer;

/** An app's detail page opened by its link, with the detail the cloud stand-in answers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class AppDetailFragmentTest {

    private static CloudServer server;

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

    @Test
    public void infoLineShowsVersionDownloadCountAndUpdateDate() throws Exception {
        // A device token kept from another test's stand-in is unknown to this one.
        SPUtils.getInstance().clear();
        HostPackage.sign(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().put("key_privacy_show", true);
        Intent next = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get()).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        NavRouter.openRouter(activity, "drarotia://launcher/app?package_name=com.example.navi");

        // The stand-in answers on its own thread: wait for the info line to be filled.
        TextView info = null;
        for (int i = 0; i < 50 && (info == null || info.getText().length() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
            info = activity.findViewById(R.id.version);
        }
        String text = info.getText().toString();
        // apps.json: version_name 3.2.0, downloads_value 1.2M, update_time 1760000000
        assertTrue(text, text.contains("3.2.0"));
        assertTrue(text, text.contains("1.2M"));
        assertTrue(text, Pattern.compile("2025-10-\\d\\d").matcher(text).find());
    }
}
