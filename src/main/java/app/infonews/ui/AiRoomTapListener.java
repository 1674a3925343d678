/*
 * Routes a click to the AI room through NavRouter, the same target as AiRoomClickListener,
 * skipping rapid repeat clicks.
 */
package app.infonews.ui;

import android.view.View;

import com.drarotia.launcher.router.NavRouter;

import util.ClickGuard;

public final class AiRoomTapListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        NavRouter.openRouter(view, "drarotia://launcher/ai/room");
    }
}
