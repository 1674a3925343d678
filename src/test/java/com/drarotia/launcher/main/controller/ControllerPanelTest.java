/*
 * Drives the controller panel through Robolectric the way a user does: each test starts the main
 * activity, opens the panel by clicking the float ball's view in FloatBallService's window, then
 * sends system broadcasts (time tick, Bluetooth state, volume change) and checks the tiles and the
 * status bar. The helpers share the activity field and advance the main looper's fake clock, so a
 * click or broadcast only takes effect once idle has run the messages it posted. A null from
 * panel() is how the tests tell that the panel is closed, and the theme test replaces the activity
 * field because night mode recreates the screen.
 */
package com.drarotia.launcher.main.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.drarotia.launcher.LauncherTestBase;
import com.drarotia.launcher.UserSignIn;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.MainActivity;
import com.drarotia.launcher.main.controller.item.ControllerBluetoothView;
import com.drarotia.launcher.main.controller.item.ControllerThemeView;
import com.drarotia.launcher.main.controller.item.VolumeControllerView;
import com.drarotia.launcher.main.controller.widgets.SlideView;
import com.drarotia.launcher.main.statusbar.StatusBarFragment;
import com.drarotia.launcher.router.NavRouter;
import com.drarotia.launcher.service.floatball.FloatBallService;
import com.drarotia.launcher.service.system.SystemService;
import com.drarotia.launcher.service.system.bluetooth.BluetoothService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;
import java.time.Duration;

import kotlin.Lazy;

/**
 * The controller panel as a user reaches it from the main screen (float ball -> panel), the system broadcasts its
 * tiles and the status bar follow, and where its tiles lead.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class ControllerPanelTest extends LauncherTestBase {

    /**
     * Reassigned after night mode recreates the screen, so that panel() and nav() read from the
     * live activity rather than the destroyed one.
     */
    private MainActivity activity;

    @Before
    public void startLauncher() {
        // The user allowed the launcher to draw over other apps, so the float ball shows.
        ShadowSettings.setCanDrawOverlays(true);
        activity = launcher.start();
    }

    /**
     * Moves the main looper's clock forward by whole seconds and runs every message that falls due
     * by then, which is how posted handlers, delayed work and fragment transactions get to run.
     */
    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * The same click toggles the panel: it opens it when closed and closes it when open, which the
     * volume and back tests rely on; the two idle seconds let the fragment transaction finish
     * before panel() is checked.
     */
    private void tapFloatBall() {
        FloatBallService.Companion.getInstance().getEasyWindow().getContentView().findViewById(R.id.float_ball_bg).performClick();
        idle(2);
    }

    /**
     * Looks the panel up by its fragment tag; null means no such fragment is attached or it has no
     * view, and the tests read that as closed.
     */
    private View panel() {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("controller");
        return fragment == null ? null : fragment.getView();
    }

    /**
     * Resolves the navigation host's controller in the current activity, used to read which
     * destination the back stack is on.
     */
    private NavController nav() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    /**
     * Depth-first search for the first view of the given type, starting with the view itself;
     * leaves fail the instanceof check in the loop condition, so only groups are descended, and
     * null comes back when nothing matches, making a later getChildAt call throw
     * NullPointerException.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void statusBarClockAdvancesOnTimeTick() {
        StatusBarFragment bar = (StatusBarFragment) activity.getSupportFragmentManager().findFragmentById(R.id.status_bar);
        // The clock last ticked a day ago.
        SystemService.Companion.getInstance().clockService.getKind().setValue(System.currentTimeMillis() - 86_400_000L);
        // The text drawn from the day-old value, kept so that assertNotEquals below proves the
        // view was redrawn on the tick.
        String stale = bar.timeView.getText().toString();

        // Taken before the broadcast, so a shown time at or after it proves the clock service read
        // the current time on the tick instead of keeping the stale value.
        long before = System.currentTimeMillis();
        activity.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle(1);

        long shown = SystemService.Companion.getInstance().clockService.getTime().getValue();
        assertTrue(shown >= before);
        String text = bar.timeView.getText().toString();
        assertNotEquals(stale, text);
        // Both ends are formatted from the same millis the service holds, so a minute rolling over
        // between the broadcast and the check cannot make the text disagree.
        assertTrue(text, text.startsWith(TimeUtils.millis2String(shown, "M月d日")));
        assertTrue(text, text.endsWith(TimeUtils.millis2String(shown, "HH:mm")));
    }

    @Test
    public void bluetoothTileFollowsTheSystem() throws Exception {
        tapFloatBall();
        ControllerBluetoothView tile = panel().findViewById(R.id.bluetooth);
        // BluetoothService takes the default adapter once a process, while Robolectric makes a new one each test:
        // the system's state is set on the adapter the app holds.
        Field held = BluetoothService.class.getDeclaredField("bluetoothAdapter$delegate");
        // The backing field of a Kotlin by-lazy property is private, so reflection has to open it;
        // renaming the property in BluetoothService makes getDeclaredField throw
        // NoSuchFieldException.
        held.setAccessible(true);
        // getValue creates the adapter if the service has not touched it yet, so the shadow
        // changes below reach the very object the tile reads.
        BluetoothAdapter adapter = (BluetoothAdapter) ((Lazy<?>) held.get(SystemService.Companion.getInstance().bluetoothService)).getValue();
        shadowOf(adapter).setAddress("00:11:22:33:44:55");

        // Turned on from the system's quick settings.
        shadowOf(adapter).setEnabled(true);
        // The shadow's enabled flag is set before the broadcast, so code that reads the adapter
        // directly and code that reads the state extra agree.
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        idle(1);
        assertTrue(tile.binding.getLayout().isSelected());
        assertEquals(activity.getString(R.string.controller_power_bluetooth_open), tile.binding.textView.getText().toString());

        shadowOf(adapter).setEnabled(false);
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        idle(1);
        assertFalse(tile.binding.getLayout().isSelected());
        assertEquals(activity.getString(R.string.controller_power_bluetooth_close), tile.binding.textView.getText().toString());
    }

    @Test
    public void volumeSliderFollowsOutsideChangesAndKeepsTheUsersOwn() {
        tapFloatBall();
        AudioManager audio = (AudioManager) activity.getSystemService(AudioManager.class);
        // Another app (or the steering wheel keys) sets the music volume.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        activity.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION")
                .putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", AudioManager.STREAM_MUSIC));
        idle(1);
        SlideView slider = ((VolumeControllerView) panel().findViewById(R.id.music)).binding.slideView;
        assertEquals(4, slider.getCurrentValue());

        // The user drags the slider to four fifths of its width, closes the panel and opens it again.
        long now = SystemClock.uptimeMillis();
        // Down near the left edge, a move to 80 % of the width and up at the same spot, all with
        // one timestamp, make a single drag; a y of 5 only has to fall inside the view.
        float x = slider.getWidth() * 0.8f;
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 5, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, 5, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
        // Integer arithmetic: with a maximum of 15 this is 15 * 4 / 5 = 12, so the slider has to
        // turn 80 % of its width into exactly that step.
        int dragged = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 4 / 5;
        assertEquals(dragged, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Closing and reopening builds a new panel view, so the value it shows has to come from
        // the stream or kept state, not from the slider that was dragged.
        tapFloatBall();
        assertNull(panel());
        tapFloatBall();
        assertEquals(dragged, ((VolumeControllerView) panel().findViewById(R.id.music)).binding.slideView.getCurrentValue());
    }

    @Test
    public void themeTileTogglesNightMode() {
        tapFloatBall();
        // The clickable tile is the theme view's first child; unselected means the test starts in
        // day mode.
        View tile = find(panel(), ControllerThemeView.class).getChildAt(0);
        assertFalse(tile.isSelected());

        tile.performClick();
        idle(2);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The main screen comes back in night colours; the tile shows night mode on.
        activity = (MainActivity) ActivityUtils.getTopActivity();
        // The mask keeps only the night bits of uiMode, so other configuration bits do not affect
        // the comparison.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // The home screen's calendar and weather panel stays shown, not toggled away by the recreated screen.
        View plugins = activity.findViewById(R.id.home_sys_plugin_container);
        assertTrue(plugins.isShown() && plugins.getTranslationX() == 0f);
        tapFloatBall();
        // Looked up again because the open panel now belongs to the recreated activity.
        tile = find(panel(), ControllerThemeView.class).getChildAt(0);
        assertTrue(tile.isSelected());

        tile.performClick();
        idle(2);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // Switching back recreates the screen once more, hence another fresh lookup.
        activity = (MainActivity) ActivityUtils.getTopActivity();
        assertEquals(Configuration.UI_MODE_NIGHT_NO, activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void notificationTileOpensTheInboxWithThePanelClosed() throws Exception {
        // A user is signed in first, and one idle second lets what sign-in posts run before the
        // panel opens.
        UserSignIn.signIn(standIn.server(), "u1001");
        idle(1);
        tapFloatBall();

        ((ViewGroup) panel().findViewById(R.id.notification)).getChildAt(0).performClick();
        idle(2);

        // The tile both navigates and closes the panel, so the following back press acts on the
        // navigation stack and returns home.
        assertEquals(R.id.inboxFragment, nav().getCurrentDestination().getId());
        assertNull(panel());
        // Back now leaves the inbox.
        activity.onBackPressed();
        idle(1);
        assertEquals(R.id.homeFragment, nav().getCurrentDestination().getId());
    }

    @Test
    public void panelClosedByTheFloatBallLeavesBackToTheScreenBelow() {
        // About is pushed over home first, so back after the panel closes should pop to home; if
        // closing the panel left a back-stack entry or kept consuming back, the destination would
        // still be about.
        NavRouter.openRouter(activity, "drarotia://launcher/about");
        idle(1);
        tapFloatBall();
        assertNotNull(panel());
        tapFloatBall();
        assertNull(panel());

        activity.onBackPressed();
        idle(1);
        assertEquals(R.id.homeFragment, nav().getCurrentDestination().getId());
    }
}
