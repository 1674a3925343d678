/*
 * Before each adaptation, copies the activity's current screen width and height into the
 * AutoSizeConfig; nothing is done after adaptation.
 */
package app.autosize;

import android.app.Activity;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.ScreenUtils;

public final class AutoSizeAdaptListener implements onAdaptListener {
    public final AutoSizeConfig config;

    public AutoSizeAdaptListener(AutoSizeConfig config) {
        this.config = config;
    }

    @Override
    public void onAdaptBefore(Object target, Activity activity) {
        // Without an activity there is no screen to measure, so the stored size is kept.
        if (null == activity) { return; }

        int[] screenSize = ScreenUtils.getScreenSize(activity);
        config.setScreenWidth(screenSize[0]);
        config.setScreenHeight(screenSize[1]);
    }

    @Override
    public void onAdaptAfter(Object target, Activity activity) {
    }
}
