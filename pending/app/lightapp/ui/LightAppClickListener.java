package app.lightapp.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.r_2;

import com.sf.base.LightAppOuterClass;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.applight.container.LightAppContainerActivity;
import com.drarotia.launcher.router.NavRouter;

import common.ClickGuard;

import i9.f_2;

import java.util.Arrays;

import x8.c_2;

public final class LightAppClickListener implements View.OnClickListener {

    public final LightAppOuterClass.LightApp app;

    public LightAppClickListener(LightAppOuterClass.LightApp lightApp) {
        this.app = lightApp;
    }

    @Override
    public final void onClick(View it) {
        // This check comes first, so an ignored click neither navigates nor launches.
        if (ClickGuard.shouldIgnoreClick()) {
            return;
        }
        f_2.e(it, "it");

        // These icon kinds open the store event page, every other app is launched directly
        if (Arrays.asList("video", "hot", "game", "new").contains(this.app.getIcon())) {
            Bundle args = new Bundle();
            // The app is passed as a Serializable under "key_light_app". The destination must read
            // that same key.
            args.putSerializable("key_light_app", this.app);
            c_2 unit = c_2.a;
            NavRouter.navigateById(it, R.id.lightAppStoreEventFragment, args);
        } else {
            r_2<LightAppOuterClass.LightApp> appLiveData = LightAppContainerActivity.appLiveData;
            // The launch Context comes from the clicked view.
            Context context = it.getContext();
            f_2.e(context, "it.context");
            LightAppContainerActivity.Launcher.launch(context, this.app, "light_appstore_home");
        }
    }
}
