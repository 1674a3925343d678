/*
 * Click handler that opens the system wireless settings, skipping taps the click guard flags as
 * too fast and printing any failure instead of letting it propagate.
 */
package app.launcher.action;

import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;

import util.ClickGuard;

public final class NetworkSettingsClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        if (!ClickGuard.isFastClick()) {
            try {
                NetworkUtils.openWirelessSettings();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }
}
