/*
 * Opens the app store by its link, waits until the window shows at least one description text,
 * then checks that one of the top apps carries the expected description.
 */
package com.drarotia.launcher.main.appstore.top;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarotia.launcher.LauncherRun;
import com.drarotia.launcher.LauncherTestBase;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.MainActivity;
import com.drarotia.launcher.router.NavRouter;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The app store's first page: the top apps of each category. */
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class AppStoreTopFragmentTest extends LauncherTestBase {

    @Test
    public void eachTopAppShowsItsDescription() {
        MainActivity activity = launcher.start();
        NavRouter.openRouter(activity, "drarotia://launcher/appstore");

        List<String> descriptions = new ArrayList<>();
        LauncherRun.waitUntil(() -> {
            // Each pass starts from an empty list, so texts from earlier polls are not counted
            // twice.
            descriptions.clear();
            collectDescriptions(activity.getWindow().getDecorView(), descriptions);
            return !descriptions.isEmpty();
        });
        assertTrue(descriptions.toString(), descriptions.contains("Turn-by-turn navigation for the head unit."));
    }

    /**
     * Depth-first over the whole view tree: every TextView with id desc adds its text in view
     * order, and views without that id are passed through to reach their children.
     */
    private static void collectDescriptions(View view, List<String> into) {
        if (view.getId() == R.id.desc && view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectDescriptions(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
