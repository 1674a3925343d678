package com.drarotia.launcher.main.appdetail;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.drarotia.launcher.LauncherRun;
import com.drarotia.launcher.LauncherTestBase;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.MainActivity;
import com.drarotia.launcher.router.NavRouter;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.regex.Pattern;

/** An app's detail page opened by its link, with the detail the cloud stand-in answers. */
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class AppDetailFragmentTest extends LauncherTestBase {

    @Test
    public void infoLineShowsVersionDownloadCountAndUpdateDate() {
        MainActivity activity = launcher.start();
        NavRouter.openRouter(activity, "drarotia://launcher/app?package_name=com.example.navi");

        // The stand-in answers on its own thread: wait for the info line to be filled.
        LauncherRun.await(() -> activity.<TextView>findViewById(R.id.version) != null
                && activity.<TextView>findViewById(R.id.version).getText().length() > 0);
        String text = activity.<TextView>findViewById(R.id.version).getText().toString();
        // apps.json: version_name 3.2.0, downloads_value 1.2M, update_time 1760000000
        assertTrue(text, text.contains("3.2.0"));
        assertTrue(text, text.contains("1.2M"));
        assertTrue(text, Pattern.compile("2025-10-\\d\\d").matcher(text).find());
    }
}
