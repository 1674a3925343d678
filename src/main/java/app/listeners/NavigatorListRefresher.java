/*
 * Runnable that passes the fragment and the stored list to NavigatorBarFragment.refreshCustomApps
 * when run; it keeps the list reference, so changes made before run are seen.
 */
package app.listeners;

import com.drarotia.launcher.main.navigator.NavigatorBarFragment;

import java.util.List;

public final class NavigatorListRefresher implements Runnable {
  public final NavigatorBarFragment navigator;
  public final List items;

  public NavigatorListRefresher(NavigatorBarFragment navigator, List items) {
    this.navigator = navigator;
    this.items = items;
  }

  @Override
  public final void run() {
    NavigatorBarFragment.refreshCustomApps(navigator, items);
  }
}
