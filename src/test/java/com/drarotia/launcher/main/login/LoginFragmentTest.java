package com.drarotia.launcher.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.drarotia.launcher.HostPackage;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.MainActivity;
import com.drarotia.launcher.router.NavRouter;
import com.drarotia.launcher.service.account.login.AccountService;
import com.drarotia.launcher.splash.SplashActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.network.ApiClient;
import cloudserver.CloudServer;

/** WeChat sign-in on the login page, against the cloud stand-in: its QR code is the session the page waits on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class LoginFragmentTest {

    private static CloudServer server;
    private ActivityController<MainActivity> main;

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

    /** Runs the main looper while the network and the poll's delay take real time. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @After
    public void closeLauncher() {
        main.pause().stop().destroy();
        // the token stays stored for the next tests in this JVM: sign out
        AccountService.Companion.getInstance().logout();
    }

    private long sessionsMade() {
        return server.answered().stream().filter("GET /user/login/wx/mp/session 200"::equals).count();
    }

    @Test
    public void openingTheLoginPageMakesOneSessionAndScanningItsCodeSignsIn() throws Exception {
        // a device token issued by another test's stand-in would be refused
        SPUtils.getInstance().clear();
        HostPackage.sign(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().put("key_privacy_show", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        main = Robolectric.buildActivity(MainActivity.class, next).setup();
        long before = sessionsMade();

        NavRouter.openRouter(main.get(), "drarotia://launcher/login");
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = main.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        LoginFragment login = (LoginFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        waitFor(() -> login.getViewModel().getLoginUrl().getValue() != null && sessionsMade() > before);
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);

        assertEquals(1, sessionsMade() - before);
        // the user scans the code the page shows
        assertTrue(server.scan(login.getViewModel().getLoginUrl().getValue().getSessionId(), "u1001"));
        TextView name = login.requireView().findViewById(R.id.name);
        waitFor(() -> "Lin Che".contentEquals(name.getText()));

        assertTrue(AccountService.Companion.getInstance().isLoggedIn());
        assertEquals("Lin Che", name.getText().toString());
    }
}
