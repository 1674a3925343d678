/*
 * Turns a tap on a light app entry into navigation for the app fixed at construction. Repeated
 * taps inside ClickGuard's fast-click window are ignored before anything else runs.
 */
package app.lightapp.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.sf.base.LightAppOuterClass;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.applight.container.LightAppContainerActivity;
import com.drarotia.launcher.router.NavRouter;

import util.ClickGuard;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import kotlin.Unit;

public final class LightAppClickListener implements View.OnClickListener {

    /**
     * Set once, so every click acts on this same app.
     */
    public final LightAppOuterClass.LightApp app;

    public LightAppClickListener(LightAppOuterClass.LightApp lightApp) {
        this.app = lightApp;
    }

    @Override
    public final void onClick(View it) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(it, "it");

        // These icon kinds open the store event page, every other app is launched directly
        if (Arrays.asList("video", "hot", "game", "new").contains(this.app.getIcon())) {
            // The app travels in the arguments under key_light_app, and the destination must read
            // that key to get it back.
            Bundle args = new Bundle();
            args.putSerializable("key_light_app", this.app);
            Unit unit = Unit.INSTANCE;
            NavRouter.navigateById(it, R.id.lightAppStoreEventFragment, args);
        } else {
            MutableLiveData<LightAppOuterClass.LightApp> appLiveData = LightAppContainerActivity.Companion.getAppLiveData();
            Context context = it.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "it.context");
            // Launches the app with the source tag light_appstore_home, using the tapped view's
            // context.
            LightAppContainerActivity.Launcher.INSTANCE.launch(context, this.app, "light_appstore_home");
        }
    }
}
