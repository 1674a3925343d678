/*
 * Opens the bound light app in LightAppContainerActivity when its view is clicked.
 */
package app.lightapp;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.sf.base.LightAppOuterClass;
import com.drarotia.launcher.main.applight.container.LightAppContainerActivity;

import util.ClickGuard;

public final class LightAppClickListener implements View.OnClickListener {
   public final LightAppOuterClass.LightApp app;

   public LightAppClickListener(LightAppOuterClass.LightApp app) {
      this.app = app;
   }

   @Override
   public final void onClick(View view) {
      // When ClickGuard.isFastClick() reports true, the click is dropped and nothing launches.
      if (ClickGuard.isFastClick()) {
         return;
      }
      MutableLiveData<LightAppOuterClass.LightApp> appLiveData = LightAppContainerActivity.Companion.getAppLiveData();
      Context context = view.getContext();
      // Launches with the clicked view's Context and the light_appstore_event string as the tag.
      LightAppContainerActivity.Launcher.INSTANCE.launch(context, this.app, "light_appstore_event");
   }
}
