package app.routes;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * Every instance builds its own list of these four launcher routes.
 */
public final class LauncherRoutes {

    // Route prefixes that need a signed-in user (NavRouter sends the user to login first)
    public final ArrayList<String> loginRoutes = CollectionsKt.arrayListOf(new String[]{"drarotia://launcher/wallpaper", "drarotia://launcher/backup",
            "drarotia://launcher/backup/restore", "drarotia://launcher/inbox"});

}
