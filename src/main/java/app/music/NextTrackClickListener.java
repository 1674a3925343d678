/*
 * Sends operation code 3 to the shared QQMusicCarController instance on each click, except clicks
 * that ClickGuard.isFastClick flags, which are ignored.
 */
package app.music;

import android.view.View;

import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController;

import kotlin.jvm.internal.Intrinsics;

import util.ClickGuard;

public final class NextTrackClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(view, "it");
        QQMusicCarController.Companion.getInstance().doOperation(3);
    }
}
