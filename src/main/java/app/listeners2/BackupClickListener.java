/*
 * Opens the launcher backup route from the backup view when tapped, dropping any tap that
 * ClickGuard reports as coming too soon after the previous one.
 */
package app.listeners2;

import android.view.View;

import com.drarotia.launcher.main.carservice.utilities.item.backup.UtilitiesBackupView;
import com.drarotia.launcher.router.NavRouter;

import util.ClickGuard;

public final class BackupClickListener implements View.OnClickListener {

    public final UtilitiesBackupView backupView;

    public BackupClickListener (UtilitiesBackupView view) {
        backupView = view;
    }

    @Override
    public void onClick(View v) {
        // Checked before routing, so a rapid double tap opens the route only once.
        if (ClickGuard.isFastClick()) return;
            NavRouter.openRouter(backupView, "drarotia://launcher/backup");
    }
}
