/*
 * Builds an UninstallListener for a LocalAppInfo of com.example.music and clicks it three times
 * while moving Robolectric's system clock. Each ACTION_DELETE intent the listener starts is read
 * from ShadowApplication's queue.
 */
package uninstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.drarotia.launcher.service.local.bean.LocalAppInfo;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSystemClock;

import util.ClickGuard;

/** The click debounce of util.ClickGuard, through the uninstall button's listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UninstallListenerTest {

    @Test
    public void secondClickInsideTheWindowIsDroppedAndOneAfterItPasses() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ShadowApplication shadow = org.robolectric.Shadows.shadowOf(app);
        // ClickGuard keeps its last click across tests in this process: start well past it.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        View button = new View(app);
        UninstallListener listener = new UninstallListener(
                new LocalAppInfo("com.example.music", "Music", null, null, 0, false, 0, 0, "", false, "", ""));

        listener.onClick(button);
        Intent first = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, first.getAction());
        // The data URI is "package:" followed by the app's package name.
        assertEquals("package:com.example.music", first.getDataString());

        // A gap of MIN_CLICK_DELAY_TIME - 1 ms keeps the second click inside the window, so it is
        // dropped; getNextStartedActivity then gives null because nothing new was started.
        ShadowSystemClock.advanceBy(Duration.ofMillis(ClickGuard.MIN_CLICK_DELAY_TIME - 1));
        listener.onClick(button);
        assertNull(shadow.getNextStartedActivity());

        // One more ms makes the gap since the first click exactly MIN_CLICK_DELAY_TIME, and that
        // click passes. This shows the dropped click did not reset the window, since it was only 1
        // ms earlier.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        listener.onClick(button);
        assertEquals(Intent.ACTION_DELETE, shadow.getNextStartedActivity().getAction());
    }
}
