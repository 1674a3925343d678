/*
 * Tests the light-app container against the running main screen. A light app's intent is taken
 * from what LightAppContainerActivity.Launcher.launch starts, the container is built from it
 * through LauncherRun, and its WebView is found as the last child of the container frame. The
 * tests then call the WebView client's callbacks directly, as the WebView would on a tap or a
 * visit, and check what the container starts or shows.
 */
package com.drarotia.launcher.main.applight.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.drarotia.launcher.LauncherTestBase;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.MainActivity;
import com.sf.base.LightAppOuterClass.LightApp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Map;

/** A light app opened from the launcher: its web page's launcher links, and switching to another app. */
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class LightAppContainerActivityTest extends LauncherTestBase {

    private ActivityController<MainActivity> main;
    private ActivityController<LightAppContainerActivity> container;

    @Before
    public void startLauncher() {
        launcher.start();
        main = launcher.getMain();
    }

    private static LightApp app(String id, String url) {
        // Each app is named "App " plus its id, so the app with id bus shows the title App bus
        // that the second test checks.
        return LightApp.newBuilder().setId(id).setName("App " + id).setUrl(url).setShowMode("pc").build();
    }

    /** What the launcher starts for a light app: Launcher.launch's intent. */
    private Intent launch(LightApp app) {
        LightAppContainerActivity.Launcher.INSTANCE.launch(main.get(), app, "test");
        // Launch's startActivity is only recorded under Robolectric; this takes the recorded
        // intent off that queue, and gives null if nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static WebView webView(LightAppContainerActivity container) {
        ViewGroup frame = container.findViewById(R.id.container);
        return (WebView) frame.getChildAt(frame.getChildCount() - 1);
    }

    /** A link the page's user taps, as the WebView hands it to its client. */
    private static WebResourceRequest tap(String url) {
        // A main-frame, non-redirect GET with a user gesture and no headers, the kind of request a
        // real tap yields.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void aLauncherLinkInALightAppOpensItsRouteOnTheMainScreen() {
        container = launcher.build(LightAppContainerActivity.class, launch(app("tea", "https://tea.example/")));
        WebView page = webView(container.get());
        WebViewClient client = shadowOf(page).getWebViewClient();

        // true means the client took the launcher link itself instead of letting the page load it.
        assertTrue(client.shouldOverrideUrlLoading(page, tap("drarotia://launcher/about")));
        shadowOf(Looper.getMainLooper()).idle();

        // handed to the launcher as ACTION_VIEW, which the system delivers to the running MainActivity
        Intent link = shadowOf(container.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // Resolving through the manifest's intent filters shows the link would reach MainActivity.
        assertEquals(MainActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // newIntent hands the link to the existing main activity, as the system would for the
        // running launcher.
        main.newIntent(link);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.aboutFragment, Navigation.findNavController(main.get(), R.id.nav_host_fragment)
                .getCurrentDestination().getId());
    }

    @Test
    public void switchingToASecondAppShowsItsPageOnceItIsVisited() {
        container = launcher.build(LightAppContainerActivity.class, launch(app("tea", "https://tea.example/")));
        WebView page = webView(container.get());

        // The second launch goes to the same container, which keeps its WebView: page is the same
        // object and now holds the new url.
        container.newIntent(launch(app("bus", "https://bus.example/")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://bus.example/", shadowOf(page).getLastLoadedUrl());
        // Alpha 0 keeps the new page hidden until its visit is reported.
        assertEquals(0f, page.getAlpha(), 0f);

        // the WebView reports the visit of the new app's page
        shadowOf(page).getWebViewClient().doUpdateVisitedHistory(page, "https://bus.example/", false);
        // Reporting the visit of the new app's url makes the page visible and switches the title
        // to that app.
        assertEquals(1f, page.getAlpha(), 0f);
        assertEquals("App bus", container.get().<TextView>findViewById(R.id.title).getText().toString());
    }
}
