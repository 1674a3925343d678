package com.drarotia.launcher.main.settings.theme;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.drarotia.launcher.LauncherTestBase;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.MainActivity;
import com.drarotia.launcher.router.NavRouter;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The theme page as the settings open it. */
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class ThemeSettingFragmentTest extends LauncherTestBase {

    /** With no saved place and the launcher already as light as the system, the follow-system switch turns on and stays on. */
    @Test
    public void followSystemTurnsOnWhenTheLauncherAlreadyMatchesTheSystem() {
        MainActivity activity = launcher.start();
        NavRouter.openRouter(activity, "drarotia://launcher/setting/theme");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View followSystem = activity.findViewById(R.id.switch_system);
        assertFalse(followSystem.isSelected());

        followSystem.performClick();

        assertTrue(followSystem.isSelected());
        assertTrue(SPUtils.getInstance().getBoolean("follow_system"));
        assertTrue(SPUtils.getInstance().getBoolean("key_follow_sun_night_mode"));
    }
}
