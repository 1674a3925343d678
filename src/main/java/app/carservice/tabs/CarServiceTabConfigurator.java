/*
 * Sets tab titles for TabLayoutMediator. With the car service tab shown, position 0 gets the car
 * service title and position 1 the utilities title; otherwise only position 0 gets the utilities
 * title. Any other position keeps its text unchanged.
 */
package app.carservice.tabs;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.carservice.CarServiceFragment;

/**
 * Configures tab texts.
 */
public final class CarServiceTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final boolean showCarServiceTab;
    public final CarServiceFragment fragment;

    public CarServiceTabConfigurator(boolean showCarServiceTab, CarServiceFragment fragment) {
        this.showCarServiceTab = showCarServiceTab;
        this.fragment = fragment;
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        int id;
        if (this.showCarServiceTab) {
            if (i == 0) {
                id = R.string.car_service_tab_title;
            } else if (i != 1) {
                return;
            } else {
                id = R.string.utilities_tab_title;
            }
        } else if (i != 0) {
            return;
        } else {
            id = R.string.utilities_tab_title;
        }
        // Titles come from the fragment's resources, so the fragment must be attached when tabs
        // are configured.
        tab.setText(this.fragment.getString(id));
    }
}
