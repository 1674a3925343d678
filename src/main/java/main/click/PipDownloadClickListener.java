package main.click;

import android.content.pm.PackageInfo;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.Utils;
import com.drarotia.launcher.main.app.AppListItem;
import com.drarotia.launcher.service.update.PipAppDownloadManager;

import kotlin.jvm.internal.Intrinsics;

import util.ClickGuard;

public final class PipDownloadClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Nothing happens on the click when ClickGuard.isFastClick() returns true.
        if (!ClickGuard.isFastClick()) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            Log.i("yy", "progressWrap.visibility=" + this.progressWrap.getVisibility() + ",progressWrap=" + this.progressWrap);
            PackageInfo packageInfo;
            try {
                // getPackageInfo throws when the package is not installed; the throwable is caught
                // instead of propagating.
                packageInfo = Utils.getApp().getPackageManager().getPackageInfo(this.item.app.getPkg(), 0);
            } catch (Throwable th) {
                packageInfo = null;
            }

            // Start the download only when the package is not installed.
            // Any failure, not only a missing package, ends up as null here and starts a download.
            if (packageInfo == null) {
                PipAppDownloadManager.Companion.getInstance().download(this.item.app, this.progressWrap);
            }
        }
    }

    public final FrameLayout progressWrap;
    public final AppListItem.AppItem item;

    public PipDownloadClickListener(FrameLayout progressWrap, AppListItem.AppItem item) {
        super();
        this.progressWrap = progressWrap;
        this.item = item;
    }
}
