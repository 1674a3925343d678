/*
 * On click, opens the rubbish route from the file-manager view unless ClickGuard reports the click
 * as too fast.
 */
package filemanager;

import android.view.View;

import com.drarotia.launcher.main.carservice.utilities.item.filemanager.UtilitiesFileManagerView;
import com.drarotia.launcher.router.NavRouter;

import kotlin.jvm.internal.Intrinsics;

import util.ClickGuard;

public final class FileManagerClickListener implements View.OnClickListener {
    public final UtilitiesFileManagerView fileManager;

    public FileManagerClickListener(UtilitiesFileManagerView utilitiesFileManagerView){this.fileManager = utilitiesFileManagerView;}

    @Override
    public final void onClick(View view) {
        if (ClickGuard.isFastClick()) {return;}
                UtilitiesFileManagerView utilitiesFileManagerView = this.fileManager;
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // The router gets the stored file-manager view, not the clicked view. The clicked
                // view is only checked for null, which throws if it is missing.
                NavRouter.openRouter(utilitiesFileManagerView, "drarotia://launcher/rubbish");
    }
}
