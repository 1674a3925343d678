/*
 * Long-click listener that puts the navigator fragment into edit mode; it returns true even when
 * ClickGuard drops a fast repeat, so the long press is still consumed.
 */
package app.listeners;

import android.view.View;

import com.drarotia.launcher.main.navigator.NavigatorBarFragment;

import util.ClickGuard;

public final class NavigatorBarLongClickListener implements View.OnLongClickListener {
  public final NavigatorBarFragment navigator;

  public NavigatorBarLongClickListener(NavigatorBarFragment navigator) {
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
