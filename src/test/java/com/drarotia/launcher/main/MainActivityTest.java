/*
 * Drives the main screen through the base class's LauncherRun: each test starts it with the system
 * panel's stored flag set, then opens destinations by deep link (NavRouter.openRouter), by an
 * ACTION_VIEW intent delivered to the running activity, or by BusUtils events, and reads the
 * NavController's current destination. After each step idle() runs the main looper over two
 * seconds of clock time, so work the screen posts with a delay has run before the check. Home's
 * plugin fragments are reached through the navigation host's child fragment managers.
 */
package com.drarotia.launcher.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.SPUtils;
import com.drarotia.launcher.LauncherTestBase;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.navigator.NavigatorBarFragment;
import com.drarotia.launcher.main.statusbar.StatusBarFragment;
import com.drarotia.launcher.main.widgets.ControllerSwipeLayout;
import com.drarotia.launcher.main.widgets.WallpagerContainerView;
import com.drarotia.launcher.router.NavRouter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The main screen as the manifest starts it: SplashActivity forwards to MainActivity. */
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class MainActivityTest extends LauncherTestBase {

    private MainActivity activity;

    @Before
    public void startLauncher() {
        // The calendar and weather panel was showing when the launcher was last left.
        SPUtils.getInstance().put("home_system_last_show_state", true);
        activity = launcher.start();
    }

    private static void idle() {
        // idleFor advances the looper's clock by two seconds and runs each task due by then; a
        // bare idle() would run only what is due now and leave delayed posts waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private NavController nav() {
        // Finds the NavController of the nav_host_fragment container; it throws rather than
        // returning null when none is set there.
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    /** The home screen's plugin fragment of this tag. */
    private Fragment homePlugin(String tag) {
        // The primary navigation fragment is the navigation host; the first of its child fragments
        // is taken as the shown destination, and the plugin is looked up by tag in that fragment's
        // own child manager. It gives null for an unknown tag and holds only while home is the
        // shown destination.
        return activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void weatherWithoutLocationPermissionAsksForIt() {
        View weather = homePlugin("WeatherPlugin").getView();
        assertEquals(activity.getString(R.string.weather_permission_location),
                ((TextView) weather.findViewById(R.id.location)).getText().toString());
        assertEquals(View.VISIBLE, weather.findViewById(R.id.desc).getVisibility());
    }

    @Test
    public void startShowsWallpaperNavigatorBarStatusBarAndHome() {
        assertTrue(activity.getBinding().controllerLayout instanceof ControllerSwipeLayout);
        assertTrue(activity.findViewById(R.id.wallpaper_wrap) instanceof WallpagerContainerView);
        Fragment bar = activity.getSupportFragmentManager().findFragmentById(R.id.navigator_bar);
        assertTrue(bar instanceof NavigatorBarFragment);
        Fragment status = activity.getSupportFragmentManager().findFragmentById(R.id.status_bar);
        assertTrue(status instanceof StatusBarFragment);
        assertEquals(R.id.homeFragment, nav().getCurrentDestination().getId());
        assertNotNull(activity.findViewById(R.id.home_media_plugin_container));
        assertNotNull(activity.findViewById(R.id.home_sys_plugin_container));
        assertNotNull(activity.findViewById(R.id.point_entry));
    }

    @Test
    public void deepLinkOpensItsDestinationAndBackReturnsHome() {
        NavRouter.openRouter(activity, "drarotia://launcher/about");
        idle();
        assertEquals(R.id.aboutFragment, nav().getCurrentDestination().getId());

        activity.onBackPressed();
        idle();
        assertEquals(R.id.homeFragment, nav().getCurrentDestination().getId());
        // home comes back as it was left: the calendar and weather panel still shows
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_sys_plugin_container).getVisibility());
        assertNotNull(homePlugin("WeatherPlugin"));
        assertTrue(SPUtils.getInstance().getBoolean("home_system_last_show_state"));
    }

    @Test
    public void linkSentToTheRunningLauncherOpensItsDestination() {
        // What WebViewFragment does with a drarotia://launcher/... link: ACTION_VIEW, which the manifest routes here.
        launcher.getMain().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("drarotia://launcher/setting/theme")));
        idle();
        assertEquals(R.id.themeSettingFragment, nav().getCurrentDestination().getId());

        activity.onBackPressed();
        idle();
        assertEquals(R.id.homeFragment, nav().getCurrentDestination().getId());
    }

    @Test
    public void deepLinkArgumentsReachTheDestination() {
        // The url value is percent-encoded so its own ':' and '/' stay inside one query parameter;
        // fullscreen arrives as a separate parameter with the value 1.
        NavRouter.openRouter(activity, "drarotia://launcher/url?url=https%3A%2F%2Fexample.org%2F&fullscreen=1");
        idle();
        assertEquals(R.id.webviewFragment, nav().getCurrentDestination().getId());
        // Query parameters reach the destination's arguments as strings, so "1" is read with
        // getString; getBackStackEntry throws if webviewFragment is not on the back stack.
        assertEquals("1", nav().getBackStackEntry(R.id.webviewFragment).getArguments().getString("fullscreen"));
    }

    @Test
    public void loginOnlyRoutesOpenLoginWhenLoggedOut() {
        // No user is signed in within this class, so each of these routes is expected to land on
        // login instead of its own page.
        String[] routes = {"drarotia://launcher/wallpaper", "drarotia://launcher/backup",
                "drarotia://launcher/backup/restore", "drarotia://launcher/inbox"};
        for (String route : routes) {
            NavRouter.openRouter(activity, route);
            idle();
            // The route is the assertion's message, so a failure names which route did not open
            // login.
            assertEquals(route, R.id.loginFragment, nav().getCurrentDestination().getId());
            // Pops everything above home while keeping home, so the next route starts from the
            // same place instead of from the login page.
            nav().popBackStack(R.id.homeFragment, false);
            idle();
        }
    }

    @Test
    public void floatBallOpensAndClosesTheControllerPanel() {
        BusUtils.post("CLICK_FLOAT_BALL_EVENT");
        idle();
        // The panel is added as a fragment tagged controller; the second identical post below
        // removes it again.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("controller"));

        BusUtils.post("CLICK_FLOAT_BALL_EVENT");
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("controller"));
    }

    @Test
    public void aiVoiceActionsOpenTheirRoutes() {
        BusUtils.post("key_ai_launch_action", "ACTION_OPEN_SETTING");
        idle();
        assertEquals(R.id.settingFragment, nav().getCurrentDestination().getId());

        // Asked again while it is showing, the same action closes it.
        BusUtils.post("key_ai_launch_action", "ACTION_OPEN_SETTING");
        idle();
        // The second post leaves the settings page and returns to home rather than opening a
        // second copy.
        assertEquals(R.id.homeFragment, nav().getCurrentDestination().getId());

        BusUtils.post("key_ai_launch_action", "ACTION_OPEN_APP_CENTER");
        idle();
        assertEquals(R.id.appStoreFragment, nav().getCurrentDestination().getId());

        // A login-only route asked for by voice while logged out opens login.
        BusUtils.post("key_ai_launch_action", "ACTION_OPEN_WALLPAPER");
        idle();
        assertEquals(R.id.loginFragment, nav().getCurrentDestination().getId());
    }
}
