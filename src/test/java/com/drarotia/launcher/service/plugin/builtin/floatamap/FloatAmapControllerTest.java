/*
 * Starts the launcher with the AMAP package installed, switches the floating map on and taps the
 * second entry of the home screen's plugin selector. The first activity started must be that
 * package's .Main. After three more seconds of looper time, a second intent must resolve to
 * MainActivity. hideTheMap turns uiShow off after each test, so the switch of the shared
 * controller doesn't carry over.
 */
package com.drarotia.launcher.service.plugin.builtin.floatamap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.drarotia.launcher.LauncherTestBase;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.MainActivity;
import com.drarotia.launcher.main.settings.launcher.LauncherSettingFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import kotlin.Pair;

/** The floating AMap: choosing the map on the home screen opens the AMap app, then brings the launcher back. */
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class FloatAmapControllerTest extends LauncherTestBase {

    /**
     * The test expects this package's launch activity to be its name plus .Main.
     */
    private static final String AMAP = "com.autonavi.amapauto.chenmo";

    @After
    public void hideTheMap() {
        // The controller is a shared instance that outlives each test, so its switch is reset
        // here.
        FloatAmapController.Companion.getInstance().uiShow.setValue(false);
    }

    @Test
    public void choosingTheMapOpensAMapAndReturnsToTheLauncher() {
        // the launcher-setting prompt was answered on an earlier start
        SPUtils.getInstance().put("key_launcher_setting_dialog_show", true);
        // Cleared so the settings fragment has no permission request waiting.
        LauncherSettingFragment.Companion.setPermissionPending(false);
        // the floating AMap app is installed
        MainActivity activity = launcher.start(new Pair<>(AMAP, "AMap"));
        // the floating-map switch in the settings is on
        FloatAmapController.Companion.getInstance().uiShow.setValue(true);
        // Runs the queued start-up work, so that whatever it launched can be drained below.
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // only what the map choice starts counts
        }

        ViewGroup selector = activity.findViewById(R.id.home_media_plugin_container).findViewById(R.id.selector);
        // Child 1 is the selector's second entry; the click alone must start the map app.
        selector.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new ComponentName(AMAP, AMAP + ".Main"),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());

        // The return to the launcher comes later; three seconds of looper time let it fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // resolveActivity matches the intent against the registered activities, so however the
        // intent names its target, it must end at MainActivity.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(back, 0);
        assertNotNull(back.getComponent().toString(), target);
        assertEquals(MainActivity.class.getName(), target.activityInfo.name);
    }
}
