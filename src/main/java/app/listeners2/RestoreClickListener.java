/*
 * Opens the restore route under the launcher backup path from the backup view when tapped,
 * dropping any tap that ClickGuard reports as too fast, so a double tap navigates once.
 */
package app.listeners2;

import android.view.View;

import com.drarotia.launcher.main.carservice.utilities.item.backup.UtilitiesBackupView;
import com.drarotia.launcher.router.NavRouter;

import util.ClickGuard;

public final class RestoreClickListener implements  View.OnClickListener {

    public final UtilitiesBackupView backupView;
    public RestoreClickListener (UtilitiesBackupView view) {
        backupView = view;
    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isFastClick()) return;
        NavRouter.openRouter(backupView, "drarotia://launcher/backup/restore");
    }
}
