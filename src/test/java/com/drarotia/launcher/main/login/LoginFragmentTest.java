/*
 * Opens the login page of a started MainActivity through NavRouter, counts the WeChat session
 * requests the server behind standIn answers, and checks that opening the page makes exactly one
 * session and that scanning that session's code signs the user in. The count is taken before
 * navigation and read again only after a one-second settle, so a late duplicate request still
 * fails the test.
 */
package com.drarotia.launcher.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.drarotia.launcher.LauncherRun;
import com.drarotia.launcher.LauncherTestBase;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.MainActivity;
import com.drarotia.launcher.router.NavRouter;
import com.drarotia.launcher.service.account.login.AccountService;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** WeChat sign-in on the login page, against the cloud stand-in: its QR code is the session the page waits on. */
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class LoginFragmentTest extends LauncherTestBase {

    /**
     * Counts only successful session requests in the server's cumulative answer log, so callers
     * compare against a count taken earlier rather than the absolute value.
     */
    private long sessionsMade() {
        return standIn.server().answered().stream().filter("GET /user/login/wx/mp/session 200"::equals).count();
    }

    @Test
    public void openingTheLoginPageMakesOneSessionAndScanningItsCodeSignsIn() {
        MainActivity main = launcher.start();
        // Requests logged by the launcher start are excluded from the final difference by this
        // baseline.
        long before = sessionsMade();

        NavRouter.openRouter(main, "drarotia://launcher/login");
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The page is the primary navigation fragment inside the nav host's child manager; the
        // cast fails if navigation landed elsewhere.
        LoginFragment login = (LoginFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        LauncherRun.await(() -> login.getViewModel().getLoginUrl().getValue() != null && sessionsMade() > before);
        // One extra second of wall-clock time lets any second session request arrive before the
        // count is checked.
        long settled = System.currentTimeMillis() + 1000;
        LauncherRun.await(() -> System.currentTimeMillis() > settled);

        assertEquals(1, sessionsMade() - before);
        // the user scans the code the page shows
        assertTrue(standIn.server().scan(login.getViewModel().getLoginUrl().getValue().getSessionId(), "u1001"));
        TextView name = login.requireView().findViewById(R.id.name);
        // The name appears asynchronously after the scan, so this waits for it instead of reading
        // it at once.
        LauncherRun.await(() -> "Lin Che".contentEquals(name.getText()));

        assertTrue(AccountService.Companion.getInstance().isLoggedIn());
        assertEquals("Lin Che", name.getText().toString());
    }
}
