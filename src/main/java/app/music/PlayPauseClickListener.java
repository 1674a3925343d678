/*
 * Toggles playback through the shared QQMusicCarController. The clicked view's selected state
 * picks the code: 1 when selected and 0 otherwise. Clicks flagged by ClickGuard.isFastClick do
 * nothing.
 */
package app.music;

import android.view.View;

import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController;

import kotlin.jvm.internal.Intrinsics;

import util.ClickGuard;

public final class PlayPauseClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(view, "it");
        if (view.isSelected()) {
            QQMusicCarController.Companion.getInstance().doOperation(1);
        } else {
            QQMusicCarController.Companion.getInstance().doOperation(0);
        }
    }
}
