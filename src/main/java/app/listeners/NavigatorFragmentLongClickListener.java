/*
 * Long-click listener that calls enterEditMode on the navigator fragment unless ClickGuard flags a
 * fast repeat; both paths return true, so the long press is consumed and no ordinary click follows
 * it.
 */
package app.listeners;

import android.view.View;

import com.drarotia.launcher.main.navigator.NavigatorBarFragment;

import util.ClickGuard;

public final class NavigatorFragmentLongClickListener implements View.OnLongClickListener {
    public final NavigatorBarFragment navigator;
    public NavigatorFragmentLongClickListener(NavigatorBarFragment navigator) {
        this.navigator = navigator;
    }
    @Override
    public final boolean onLongClick(View it) {
        if (ClickGuard.isFastClick()) {
            return true;
        }
        NavigatorBarFragment fragment = navigator;
        int i = NavigatorBarFragment.initialState;
        fragment.enterEditMode();
        return true;
    }
}
