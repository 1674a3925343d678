/*
 * Navigation listener that swaps the home icon on the navigator fragment's binding. The bodyView
 * shows icon_home_open while homeFragment is the current destination and icon_home_back for any
 * other destination. The binding is read on each change, so it must be set before the first
 * destination event.
 */
package app.listeners;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.ui.binding.MainLayoutViews;

import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.navigator.NavigatorBarFragment;

public final class HomeIconListener implements NavController.OnDestinationChangedListener {
  public final NavigatorBarFragment navigator;

  public HomeIconListener(NavigatorBarFragment navigator) {
    this.navigator = navigator;
  }

  @Override
  public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
    NavigatorBarFragment fragment = navigator;
    int i = NavigatorBarFragment.initialState;
    // Matching is by destination id only, so every destination other than homeFragment gets the
    // back icon.
    if (destination.getId() == R.id.homeFragment) {
      MainLayoutViews mainLayoutViews = fragment.binding;
      ((AppCompatImageView) mainLayoutViews.bodyView).setImageResource(R.drawable.icon_home_open);
      return;
    }
    MainLayoutViews mainLayoutViews2 = fragment.binding;
    ((AppCompatImageView) mainLayoutViews2.bodyView).setImageResource(R.drawable.icon_home_back);
  }
}
