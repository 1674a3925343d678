/*
 * Long-click listener that enters the navigator fragment's edit mode on every long press, with no
 * ClickGuard check, and returns true so the event is consumed.
 */
package app.listeners;

import android.view.View;

import com.drarotia.launcher.main.navigator.NavigatorBarFragment;

public final class NavigatorLongClickListener implements View.OnLongClickListener {
    public final NavigatorBarFragment navigator;
    public NavigatorLongClickListener(NavigatorBarFragment navigator) {
        this.navigator = navigator;
    }

    @Override
    public final boolean onLongClick(View it) {
        NavigatorBarFragment fragment = navigator;
        int i = NavigatorBarFragment.initialState;
        fragment.enterEditMode();
        return true;
    }
}
