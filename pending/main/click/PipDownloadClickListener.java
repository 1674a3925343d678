package main.click;

import android.content.pm.PackageInfo;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.Utils;
import com.drarotia.launcher.main.app.AppListItem;
import com.drarotia.launcher.service.update.PipAppDownloadManager;

import i9.f_2;

import kotlin.Result;

public final class PipDownloadClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Nothing happens on the click when r3.a_2.H() returns true.
        if (!r3.a_2.H()) {
            f_2.e(view, "it");
            Log.i("yy", "progressWrap.visibility=" + this.progressWrap.getVisibility() + ",progressWrap=" + this.progressWrap);
            Object obj;
            try {
                // getPackageInfo throws when the package is not installed; the throwable becomes a
                // failed Result instead of propagating.
                obj = Result.constructor_impl(Utils.getApp().getPackageManager().getPackageInfo(this.item.app.getPkg(), 0));
            } catch (Throwable th) {
                obj = Result.constructor_impl(a2.b_2.F(th));
            }

            // Start the download only when the package is not installed.
            PackageInfo packageInfo = (PackageInfo) (Result.isFailure_impl(obj) ? null : obj);
            // Any failure, not only a missing package, ends up as null here and starts a download.
            if (packageInfo == null) {
                PipAppDownloadManager.instance.getValue().startDownload(this.item.app, this.progressWrap);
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
