package app.routes;

import java.util.ArrayList;

import app.curve.ClickGuard;

/**
 * Every instance builds its own list of these four launcher routes.
 */
public final class LauncherRoutes {

    // Deep-link routes handled by the launcher itself
    public final ArrayList<String> routes = ClickGuard.arrayListOf(new String[]{"drarotia://launcher/wallpaper", "drarotia://launcher/backup",
            "drarotia://launcher/backup/restore", "drarotia://launcher/inbox"});

}
