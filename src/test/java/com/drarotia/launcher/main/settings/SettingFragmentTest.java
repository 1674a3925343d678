package com.drarotia.launcher.main.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drarotia.launcher.LauncherTestBase;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.MainActivity;
import com.drarotia.launcher.router.NavRouter;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The settings page as the main screen opens it: its ten tiles in a two-row grid. */
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class SettingFragmentTest extends LauncherTestBase {

    @Test
    public void allTenTilesAreLaidOutInsideThePage() {
        MainActivity activity = launcher.start();
        NavRouter.openRouter(activity, "drarotia://launcher/setting");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        RecyclerView grid = activity.findViewById(R.id.container);
        assertEquals(10, grid.getAdapter().getItemCount());
        // A tile sized to the page pushes the rest out of the grid, which then lays out only the first column.
        assertEquals(10, grid.getChildCount());
        Rect page = new Rect();
        assertTrue(grid.getGlobalVisibleRect(page));
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            Rect bounds = new Rect();
            assertTrue("tile " + i + " is shown", tile.getGlobalVisibleRect(bounds));
            assertEquals("tile " + i + " is whole", tile.getWidth(), bounds.width());
            assertTrue("tile " + i + " " + bounds + " inside " + page, page.contains(bounds));
        }
    }
}
