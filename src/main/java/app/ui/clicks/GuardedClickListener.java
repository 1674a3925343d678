/*
 * Click listener whose onClick only asks the fast-click guard and then returns, taking no other
 * action.
 */
package app.ui.clicks;

import android.view.View;

import util.ClickGuard;

public final class GuardedClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
    }
}
