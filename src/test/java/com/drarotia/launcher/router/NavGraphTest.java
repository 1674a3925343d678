package com.drarotia.launcher.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;

import com.drarotia.launcher.beta.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * NavRouter.openRouter hands a drarotia://launcher/... link to the NavController, which matches it against the whole
 * nav graph: each link the code opens must reach its destination, with the link's query values as arguments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavGraphTest {

    /** Stands for the fragment and dialog navigators: the graph is read, nothing is shown. */
    static final class ReadOnlyNavigator extends Navigator<NavDestination> {
        /**
         * The navigator name this stub is registered under; each destination it creates carries
         * this name, which lets the graph's fragment and dialog elements inflate against it.
         */
        private final String name;

        ReadOnlyNavigator(String name) {
            this.name = name;
        }

        @Override
        public NavDestination createDestination() {
            // Called while the graph inflates an element of this navigator type; only a plain
            // NavDestination is made.
            return new NavDestination(name);
        }

        @Override
        public NavDestination navigate(NavDestination destination, Bundle args, NavOptions navOptions, Extras extras) {
            // Returning the destination makes NavController treat the navigation as done and push
            // a back stack entry, which getCurrentDestination and getBackStackEntry then see.
            return destination;
        }

        @Override
        public boolean popBackStack() {
            // Reports each pop as handled, so the controller drops entries without anything on
            // screen to undo.
            return true;
        }
    }

    private NavController nav;

    @Before
    public void setGraph() {
        // A new controller for each test, so back stack entries from an earlier test's links never
        // linger.
        nav = new NavController(RuntimeEnvironment.getApplication());
        // Navigators must be registered before setGraph: inflating an element whose navigator name
        // is not in the provider throws.
        nav.getNavigatorProvider().addNavigator("fragment", new ReadOnlyNavigator("fragment"));
        nav.getNavigatorProvider().addNavigator("dialog", new ReadOnlyNavigator("dialog"));
        // Setting the graph also navigates to its start destination, which
        // homeIsTheStartDestination relies on.
        nav.setGraph(R.navigation.nav_graph);
    }

    /** Opens the link as NavRouter does and returns the destination reached. */
    private NavDestination open(String link) {
        // The link is matched against the destinations of the whole graph, nested ones included; a
        // link that no destination matches throws IllegalArgumentException instead of returning.
        nav.navigate(Uri.parse(link));
        return nav.getCurrentDestination();
    }

    @Test
    public void homeIsTheStartDestination() {
        // After setGraph alone, with no link opened, the current destination is the start
        // destination.
        assertEquals(R.id.nav_graph, nav.getGraph().getId());
        assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void everyLinkTheCodeOpensReachesItsDestination() {
        // Each row pairs a link with the destination id it must reach; the link doubles as the
        // assertion message, so a failure names its row.
        Object[][] links = {
                {"drarotia://launcher/about", R.id.aboutFragment},
                {"drarotia://launcher/ai/room", R.id.aiRoomFragment},
                {"drarotia://launcher/app/local", R.id.appFragment},
                {"drarotia://launcher/app/custom/edit", R.id.appCustomEditFragment},
                {"drarotia://launcher/app/manager", R.id.appManagerFragment},
                {"drarotia://launcher/app/pip", R.id.pipAppContainerFragment},
                {"drarotia://launcher/app?package_name=com.example.maps", R.id.appDetailFragment},
                {"drarotia://launcher/appstore", R.id.appStoreFragment},
                {"drarotia://launcher/backup", R.id.backupFragment},
                {"drarotia://launcher/backup/restore", R.id.backupRestoreFragment},
                {"drarotia://launcher/car_service", R.id.carServiceFragment},
                {"drarotia://launcher/inbox", R.id.inboxFragment},
                {"drarotia://launcher/laboratory", R.id.laboratoryFragment},
                {"drarotia://launcher/light/appstore", R.id.lightAppStoreFragment},
                {"drarotia://launcher/login", R.id.loginFragment},
                {"drarotia://launcher/privacy", R.id.privacyFragment},
                {"drarotia://launcher/rubbish", R.id.rubbishFragment},
                {"drarotia://launcher/setting", R.id.settingFragment},
                {"drarotia://launcher/setting/launcher", R.id.launcherSettingFragment},
                {"drarotia://launcher/setting/theme", R.id.themeSettingFragment},
                {"drarotia://launcher/upgrade", R.id.upgradeFragment},
                {"drarotia://launcher/wallpaper", R.id.wallpaperFragment},
                {"drarotia://launcher/url?url=https%3A%2F%2Fexample.org%2F", R.id.webviewFragment},
        };
        for (Object[] link : links) {
            // All rows run on one controller, so each navigation stacks on the previous one; only
            // the current destination is compared.
            assertEquals((String) link[0], link[1], open((String) link[0]).getId());
        }
    }

    @Test
    public void queryValuesBecomeArguments() {
        open("drarotia://launcher/url?url=https%3A%2F%2Fexample.org%2F&fullscreen=1");
        // getBackStackEntry finds the most recent entry for that destination and throws if there
        // is none, so this also proves the navigation happened.
        Bundle web = nav.getBackStackEntry(R.id.webviewFragment).getArguments();
        assertEquals("https://example.org/", web.getString("url"));
        assertEquals("1", web.getString("fullscreen"));

        open("drarotia://launcher/app?package_name=com.example.maps");
        Bundle app = nav.getBackStackEntry(R.id.appDetailFragment).getArguments();
        assertEquals("com.example.maps", app.getString("package_name"));
    }

    @Test
    public void optionalQueryValuesMayBeLeftOut() {
        open("drarotia://launcher/url?url=https%3A%2F%2Fexample.org%2F");
        // Leaving fullscreen out gives no value for that key, so getString returns null.
        assertNull(nav.getBackStackEntry(R.id.webviewFragment).getArguments().getString("fullscreen"));
        // A link with no package_name query still reaches the app detail destination.
        assertEquals(R.id.appDetailFragment, open("drarotia://launcher/app").getId());
    }

    @Test
    public void unknownLinksMatchNothing() {
        // hasDeepLink only tests matching and leaves the back stack alone; an unknown path under
        // the scheme and a link of another scheme must both fail.
        assertFalse(nav.getGraph().hasDeepLink(Uri.parse("drarotia://launcher/nowhere")));
        assertFalse(nav.getGraph().hasDeepLink(Uri.parse("https://example.org/")));
    }
}
