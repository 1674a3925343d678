/*
 * Opens the preferred music source on a click. It asks MusicManager for the preferred source's
 * package name and logs it under "type_music". It then takes one of three paths: a store page when
 * the package is not installed, operation code 0 on the controller for the one package it compares
 * against, or QQMusicCarController.openApp for any other installed package.
 */
package app.music;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.drarotia.launcher.router.NavRouter;
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager;
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController;
import com.drarotia.launcher.service.system.log.AppLogService;

import kotlin.jvm.internal.Intrinsics;

import util.ClickGuard;

public final class OpenMusicAppClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(view, "it");
        QQMusicCarController companion = QQMusicCarController.Companion.getInstance();
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        MusicManager.Companion.getInstance();
        // This package name decides every branch below; the controller fetched above is used only
        // by the middle branch.
        String pkName = MusicManager.Companion.findPreferredSource().getPkName();
        AppLogService.Companion.getInstance().getSecondaryLog().write("type_music", "pkgName=" + pkName + ",点击icon直接打开对应音乐app");
        if (!AppUtils.isAppInstalled(pkName)) {
            // app missing: open its detail page in the launcher's store
            NavRouter.popOrOpen(context, Uri.parse("drarotia://launcher/app").buildUpon().appendQueryParameter("package_name", pkName).toString());
        } else if (Intrinsics.areEqual(pkName, "com.tencent.qqmusiccar")) {
            companion.doOperation(0);
        } else {
            QQMusicCarController.Companion.openApp();
        }
    }
}
